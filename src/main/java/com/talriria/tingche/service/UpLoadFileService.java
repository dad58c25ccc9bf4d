/*
 * Started service that drives file uploads through the UploadUtil singleton, using each TcFile row
 * for the file's path, server path, bucket and credentials. On start it registers with
 * ServiceController and, once, a connectivity receiver. Every network change is rebroadcast as
 * CHANGE_NET_WORK, and when the current type is not Wi-Fi all uploads are halted. Halting shuts
 * the uploader down and marks every row with state 2. Destroying the service halts uploads the
 * same way and unregisters the receiver.
 */
package com.talriria.tingche.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.talriria.tingche.baseLib.utils.ServiceController;
import com.talriria.tingche.broadcast.NetWorkBroadcastReceiver;
import com.talriria.tingche.database.table.TcFile;
import com.talriria.tingche.uploadfile.UploadUtil;
import com.talriria.tingche.utils.NetWorkUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class UpLoadFileService extends Service implements NetWorkBroadcastReceiver.OnNetChangeListener {

    private NetWorkBroadcastReceiver networkReceiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is driven only by start requests.
        return null;
    }


    @Override
    public void onDestroy() {
        stopAllUpload();
        ServiceController.getInstance().removeService(this);
        // The guard covers a destroy with no earlier onStartCommand, when no receiver was
        // registered.
        if(networkReceiver != null)
            unregisterReceiver(networkReceiver);
        super.onDestroy();
    }

    @Override
    public void onNetChangeListener(int netType) {
        // Checks the current connection type, not the netType argument. Any non-Wi-Fi type,
        // including mobile data, stops uploads.
        if(NetWorkUtil.getCurrentType() != ConnectivityManager.TYPE_WIFI){
            stopAllUpload();
        }
        Intent intent = new Intent("CHANGE_NET_WORK");
        sendBroadcast(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        ServiceController.getInstance().addService(this);
        super.onStart(intent, startId);
    }

    /**
     * The default onStartCommand calls onStart, so addService runs twice per start request.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceController.getInstance().addService(this);
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // onStartCommand runs on every start, but the receiver is registered only once per service
        // life. RECEIVER_NOT_EXPORTED blocks other apps while system connectivity broadcasts still
        // arrive.
        if (networkReceiver == null) {
            networkReceiver = new NetWorkBroadcastReceiver();
            networkReceiver.setListener(this);
            registerReceiver(networkReceiver, connectivityFilter, RECEIVER_NOT_EXPORTED);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Resubmits every row of the table, whatever its state.
     */
    public void restartUploadAll() {
        List<TcFile> downList = SQLite.select().from(TcFile.class).queryList();
        for (TcFile tcFile : downList) {
            restartUpload(tcFile.getMd5(),tcFile.getFilePath(),tcFile.getFileServicePath(),tcFile.getBucketName(),tcFile.getUserName(),tcFile.getPassword());
        }
    }

    public void startUploadAll() {
        List<TcFile> downList = SQLite.select().from(TcFile.class).queryList();
        for (TcFile tcFile : downList) {
           startUpload(tcFile.getMd5(),tcFile.getFilePath(),tcFile.getFileServicePath(),tcFile.getBucketName(),tcFile.getUserName(),tcFile.getPassword());
        }
    }

    /**
     * Shuts the uploader down before touching rows, then sets state 2 on every row and sends one
     * PAUSE_UPLOAD_FILE per row; an empty table sends none.
     */
    public void stopAllUpload() {
        List<TcFile> tcFiles = SQLite.select().from(TcFile.class).queryList();
        UploadUtil.getInstance().shutDownNow();
        for (TcFile tcFile : tcFiles) {
            tcFile.setState(2);
            tcFile.update();
            Intent intent = new Intent("PAUSE_UPLOAD_FILE");
            sendBroadcast(intent);
        }
    }


    public void restartUpload(String md5, String filePath,String fileServicePath,String bucketName,String userName,String password) {
        UploadUtil.getInstance().resubmit(md5,filePath,fileServicePath,bucketName,userName,password);
    }

    public void startUpload(String md5,String filePath,String fileServicePath,String bucketName,String userName,String password) {
        UploadUtil.getInstance().submit(md5,filePath,fileServicePath,bucketName,userName,password);
    }
}
