/*
 * Drives camera preview and segmented video recording for a view, then joins the recorded segments
 * into one MP4. init attaches the presenter to a SurfaceView's holder, and the holder callbacks
 * open the camera when the surface appears and release it when it goes. startRecord reopens the
 * camera, configures one shared MediaRecorder through prepareRecorder, starts it and returns the
 * segment path. stopRecord stops and releases the recorder; unless a part is only being saved, it
 * hands a single segment straight to the OnFileMerge context or queues a merge of all segments on
 * the main looper. The camera, recorder, holder, facing and orientation fields are state shared
 * across these calls.
 */
package com.talriria.tingche.mvp.presenter;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.SchemeTypeBox;
import com.coremedia.iso.boxes.TrackBox;
import com.google.gson.Gson;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.CencMp4TrackImplImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.util.Path;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BasePresenter;
import com.talriria.tingche.baseLib.utils.FileUtils;
import com.talriria.tingche.baseLib.utils.ScreenHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.UtilsTime;
import com.talriria.tingche.mvp.view.OnFileMerge;
import com.talriria.tingche.mvp.view.RecordVideoView;
import com.talriria.tingche.utils.LogUtil;
import com.talriria.tingche.utils.OnFileListener;
import com.orhanobut.logger.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class RecordVideoPresenter extends BasePresenter<RecordVideoView> implements SurfaceHolder.Callback, MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener{
    private Camera camera;
    private MediaRecorder mediaRecorder;
    private SurfaceHolder surfaceHolder;
    private Timer timer;
    private OnFileMerge onFileMergeListener;
    private String videoPath;
    /**
     * Audio sample rate in Hz, applied on every recorder setup; the field is static, so all
     * instances share it.
     */
    private static int audioSamplingRate = 8000;
    /**
     * These are defaults only: the constructor replaces both with the screen size. init uses that
     * size as the fixed surface size, and prepareRecorder falls back to it when the camera lists
     * no video sizes.
     */
    private int previewWidth = 720;
    private int previewHeight = 1280;
    /**
     * Last facing (set by startRecord) and rotation (set by startRecord or initCamera).
     * surfaceCreated reuses them to reopen the same camera; before any call they select the back
     * camera at 0 degrees.
     */
    private boolean recordingFrontCamera = false;
    private int cameraOrientation = 0;
    private Context context;
    private Camera.CameraInfo cameraInfo;//保存手机相机信息(前后摄像头)

    /**
     * Screen width and height become the preview size, so on a 1080 x 1920 screen the surface is
     * fixed to 1080 x 1920.
     */
    public RecordVideoPresenter(Context context){
        this.context = context;
        previewHeight = ScreenHelper.getScreenHeight(context);
        previewWidth = ScreenHelper.getScreenWidth(context);
        Logger.d("当前相机的显示分辨率为：" + previewWidth + " * " + previewHeight);
        cameraInfo = new Camera.CameraInfo();
    }

    /**
     * Must run before recording. It stores the holder that initCamera and prepareRecorder draw on,
     * and registering the callback makes surfaceCreated open the camera once the surface exists.
     */
    @NonNull
    public void init(SurfaceView surfaceView){
        surfaceHolder = surfaceView.getHolder();
        // Push-buffer type lets the camera feed the surface directly; newer Android versions
        // ignore this call and set the type themselves.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setFixedSize(previewWidth, previewHeight);
        surfaceHolder.setKeepScreenOn(true);
        // surfaceview绑定生命周期
        surfaceHolder.addCallback(this);
    }
    /**
     * Opens camera id 1 when front is true and id 0 otherwise, after releasing any camera this
     * presenter already holds. The rotation is stored first so that the next prepareRecorder uses
     * the same value. An IOException while attaching the preview is only printed, and the opened
     * camera stays assigned.
     */
    public void initCamera(boolean front, int orientationDegress) {
        cameraOrientation = orientationDegress;
        if (this.camera != null) {
            stopCamera();
        }
        if (front) {
            Logger.d("前摄像头");
            this.camera = Camera.open(1);
        } else {
            Logger.d("后摄像头");
            this.camera = Camera.open(0);
        }
        if (this.camera == null) {
            return;
        }
        try {
            //设置预览方向
            setCameraOrientation(orientationDegress);
            this.camera.setPreviewDisplay(surfaceHolder);
            //启用摄像头快门音效
            this.camera.enableShutterSound(true);
            //启动预览
            this.camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Applies rotation, continuous video focus, the recording hint, stabilisation where supported
     * and a picture size, then pushes everything in one setParameters call. 90 and 270 are marked
     * portrait and 180 landscape; any other value, such as 45, is treated as 0 landscape.
     */
    private void setCameraOrientation(int degree) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (degree == 90) {
            parameters.set("orientation", "portrait");
            camera.setDisplayOrientation(90);//竖屏镜头旋转90度
        } else if (degree == 180) {
            parameters.set("orientation", "landscape");
            camera.setDisplayOrientation(180);
        } else if (degree == 270) {
            parameters.set("orientation", "portrait");
            camera.setDisplayOrientation(270);
        } else {
            parameters.set("orientation", "landscape");
            camera.setDisplayOrientation(0);
        }
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        parameters.setRecordingHint(true);
        if (parameters.isVideoStabilizationSupported()) {
            // 设置视频防抖
            parameters.setVideoStabilization(true);
        }
        // 获取支持的照片的分辨率
        List<Camera.Size> list = camera.getParameters().getSupportedPictureSizes();
        // 获取支持的预览分辨率
        List<Camera.Size> listp = camera.getParameters().getSupportedPreviewSizes();
        List pictureSizeStrings = new ArrayList<String>();
        List prviewSizeStrings = new ArrayList<String>();
        for (Camera.Size size : list){
            pictureSizeStrings.add(size.width + " x " + size.height);
        }
        for (Camera.Size size : listp){
            prviewSizeStrings.add(size.width + " x " + size.height);
        }
        boolean equalRate = false;
        // 遍历支持的分辨率
        for (int i = 0; i < list.size(); i++) {
            Camera.Size s = list.get(i);
            if (s.width >= 0 && s.height >= 0 && s.width <= 1080) {
                float screenWidth = ScreenHelper.getScreenWidth(TcApplication.getContxt());
                float screenHeight = ScreenHelper.getScreenHeight(TcApplication.getContxt());
                // 通过比例筛选支持的分辨率
                if (Math.abs((float) s.width / s.height - Math.max(screenWidth, screenHeight) / Math.min(screenWidth, screenHeight)) < 0.2) {
                    // 重新设置相机拍照时的分辨率
                    parameters.setPictureSize(s.width, s.height);
                    Logger.w("拍出来的屏幕大小：" + s.width + " x " + s.height);
                    equalRate = true;
                    // 如果取到合适的分辨率则退出循环
                    break;
                }
            }
        }
        // 如果通过比例无法取得最佳分辨率
        if (!equalRate) {
            // 使用第一个分辨率
            Camera.Size s = list.get(0);
            // No size matched the ratio, so the camera's first listed picture size is used as it
            // stands.
            parameters.setPictureSize(s.width,s.height);
            Logger.w("拍出来的屏幕大小：" + s.width + " x " + s.height);
        }

        Logger.w("摄像区域的大小：" + 0 + " x " + 0);
        // A rejected parameter set is only printed, so the method still returns normally and
        // initCamera goes on to start the preview.
        try{
            camera.setParameters(parameters);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reuses one MediaRecorder, resetting it to its idle state, and configures it in the order
     * MediaRecorder requires: camera and sources, then output format, then encoders, rates, size
     * and output file. Without a holder it returns after attaching only the camera and the error
     * listener.
     */
    private void prepareRecorder(String path) {
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }
        mediaRecorder.reset();
        mediaRecorder.setCamera(this.camera);
        mediaRecorder.setOnErrorListener(this);
        if (surfaceHolder == null){
            Logger.w("surfaceHolder 不存在，未初始化");
            return;
        }
        mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
        // 设置从麦克风采集声音
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // 设置从摄像头采集图像
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        // 设置视频图像的输出格式 MediaRecorder.OutputFormat.MPEG_4
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        // 设置音频的编码格式
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // 设置视频的编码格式
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioSamplingRate(audioSamplingRate);
        // The 480p camcorder profile supplies the frame rate and decides the video bit rate. A
        // profile rate above 2 * 1024 * 1024 = 2097152 bps is capped at that value; otherwise 1021
        // * 1024 = 1045504 bps is used. For example, a 2500000 profile gives 2097152 and a 2000000
        // profile gives 1045504.
        CamcorderProfile profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
        //          设置音频的编码位率
        mediaRecorder.setAudioEncodingBitRate(44100);
        //          设置视频编码位率
        if (profile.videoBitRate > 2 * 1024 * 1024)
            mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
        else
            mediaRecorder.setVideoEncodingBitRate(1021 * 1024);
        //          设置视频录制帧率
        mediaRecorder.setVideoFrameRate(profile.videoFrameRate);

        // The output rotation hint follows the stored camera orientation; only 90, 180 and 270
        // pass through, and any other value becomes 0.
        if (cameraOrientation == 90) {
            mediaRecorder.setOrientationHint(90);
        } else if (cameraOrientation == 180) {
            mediaRecorder.setOrientationHint(180);
        } else if (cameraOrientation == 270) {
            mediaRecorder.setOrientationHint(270);
        } else {
            mediaRecorder.setOrientationHint(0);
        }
        // Candidate recording sizes come from the supported video sizes, or from the preview sizes
        // when the camera reports no separate video list (null).
        List<Camera.Size> listVideo = new ArrayList();
        if(camera!=null)listVideo = camera.getParameters().getSupportedVideoSizes();
        if(listVideo ==null){
            listVideo = camera.getParameters().getSupportedPreviewSizes();
        }
        List videoSizeStrings = new ArrayList<String>();
        if (!StringUtil.isListEmpty(listVideo)){
            for (Camera.Size size : listVideo){
                videoSizeStrings.add(size.width + " x " + size.height);
            }
        }
        Logger.json(new Gson().toJson(videoSizeStrings) + "\n录制的分辨率");

        // Takes the first candidate no wider than 1080, so the camera's list order decides the
        // result. For example, [1920 x 1080, 1280 x 720, 640 x 480] gives 1280 x 720.
        int width = 0;
        int height = 0;
        if (!StringUtil.isListEmpty(listVideo)){
            for (int i = 0; i < listVideo.size(); i++) {
                Camera.Size s = listVideo.get(i);
                if(s.width <=1080) {
                    width = s.width;
                    height = s.height;
                    break;
                }
            }
        }
        // 0 x 0 means no candidate qualified. The first listed size is used instead, or, with an
        // empty list, the screen-sized preview dimensions from the constructor.
        if (width == 0&& height==0){
            if (!StringUtil.isListEmpty(listVideo)){
                //未找到合适的分辨率时，用第一个分辨率
                Camera.Size s = listVideo.get(0);
                width = s.width;
                height = s.height;
            }
            else {
                width = previewWidth;
                height = previewHeight;
            }
        }
        mediaRecorder.setVideoSize(width, height);
        surfaceHolder.setKeepScreenOn(true);
        Logger.w("当前录制的分辨率：" + width + " x " + height);

        //          设置视频录制的输出位置
        mediaRecorder.setOutputFile(path);
        mediaRecorder.setOnInfoListener(this);
        mediaRecorder.setOnErrorListener(this);
    }
    /** 停止摄像头*/
    public void stopCamera(){
        // Clearing the callback before stopping and releasing, and then nulling the field, lets
        // initCamera open a fresh camera. With no camera held this does nothing.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
    /**
     * Shows the merge dialog, then stops and releases the recorder so the last segment file is
     * finished. With savePart true and a live recorder it returns right after stopping and leaves
     * the segments unmerged. Otherwise two or more segments are merged, one segment goes unchanged
     * to the context's onFileMerge, and an empty list does nothing more. The context must
     * implement OnFileMerge for the last two cases, and a failure while stopping is printed before
     * the list is still processed.
     */
    public void stopRecord(ArrayList<String> listPart, boolean savePart) {
        getView().showMergeDialog();
        try {
            if (mediaRecorder != null) {
                // 停止
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setPreviewDisplay(null);
                mediaRecorder.stop();
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
                Logger.w("视频录制结束");
                if (savePart){
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listPart.size()>1){
            mergeOnMainThread(this.context, listPart);
        }
        else if (listPart.size() == 1){
            onFileMergeListener = (OnFileMerge) this.context;
            if (onFileMergeListener!=null){
                onFileMergeListener.onFileMerge(listPart.get(0));
            }
        }
    }

    /**
     * 文件合并
     * @param output
     * @param listPart
     * @throws IOException
     */
    private void mergeFiles(String output, ArrayList<String> listPart) throws IOException
    {
        List<Movie> movieList = new ArrayList<Movie>();
        // Sources opened by the manual rebuild stay open until the merged file is written, because
        // the tracks built from them are still used by the builder; the finally block closes them.
        List<Closeable> openFiles = new ArrayList<Closeable>();
        // Empty or missing part paths are skipped. A part that throws IOException is also skipped,
        // while a NullPointerException from MovieCreator triggers a manual rebuild from the file's
        // track boxes.
        for(int i=0;i<listPart.size();i++){
            if (StringUtil.isEmpty(listPart.get(i))){
                continue;
            }
            if (!new File(listPart.get(i)).exists()){
                continue;
            }
            Movie movie = null;
            try {
                movie = MovieCreator.build(listPart.get(i));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                // 解析失败时逐个读取轨道重新组装
                e.printStackTrace();
                Movie results = new Movie();
                FileDataSourceImpl fdsi = new FileDataSourceImpl(new File(listPart.get(i)));
                openFiles.add(fdsi);
                IsoFile isoFile = new IsoFile(fdsi);
                openFiles.add(isoFile);
                List<TrackBox> box = isoFile.getBoxes(TrackBox.class);
                for(TrackBox trackBox : box){
                    // A scheme box under the track's sample entry marks protected content. cenc
                    // and cbc1 get the encrypted track wrapper; any other scheme, or no scheme,
                    // gets a plain Mp4TrackImpl named by file and track id.
                    SchemeTypeBox schemeTypeBox = (SchemeTypeBox) Path.getPath(trackBox, "mdia[0]/minf[0]/stbl[0]/stsd[0]/enc.[0]/sinf[0]/schm[0]");
                    if (schemeTypeBox == null){
                        Track track =new Mp4TrackImpl(fdsi.toString() + "[" + trackBox.getTrackHeaderBox().getTrackId()+"]", trackBox);
                        results.addTrack(track);
                    } else{
                        String type = schemeTypeBox.getSchemeType();
                        if (type.equals("cenc") || type.equals("cbc1")) {
                            results.addTrack(new CencMp4TrackImplImpl(fdsi.toString() + "[" + trackBox.getTrackHeaderBox().getTrackId()+"]", trackBox));
                        } else {
                            Track track =new Mp4TrackImpl(fdsi.toString() + "[" + trackBox.getTrackHeaderBox().getTrackId()+"]", trackBox);
                            results.addTrack(track);
                        }
                    }
                }
                movie = results;
            }
            if (movie != null) {
                movieList.add(movie);
            }
        }

        // Tracks are split by handler, 'vide' for video and 'soun' for audio; tracks of other
        // types are dropped. Each group is appended in part order, so the order of listPart is the
        // playback order of the result.
        List<Track> videoTracks = new ArrayList<Track>();
        List<Track> audioTracks = new ArrayList<Track>();
        for (Movie m : movieList) {
            for (Track t : m.getTracks()) {
                if ("vide".equals(t.getHandler())) {
                    videoTracks.add(t);
                }
                if ("soun".equals(t.getHandler())) {
                    audioTracks.add(t);
                }
            }
        }
        Movie result = new Movie();
        // 删除已存在的输出文件
        File fileOut = new File(output);
        // Opening with "rw" does not truncate, so an older, longer file left here would keep stale
        // bytes past the new end; deleting it first avoids that.
        if (fileOut.exists() && fileOut.isFile()) {
            fileOut.delete();
        }
        if (videoTracks.size() > 0) {
            result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
        }
        if (audioTracks.size() > 0) {
            result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
        }
        Container out = new DefaultMp4Builder().build(result);
        @SuppressWarnings("resource")
        FileChannel fc = new RandomAccessFile(fileOut, "rw").getChannel();
        // finally closes the channel and every source from the rebuild path even when writing
        // fails; the IOException still reaches mergeSegments.
        try {
            out.writeContainer(fc);
        } finally {
            fc.close();
            for (Closeable c : openFiles) {
                c.close();
            }
        }
        // The listener gets the merged path before the part files are deleted, so it cannot rely
        // on the parts still being there afterwards.
        if (onFileMergeListener!=null){
            onFileMergeListener.onFileMerge(fileOut.getAbsolutePath());
        }
        Logger.w("文件合并 结束");
        File file = null;
        // Every listed part is deleted after a successful write, including parts that were skipped
        // as unreadable.
        for (String file_:listPart) {
            file = new File(file_);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 视频文件合并
     * @param listPart
     */
    private void mergeSegments(ArrayList<String> listPart){
        // The output is named after the current time in the video folder. getVideoPath creates
        // that empty file, and mergeFiles deletes and rewrites it. On an IOException the listener
        // receives null as the failure signal; other exceptions are not caught here.
        try {
            Logger.w("文件合并 开始");
            String path = getVideoPath(""+ UtilsTime.getCurrenTimeCHANE());
            LogUtil.d(path);
            mergeFiles(path, listPart);
        } catch (IOException e) {
            e.printStackTrace();
            if (onFileMergeListener!=null){
                onFileMergeListener.onFileMerge(null);
            }
        }
    }

    /**
     * The context is cast to OnFileMerge and becomes the listener that mergeFiles reports to. post
     * only queues the merge on the main looper, so this returns at once and the merge later runs
     * on the main thread.
     */
    private void mergeOnMainThread(final Context context, final ArrayList<String> listPart) {
        onFileMergeListener = (OnFileMerge) context;
        new Handler(Looper.getMainLooper()).post(() -> {
            mergeSegments(listPart);
        });
    }

    /**
     * Returns the segment path on success, and null for a null filePath or any exception, so null
     * means no recording started. Each call reopens the camera with the given facing and rotation
     * and stores both for surfaceCreated.
     */
    public String startRecord(final String filePath, boolean isFront, int orientation) {
        if (filePath == null){
            return null;
        }
        try {
            recordingFrontCamera = isFront;
            cameraOrientation = orientation;
            initCamera(isFront, orientation);
            String path = getVideoPath(filePath);
            prepareRecorder(path);
            // unlock leaves the camera available to the recorder for the prepare and start that
            // follow.
            camera.lock();
            camera.unlock();
            mediaRecorder.prepare();
            mediaRecorder.start();
            Logger.w("视频录制开始");
            return path;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Builds video_path + fileName + ".mp4" (name "a1" ends in "a1.mp4") and makes sure that file
     * exists on disk before returning the path.
     */
    private String getVideoPath(String fileName) {
        String filePath = OnFileListener.video_path + fileName + ".mp4";
        filePath = ensureFileExists(filePath);
        return filePath;
    }
    private String ensureFileExists(String filePath) {
        File file = new File(filePath);
        FileUtils.createOrExistsFile(file);
        return filePath;
    }

    /**
     * Recorder info and error events are registered for in prepareRecorder but ignored here.
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
    }

    /**
     * Reopens the camera each time the surface is created, with the stored facing and rotation;
     * the first time that is the back camera at 0 degrees.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        initCamera(recordingFrontCamera, cameraOrientation);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        surfaceHolder.getSurface();
    }

    /**
     * Releasing here means the camera is not held while no surface exists; surfaceCreated opens it
     * again.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCamera();
    }
}
