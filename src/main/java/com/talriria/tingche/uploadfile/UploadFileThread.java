/*
 * Uploads a file by one of two paths and reports every outcome as a broadcast whose
 * THREAD_POSITION is an md5. As a Runnable, run waits while ready is false, then sends the whole
 * file through ResumeUploader, resuming an earlier session when the uploader reports one. The
 * chunk path starts at spliteFile: the file is sliced into a TcFile with a block list, parseFile
 * copies the block at currentPos into a temp file, uploadFile posts it, and each server
 * acknowledgement stores the next position in the TcFile row and calls parseFile again until the
 * last chunk triggers submit to merge. Failures set the stored row's state to 1; all Rx
 * subscriptions share one CompositeDisposable.
 */
package com.talriria.tingche.uploadfile;

import android.content.Intent;

import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.base.BaseObserver;
import com.talriria.tingche.baseLib.utils.CloseableUtils;
import com.talriria.tingche.baseLib.utils.FileUtils;
import com.talriria.tingche.baseLib.utils.RxUtils;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.database.table.TcFile_Table;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.bean.BlockBean;
import com.talriria.tingche.http.bean.BlockUploadResoultBean;
import com.talriria.tingche.http.manager.DataManager;
import com.talriria.tingche.utils.BlockFileFactory;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.upyun.library.common.ResumeUploader;
import com.upyun.library.exception.UpYunException;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 这个类声明了一个线程类，用来实现从断点处继续传输文件
 */

public class UploadFileThread implements Runnable {
    /**
     * Last percentage broadcast, written by whichever progress path is active.
     */
    private int progress = 0;
    /**
     * Gate polled by run; volatile so a setSleep call from another thread is seen by the loop.
     * Starts true, so run uploads at once unless paused first.
     */
    private volatile boolean ready = true;
    private String filePath, remotePath, bucket, username, password, fileMd5;
    private boolean resumable;
    /**
     * Created lazily by addSubscribe and cleared after a successful merge in submit.
     */
    private CompositeDisposable disposables;
    private DataManager dataManager;
    protected int mRefreshState;

    /**
     * The password is kept as given and hashed with MD5 each time an uploader is built.
     */
    public UploadFileThread(String fileMd5, String filePath, String remotePath, String bucket, String username, String password, boolean resumable) {
        this.fileMd5 = fileMd5;
        this.filePath = filePath;
        this.remotePath = remotePath;
        this.bucket = bucket;
        this.username = username;
        this.password = password;
        this.resumable = resumable;
        dataManager = new DataManager(TcApplication.getContxt());
    }

    /**
     * randomId is both the emitted value and the first argument to sliceFile, so it is the path
     * handed to BlockFileFactory. A failure while slicing, or an exception thrown while handling
     * the first block, ends in notifyUploadFailed.
     */
    public void spliteFile(String randomId,String cmd) {

        addSubscribe(Observable.just(randomId)
                .map(new Function<String, TcFile>() {
                    @Override
                    public TcFile apply(String uploadFile) throws Exception {
                        return sliceFile(randomId, uploadFile);
                    }
                })
                .compose(RxUtils.ioToMainSchedulerHelper())
                .subscribe(file -> parseBlock(cmd, file), throwable -> notifyUploadFailed()));
    }

    /**
     * Posts one chunk as multipart form data with the chunk's index, the total chunk count and the
     * whole file's md5, plus time and code. cmd "1" selects one type value and any other cmd the
     * other; submit uses the same pair.
     */
    public void uploadFile(TcFile file, File block,String cmd) {
        HashMap<String, RequestBody> params = new HashMap<>();
        if ("1".equals(cmd)){
            params.put("type", toRequestBody("17"));
        }else {
            params.put("type", toRequestBody("15"));
        }

        params.put("chunk", toRequestBody(file.getCurrentPos() + ""));
        params.put("chunks", toRequestBody(file.getTotalBlockNum() + ""));
        params.put("md5", toRequestBody(file.getMd5()));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), block);
        params.put("file", requestFile);
        // Whole seconds since the epoch, e.g. 12345678 ms gives "12345"; code is the MD5 of a
        // fixed prefix joined with this value.
        String time = (System.currentTimeMillis() / 1000) + "";
        params.put("time", toRequestBody(time));
        params.put("code", toRequestBody(MD5Utils.md5Password("tingche" + time)));
        RequestBody requestFile1 = RequestBody.create(MediaType.parse("application/octet-stream"), block);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", block.getName(), requestFile1);
        Logger.d("uploadFile :"+block.isFile());
        addSubscribe(dataManager
                .uploadBlock(Api.getInstance().getVideoUpdate(), body, params)
                .compose(RxUtils.ioToMainSchedulerHelper()).subscribeWith(new BaseObserver<BlockUploadResoultBean>(null) {
                    @Override
                    public void onNext(BlockUploadResoultBean data) {
                        Logger.d("onNext :"+data);
                        if (data != null && data.getData() != null) {
                            BlockUploadResoultBean.DataBean dataBean = data.getData();
                            String time = (System.currentTimeMillis() / 1000) + "";
                            String code = MD5Utils.md5Password("tingche" + time);
                            // A chunk index equal to chunks - 1 marks the last chunk, e.g. chunk 4
                            // of 5; then the merge is requested and the temp blocks deleted,
                            // otherwise the next block is read.
                            if (dataBean.getChunk() == dataBean.getChunks() - 1) {
                                // The suffix is stored with its leading dot, so ".mp4" is sent as
                                // "mp4"; a suffix without a dot is sent unchanged.
                                if (file.getSuffix().contains(".")) {
                                    submit(file.getMd5(),
                                            file.getSuffix().substring(1)
                                            , cmd, time, code);
                                } else {
                                    submit(file.getMd5(), file.getSuffix(), cmd, time, code);
                                }
                                // Same temp directory parseFile writes blocks into; its files are
                                // deleted but the directory stays.
                                File deleteFile = new File(TcApplication.mContext.getExternalFilesDir("temp" + File.separator + file.getFileName()).getAbsolutePath());
                                if (deleteFile.exists() && deleteFile.isDirectory() && deleteFile.listFiles() != null && deleteFile.listFiles().length > 0) {
                                    File[] files = deleteFile.listFiles();
                                    for (File item :
                                            files) {
                                        item.delete();
                                    }
                                }
                            } else {

                                // The next position comes from the server's acknowledged chunk and
                                // is saved to the row found by md5 before parseFile reads that
                                // block; with no row the chain stops without any broadcast.
                                int currentPos = dataBean.getChunk() + 1;
                                TcFile tcFile = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.eq(file.getMd5())).querySingle();
                                if (tcFile != null) {
                                    tcFile.setCurrentPos(currentPos);
                                    tcFile.update();
                                    parseFile(tcFile, cmd);
                                }
                            }
                            // Share of chunks done: chunk 1 of 4 gives (1 + 1) / 4 * 100 = 50; the
                            // float cast keeps the division from truncating to 0.
                            progress = (int) (((float)(dataBean.getChunk() + 1) / dataBean.getChunks()) * 100);
                            Intent intent = new Intent("UPLOAD_PROGRESS");
                            intent.putExtra("THREAD_POSITION", fileMd5);
                            intent.putExtra("THREAD_PERCENT", progress);
                            TcApplication.getContxt().sendBroadcast(intent);
                        } else {
                            Intent intent = new Intent("UPLOAD_FAILED");
                            TcFile file = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(fileMd5)).querySingle();
                            if (file != null) {
                                file.setState(1);
                                file.update();
                            }
                            intent.putExtra("THREAD_POSITION", fileMd5);
                            TcApplication.getContxt().sendBroadcast(intent);
                        }
                    }


                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        Logger.d("onNext :上传失败");
                        Intent intent = new Intent("UPLOAD_FAILED");
                        TcFile file = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(fileMd5)).querySingle();
                        if (file != null) {
                            file.setState(1);
                            file.update();
                        }
                        intent.putExtra("THREAD_POSITION", fileMd5);
                        TcApplication.getContxt().sendBroadcast(intent);
                    }
                })
        );


    }

    private static TcFile sliceFile(String videoPath,String cmd) throws Exception {

        return new BlockFileFactory(videoPath).sliceBlock();
    }

    public RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Asks the server to merge the uploaded chunks of md5 into one file with extension ex, reusing
     * the time and code computed in the last chunk's handler. A response code other than 200 is
     * broadcast as failure without touching the row. On success the shared subscriptions are
     * cleared, a returned file path is saved as the row's videoUrl, and UPLOAD_FINISH is sent.
     */
    public void submit(String md5, String ex, String cmd, String time, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("md5", md5);
        map.put("ext", ex);
        if ("1".equals(cmd)){
            map.put("type", "17");
        }else {
            map.put("type", "15");
        }



        map.put("time", time);
        map.put("code", code);
        map.put("ThirdInterFace", code);
        addSubscribe(dataManager.mergeBlock(Api.getInstance().getMergeBlock(), map).compose(RxUtils.ioToMainSchedulerHelper())
                .subscribeWith(new BaseObserver<BlockUploadResoultBean>(null) {
                    @Override
                    public void onNext(BlockUploadResoultBean data) {
                        if (data.getCode() != 200) {
                            Intent intent = new Intent("UPLOAD_FAILED");
                            intent.putExtra("THREAD_POSITION", md5);
                            TcApplication.getContxt().sendBroadcast(intent);
                            return;
                        }
                        if (disposables != null) {

                            disposables.clear();
                        }
                        TcFile file = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(md5)).querySingle();
                        if (file != null && data.getData() != null && StringUtil.isNotEmpty(data.getData().getFilePath())) {
                            file.setVideoUrl(data.getData().getFilePath());
                            file.update();
                        }
                        Intent intent = new Intent("UPLOAD_FINISH");
                        intent.putExtra("THREAD_POSITION", md5);
                        TcApplication.getContxt().sendBroadcast(intent);
                    }

                    @Override
                    public void onErrorParse(int errorCode, String errorMsg) {
                        TcFile file = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(md5)).querySingle();
                        if (file != null) {
                            file.setState(1);
                            file.update();
                        }
                        if (StringUtil.isNotEmpty(md5)) {
                            Intent intent = new Intent("UPLOAD_FAILED");
                            intent.putExtra("THREAD_POSITION", md5);
                            TcApplication.getContxt().sendBroadcast(intent);
                        } else {
                            SQLite.delete().from(TcFile.class)
                                    .where(TcFile_Table.md5.is(md5)).execute();
                        }
                    }
                }));
    }

    /**
     * Every subscription from this object lands in one container, so clearing it in submit
     * disposes all of them together.
     */
    protected void addSubscribe(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Failure report for fileMd5: the stored row gets state 1 and UPLOAD_FAILED is broadcast with
     * that md5.
     */
    private void notifyUploadFailed() {
        Intent intent = new Intent("UPLOAD_FAILED");
        TcFile file = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(fileMd5)).querySingle();
        if (file != null) {
            file.setState(1);
            file.update();
        }
        intent.putExtra("THREAD_POSITION", fileMd5);
        TcApplication.getContxt().sendBroadcast(intent);
    }

    /**
     * Reads the block at currentPos using its inclusive byte range, e.g. bytes 0 to 1023 give a
     * 1024-byte buffer, then writes it to the temp directory and uploads it. Any error while
     * reading, including a position past the end of the block list, reports failure and stops the
     * chain; the file is closed in every case.
     */
    public void parseFile(TcFile tcFile, String cmd) {
        RandomAccessFile dfs = null;
        byte[] rebs;
        try {
            dfs = new RandomAccessFile(tcFile.getFilePath(), "r");
            Logger.d("parseFile :" + dfs.length());
            int currentPos = tcFile.getCurrentPos();
            int totalBlockNum = tcFile.getTotalBlockNum();
            List<BlockBean> blockList = tcFile.getBlockList();
            BlockBean blockBean = blockList.get(currentPos);
            dfs.seek(blockBean.getByteStart());

            rebs = new byte[(int) (blockBean.getByteEnd() - blockBean.getByteStart() + 1)];

            dfs.read(rebs);
        } catch (Exception e) {
            e.printStackTrace();
            notifyUploadFailed();
            return;
        } finally {
            CloseableUtils.close(dfs);
        }
        File dir = TcApplication.mContext.getExternalFilesDir("temp" + File.separator + tcFile.getFileName());
        // Block 3 of a file whose suffix is ".mp4" is written as "file3.mp4".
        File file2 = FileUtils.byte2File(rebs, dir.getAbsolutePath(), "file" + tcFile.getCurrentPos() + tcFile.getSuffix());
        uploadFile(tcFile, file2,cmd);
    }

    private void parseBlock(String cmd, TcFile file) throws Exception {
        parseFile(file, cmd);

    }

    /**
     * An interrupt during the wait restores the thread's interrupt flag and returns without
     * uploading. Any unchecked exception from either upload method, including the wrapped checked
     * exceptions of uploadResumable, marks the row failed and broadcasts UPLOAD_FAILED.
     */
    @Override
    public void run() {
        // 加入while循环，不定时判断线程是否可以执行，不能则线程等待
        while (!ready) {
            try {
                // 实现线程的等待
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return;
            }
        }
        try {
            // 可续传则走断点续传上传，否则直接上传
            if (resumable) {
                uploadResumable();
            } else {
                uploadDirect();
            }
            System.out.println("Thread: " + Thread.currentThread().getName() + " 结束.");
        } catch (Exception e) {
            Intent intent = new Intent("UPLOAD_FAILED");
            TcFile file = SQLite.select().from(TcFile.class).where(TcFile_Table.md5.is(fileMd5)).querySingle();
            if (file != null) {
                file.setState(1);
                file.update();
            }
            intent.putExtra("THREAD_POSITION", fileMd5);
            TcApplication.getContxt().sendBroadcast(intent);
        }
    }

    /**
     * Bytes sent over total as a percent: 512 of 2048 gives 25. A total of 0 makes the float
     * division infinite or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
     */
    private void broadcastProgress(long progress, long total) {
        this.progress = (int) ((float) progress / (float) total * 100);
        Intent intent = new Intent("UPLOAD_PROGRESS");
        intent.putExtra("THREAD_POSITION", fileMd5);
        intent.putExtra("THREAD_PERCENT", this.progress);
        TcApplication.getContxt().sendBroadcast(intent);
    }

    /**
     * The broadcast carries only the action and fileMd5; result is not forwarded.
     */
    private void broadcastResult(boolean isComplete, String result) {
        Intent intent = new Intent();
        if (isComplete) {
            intent.setAction("UPLOAD_FINISH");
            intent.putExtra("THREAD_POSITION", fileMd5);
        } else {
            intent.setAction("UPLOAD_FAILED");
            intent.putExtra("THREAD_POSITION", fileMd5);
        }
        TcApplication.getContxt().sendBroadcast(intent);
    }

    /**
     * A new upload starts when the uploader reports an empty uuid or next part 0, otherwise the
     * earlier session resumes at that part; only the new upload is given a completion callback.
     * Checked exceptions are rethrown unchecked so the catch in run reports them.
     */
    private void uploadResumable() {
        ResumeUploader mUploadManager;
        mUploadManager = new ResumeUploader(bucket, username, MD5Utils.md5Password(password));
        String uuid = mUploadManager.getUuid();
        int nextPartIndex = mUploadManager.getNextPartIndex();
        // 是否需要MD5校验
        mUploadManager.setCheckMD5(true);
        mUploadManager.setOnProgressListener((progress, total) -> broadcastUpyunProgress(progress, total));
        try {
            if (!StringUtil.isNotEmpty(uuid) || nextPartIndex == 0) {
                mUploadManager.upload(new File(filePath), remotePath, null, (isSuccess, result) -> broadcastUpyunResult(isSuccess, result));
            } else {
                mUploadManager.resume(uuid, nextPartIndex);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (UpYunException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Always starts a new upload and reports through broadcastProgress and broadcastResult, whose
     * failure action is UPLOAD_FAILED.
     */
    private void uploadDirect() {
        ResumeUploader mUploadManager;
        mUploadManager = new ResumeUploader(bucket, username, MD5Utils.md5Password(password));
        mUploadManager.setCheckMD5(true);
        mUploadManager.setOnProgressListener((progress, total) -> broadcastProgress(progress, total));

        mUploadManager.upload(new File(filePath), remotePath, null,(isSuccess, result) -> broadcastResult(isSuccess, result));
    }


    private void broadcastUpyunProgress(long progress, long total) {
        this.progress = (int) ((float) progress / (float) total * 100);
        Intent intent = new Intent("UPLOAD_PROGRESS");
        intent.putExtra("THREAD_POSITION", fileMd5);
        intent.putExtra("THREAD_PERCENT", this.progress);
        TcApplication.getContxt().sendBroadcast(intent);
    }

    /**
     * Failure on the resumable path uses the separate action UPLOAD_FAILED_UPYUN instead of
     * UPLOAD_FAILED.
     */
    private void broadcastUpyunResult(boolean isComplete, String result) {
        Intent intent = new Intent();
        if (isComplete) {
            intent.setAction("UPLOAD_FINISH");
            intent.putExtra("THREAD_POSITION", fileMd5);
        } else {
            intent.setAction("UPLOAD_FAILED_UPYUN");
            intent.putExtra("THREAD_POSITION", fileMd5);
        }
        TcApplication.getContxt().sendBroadcast(intent);
    }

    // 定义一个函数用来设置线程的状态
    public void setSleep(boolean ready) {
        // false makes a run that has not yet begun uploading keep waiting, and true releases it;
        // once run has left its wait loop the flag has no further effect.
        this.ready = ready;
    }

}
