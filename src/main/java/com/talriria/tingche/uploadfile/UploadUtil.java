/*
 * Singleton that runs upload tasks on a fixed thread pool and keeps each submitted task, so that
 * all of them can be paused or resumed together. The pool size is computed when the instance is
 * built, as availableProcessors() * 3 + 2, and assigned back into threadCount, so the initial 2 is
 * replaced; for example, 4 cores give 14 threads. Pausing and resuming only set each task's sleep
 * flag. The task list is only appended to, so those calls reach every task submitted since
 * creation.
 */
package com.talriria.tingche.uploadfile;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UploadUtil {


    //已开启多少个线程
    private int submitCount = 0;

    //最大线程数
    private int threadCount = 2;

    //线程池
    private ExecutorService executor = Executors.newFixedThreadPool(threadCount = Runtime.getRuntime().availableProcessors() * 3 + 2);

    //保存已开启线程的数组
    private ArrayList<UploadFileThread> threads = new ArrayList<>();


    //执行保存资料任务
    public void resubmit(String fileMd5, String filePath, String remotePath, String bucket, String username, String password) {
        submitCount++;
        // The final true is the only difference from submit, which passes false.
        UploadFileThread thread = new UploadFileThread(fileMd5, filePath, remotePath, bucket, username, password, true);
        executor.submit(thread);

        threads.add(thread);

    }

    //继续上传
    public void resumeThread() {
        for (UploadFileThread uploadFileThread : threads) {

            uploadFileThread.setSleep(false);
        }

    }


    //暂停上传
    public void shutDownNow() {
        for (UploadFileThread uploadFileThread : threads) {
            uploadFileThread.setSleep(true);
        }
    }


    //执行保存资料任务
    public void submit(String fileMd5, String filePath, String remotePath, String bucket, String username, String password) {
        submitCount++;
        UploadFileThread thread = new UploadFileThread(fileMd5, filePath, remotePath, bucket, username, password, false);
        executor.submit(thread);

        threads.add(thread);

    }

    //状态 :待完成
    private static final int STATUS_PENDING = 100;
    //状态 :运行中
    private static final int STATUS_RUNNING = 101;
    //状态 :已完成
    private static final int STATUS_FINISHED = 102;


    /**
     * The private constructor and the Holder class give one instance, created on the first
     * getInstance call together with its pool.
     */
    private UploadUtil() {
    }

    public static UploadUtil getInstance() {
        return UploadUtil.Holder.INSTANCE;
    }

    static class Holder {
        public static final UploadUtil INSTANCE = new UploadUtil();
    }


    public static final String THREAD_POSITION = "THREAD_POSITION";
    public static final String THREAD_PERCENT = "THREAD_PERCENT";
    public static final String THREAD_VIDEO_URL = "THREAD_VIDEO_URL";


}
