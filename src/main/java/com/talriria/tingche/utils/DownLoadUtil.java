/*
 * Downloads a URL into a directory on disk through one shared OkHttpClient and reports progress,
 * success or failure to an OnDownloadListener. get() creates the single instance on first use.
 * download() adds a Referer header, enqueues the request asynchronously, and keeps the Call so
 * that cancel() can stop it. The response callback makes sure the target directory exists, writes
 * the body to a file named by FileUtils.getNameFromUrl in 2048-byte chunks, and reports
 * whole-number percentages when the body length is known. Listener methods run on OkHttp's
 * background callback thread, not on the thread that called download().
 */
package com.talriria.tingche.utils;

import com.talriria.tingche.baseLib.utils.FileUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载工具类
 */
public class DownLoadUtil {

    private static DownLoadUtil downLoadUtil;
    private final OkHttpClient client;
    /**
     * Holds only the call from the latest download(). Each new download overwrites it, so cancel()
     * reaches just that most recent request.
     */
    private Call call;

    private DownLoadUtil() {
        client = new OkHttpClient();
    }

    /**
     * 单例模式获取对象
     * @return  DownLoadUtil对象
     */
    public static DownLoadUtil get() {
        // The instance is created on the first call, and every later call returns that same object
        // and its client.
        if (downLoadUtil == null) {
            downLoadUtil = new DownLoadUtil();
        }
        return downLoadUtil;
    }

    /**
     * 停止下载
     */
    public void cancel() {
        // Before any download() this is null, so cancel() does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 下载文件到本地
     * @param url                   下载链接
     * @param savePath              存储路径
     * @param extension             文件后缀
     * @param listener              OnDownloadListener
     */
    public void download(final String url, final String savePath, final String extension, final OnDownloadListener listener) {
        // Every request carries the same fixed Referer header, whatever the URL.
        Request request = new Request.Builder().url(url).addHeader("Referer", "appvideo.example").build();
        call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Logger.d("onFailure :" + e.getMessage());
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                String savePathSrc = ensureDirectory(savePath);
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException here, and the catch below turns it
                    // into onDownloadFailed, for example with the message "HTTP 404". No file is
                    // created in that case.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength() is -1 when the server sends no length. The check below then
                    // suppresses every onDownloading call.
                    long total = response.body().contentLength();
                    File file = new File(savePathSrc, FileUtils.getNameFromUrl(url,extension));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // For example, 512000 of 1024000 bytes gives 0.5 × 100 = 50. The int
                            // cast truncates, so 99.9% reports 99.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // This call sits inside the try, so an exception thrown by the listener's own
                    // success handler also ends up in onDownloadFailed.
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close. Close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 确保目录存在
     * @param baseDir 目录路径
     * @return 目录的绝对路径
     */
    private String ensureDirectory(String baseDir) throws IOException {
        // The absolute path is returned whatever mkdirs() reports, so a directory that could not
        // be created only shows up later, when the FileOutputStream fails.
        String absolutePath = null;
        File file = new File(baseDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        absolutePath = file.getAbsolutePath();
        return absolutePath;
    }

    /**
     * onDownloading may fire many times before the final callback, and it never fires when the
     * body length is unknown.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String msg);
    }
}
