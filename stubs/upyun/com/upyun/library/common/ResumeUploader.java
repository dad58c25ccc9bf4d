// Stand-in for the UpYun upload SDK (CDN upload service, not served): hands the file to the local test
// server instead. upload() POSTs it as multipart/form-data (fields bucket, path, md5 when checked, the
// params, and the part "file") to the URL in the system property "upyun.endpoint" on its own thread, and
// reports progress and completion on the main looper. Nothing is kept to resume.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;
import com.upyun.library.exception.UpYunException;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike UpYun's resumable uploader, which sends the file in signed parts, here the operator and
 * password are unused and the whole file goes in one request.
 */
public class ResumeUploader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String bucket;
    private boolean checkMD5;
    private UpProgressListener progressListener;

    public ResumeUploader(String bucket, String operator, String password) {
        this.bucket = bucket;
    }

    /** No unfinished upload is kept. */
    public String getUuid() {
        return null;
    }

    public int getNextPartIndex() {
        return 0;
    }

    public void setCheckMD5(boolean checkMD5) {
        this.checkMD5 = checkMD5;
    }

    public void setOnProgressListener(UpProgressListener listener) {
        progressListener = listener;
    }

    public void upload(File file, String uploadPath, Map<String, String> params, UpCompleteListener listener) {
        String endpoint = System.getProperty("upyun.endpoint");
        if (endpoint == null || endpoint.isEmpty()) {
            main.post(() -> listener.onComplete(false, "no endpoint"));
            return;
        }
        new Thread(() -> {
            boolean ok = false;
            String result;
            try {
                Map<String, String> fields = new LinkedHashMap<>();
                fields.put("bucket", bucket);
                fields.put("path", uploadPath);
                if (checkMD5) fields.put("md5", md5(file));
                if (params != null) fields.putAll(params);
                HttpURLConnection conn = (HttpURLConnection) new URL(endpoint).openConnection();
                int code = post(conn, fields, file);
                InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                result = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
                // Any 2xx code counts as success; a 3xx reply is still read from the normal stream
                // but reported as a failure, with the HTTP code put in front of the body.
                ok = code / 100 == 2;
                if (!ok) result = "HTTP " + code + " " + result;
                conn.disconnect();
            } catch (Exception e) {
                result = e.toString();
            }
            boolean success = ok;
            String message = result;
            main.post(() -> listener.onComplete(success, message));
        }).start();
    }

    private int post(HttpURLConnection conn, Map<String, String> fields, File file) throws IOException {
        String boundary = "----upyun" + System.nanoTime();
        StringBuilder head = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(f.getKey())
                    .append("\"\r\n\r\n").append(f.getValue() == null ? "" : f.getValue()).append("\r\n");
        }
        head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(file.getName()).append("\"\r\nContent-Type: application/octet-stream\r\n\r\n");
        byte[] start = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] end = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = file.length();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // The declared length is the header bytes plus the file size plus the closing boundary, so
        // the file must not change size while it is being sent.
        conn.setFixedLengthStreamingMode(start.length + total + end.length);
        try (OutputStream out = conn.getOutputStream(); InputStream in = new FileInputStream(file)) {
            out.write(start);
            byte[] buf = new byte[64 * 1024];
            long sent = 0;
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                long done = sent += n;
                if (progressListener != null) main.post(() -> progressListener.onRequestProgress(done, total));
            }
            out.write(end);
        }
        return conn.getResponseCode();
    }

    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** There is never an unfinished upload to continue. */
    public void resume(String uuid, int nextPartIndex) throws IOException, UpYunException {
        throw new UpYunException("no unfinished upload " + uuid + " to resume");
    }
}
