/*
 * An OkHttp interceptor that rewrites outgoing request bodies and checks the answers to the
 * rewritten ones. Form bodies are signed and encrypted. Their fields are collected by name, and an
 * MD5 sign is built from their values plus a fixed suffix. The fields, together with the token and
 * user id, are turned into JSON, AES-encrypted and sent as "data", with an RSA-encrypted IV sent
 * as "aesiv". Multipart bodies are copied with a "client" part added in front. Only responses to
 * rewritten form bodies are read: their text is stored in the responseBody field, which
 * isTokenInvalid decrypts, and an inner code of 1002 makes intercept throw ServiceErrorException.
 */
package com.talriria.tingche.baseLib.http.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.talriria.tingche.base.TcApplication;
import com.talriria.tingche.baseLib.utils.SharedHelper;
import com.talriria.tingche.baseLib.utils.StringUtil;
import com.talriria.tingche.baseLib.utils.encdec.AESUtil;
import com.talriria.tingche.baseLib.utils.encdec.MD5Utils;
import com.talriria.tingche.baseLib.utils.encdec.RSAUtil;
import com.talriria.tingche.http.Api;
import com.talriria.tingche.http.retrofit.RetrofitHelper;
import com.talriria.tingche.utils.L;
import com.talriria.tingche.utils.LogUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * 公共参数拦截器
 *
 */
public class ParamsInterceptor implements Interceptor {
    /**
     * Used to read the saved token and user id through SharedHelper and to get the RetrofitHelper
     * instance.
     */
    private final Context context;
    /**
     * Text of the last response read in intercept; isTokenInvalid and parseTokenResponse parse
     * this field rather than the response they are given, so it must be set before they run.
     */
    private String responseBody;
    /**
     * Content type of the last response read, reused to rebuild its body after string() has
     * consumed it.
     */
    private MediaType mediaType;
    private boolean encrypting;

    public ParamsInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Requests without a body pass through unchanged; a body that is neither form nor multipart
     * leaves requestBody null, and the method then returns null instead of a response.
     */
    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        RequestBody originalRequestBody = originalRequest.body();
        StringBuilder requestBodyStr = new StringBuilder();
        String DEFAULT_IV = "mN3xezGJPgOMlKat";
        // The same IV is set again in encryptFormBody just before encrypting.
        AESUtil.setIvKey(DEFAULT_IV);
        if (originalRequestBody != null) {
            Request request = null;
            RequestBody requestBody = null;
            if (originalRequestBody instanceof FormBody) {
                requestBody = encryptFormBody((FormBody) originalRequestBody, requestBodyStr);
            } else if (originalRequestBody instanceof MultipartBody) {
                requestBody = processMultipartBody((MultipartBody) originalRequestBody, requestBodyStr);
            }
            if (requestBody != null) {
                try {
                    // Keeps the URL and method and swaps in the new body.
                    request = originalRequest.newBuilder().url(originalRequest.url()).method(originalRequest.method(), requestBody).build();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else return null;
            // Reference comparison: encryptFormBody hands back the original object when a
            // "ThirdInterFace" field is present, so those requests and all multipart ones skip the
            // token check.
            boolean encrypted = originalRequestBody instanceof FormBody && requestBody != originalRequestBody;
            if (!encrypted) return chain.proceed(request);
            //获取返回值
            okhttp3.Response proceed = chain.proceed(request);
            // responseBody and mediaType are shared by the requests that run at once: one answer at a time.
            synchronized (this) {
                // string() consumes the body, so the saved text must be wrapped in a new
                // ResponseBody for the caller; it also has to be stored before isTokenInvalid
                // reads the field.
                responseBody = proceed.body().string();
                mediaType = proceed.body().contentType();
                //判断token是否失效
                if (isTokenInvalid(proceed)) {
                    //token失效抛出异常
                    throw new ServiceErrorException(123456, "请求失败");
                } else {
                    return proceed.newBuilder().body(ResponseBody.create(mediaType, responseBody)).build();
                }
            }
        } else {
            return chain.proceed(originalRequest);
        }
    }

    //处理MultipartBody
    private MultipartBody processMultipartBody(MultipartBody originalRequestBody, StringBuilder requestBodyStr) {
        // Body type is forced to form-data, and the "client" part goes before every original part,
        // which are copied in their order.
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        encrypting = false;
        multipartBodyBuilder.addFormDataPart("client", "android");
        requestBodyStr.append("appcode=" + "android");
        for (int i = 0; i < originalRequestBody.size(); i++) {
            multipartBodyBuilder.addPart(originalRequestBody.part(i));
        }
        return multipartBodyBuilder.build();
    }

    /**
     * 加密body
     */
    private FormBody encryptFormBody(FormBody originalRequestBody, StringBuilder requestBodyStr) {
        //默认加密参数
        boolean encrypting = true;
        // "client" is added first, so it leads every encrypted body.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("client", "android");
        TreeMap<String, String> params = new TreeMap<>();
        ArrayList<String> keys = new ArrayList<>();
        //获取参数
        for (int i = 0; i < originalRequestBody.size(); i++) {
            // Names and values are taken in their encoded form, so the JSON holds them as they
            // were percent-encoded.
            String encodedName = originalRequestBody.encodedName(i);
            // One field with this name turns off encryption for the whole body and is itself left
            // out of params.
            if ("ThirdInterFace".equals(encodedName)) {
                encrypting = false;
            } else {
                // A repeated name keeps only its last value in the TreeMap while keys gets every
                // occurrence, so fields a=1 and a=2 give keys [a, a] and a sign input of "22" plus
                // the suffix.
                params.put(originalRequestBody.encodedName(i), originalRequestBody.encodedValue(i));
                keys.add(originalRequestBody.encodedName(i));
            }
        }
        if (encrypting) {
            //加密逻辑
            Collections.sort(keys, String::compareTo);
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : keys) {
                // Token and user id stay out of the sign; fields b=2, a=1, token=x give "12"
                // followed by the fixed suffix.
                if (!key.equals("user_id") && !key.equals("token")) {
                    String param = params.get(key);
                    stringBuilder.append(param);
                }
            }
            stringBuilder.append("3mLCFZKVjvcvJ6tuKCLOvv10");
            //生成sign
            builder.add("sign", MD5Utils.md5Password(stringBuilder.toString()));
            Logger.d("Register", "sign : " + MD5Utils.md5Password(stringBuilder.toString()));
            // The token from Api wins, with the stored "token" used when it is empty; both values
            // put here replace any token or user_id field sent in the form.
            String token = Api.getInstance().getNewToken();
            if (StringUtil.isEmpty(token))
                token = SharedHelper.getString(context, "token");
            params.put("token", token);
            String userId = SharedHelper.getString(context, "user_id", "");
            params.put("user_id", userId);
            LogUtil.d("userId : " + userId);
            // Gson writes the TreeMap in key order, so the JSON keys come out sorted.
            String paramJson = new Gson().toJson(params);
            AESUtil.setIvKey("mN3xezGJPgOMlKat");
            //加密
            try {
                // If a step here throws, the exception is printed and the body is still built with
                // only the fields added so far.
                builder.add("aesiv", RSAUtil.encrypt(AESUtil.getIvKey(), "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgYDIbBKFVdTpOEg1OEKv+mRkL1R04mRAWa7ufvFRINbqMfPGtLZz2mgrp0F1OxvuH/BeoNwWaRdCDFo327sEt9+amW4sgsX8OnasZmvxduAcCTTK0gkWNFK3/CFH+7VoPljBYGzG7lz+1i7hlnwsJ/NJQ4EIYjSJNpA8FTFcDtIPqfybb9GYhPNNPUIfAVUzWoA9QXg8bzNeadRrX4Mmrtf57z7B90b15XgSHPB6TtMza/ia/+4F5Fm+zEaJ1768fmfKRWKY9oyMao2jPe/CT7yfItoLC10UYoWBFoCDr2eSjQwaclJNalfJbhPSzxEx8Bdj3NVcdNO+ShjjoI06pCvNzfrgm+6SE6PU9PxJIUKROA4oTJEeFh6NpbTYYKNyLGJkQ/dmc1kZgCapVaAavdTn/accHkNp40ptWWypEiDGFE7t/kcx7u4lG03jXw0vvPINSAQK/m9FV/vlbzOd4OXkrWnto3ugyaBJtsuj73B3zSnZmImQa6tiLz1u6v7QAlu25/JgzaWm9FPtrxcikCgueCwUmJiOpSOOBlHEAtQPrPUYFRwx8VPdMh8/Gv3aXjwyTWg6YhLpuNmaIjA8+tNaS4FcUS98CGlw5Na+1PCeii+/t5rGuUEwXxpERYSgyMlPZOzr1v4+9sKUbHIFVNJoNKniS78EJ/iFiyCbURb0fbOlgE2ajxsJtW41e7bhnfQ7MYFOm/RUoJXr/fau5uhSCgi0ASjJ1kZ1bNKwWAEQwOSplUPWm/hNUOID31ccwyP/9AzJPX7tkopyFCRKXBFkmYKkyLy9A6+xO=="));
                builder.add("data", AESUtil.encrypt(paramJson, "ctpxGM2YeIfFjDZB", AESUtil.getIvKey()));
                builder.add("token_2", token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new body carries client, sign, aesiv, data and token_2; the original fields are
            // not sent in plain form.
            originalRequestBody = builder.build();

        }
        return originalRequestBody;
    }

    /**
     * 刷新token
     */
    private String refreshAccessToken() {
        try {
            //获取token
            String token = SharedHelper.getString(TcApplication.getContxt(), "token");
            Map<String, Object> params = new HashMap<>();
            params.put("token", token);
            String refreshApi = Api.getInstance().getRefreshToken();
            //返回结果
            return parseTokenResponse(RetrofitHelper.getInstance(context).getServer().refreshToken(params, refreshApi).execute());
        } catch (Exception e) {
            e.printStackTrace();
            throw new ServiceErrorException(123456, e.getMessage());
        }
    }

    /**
     * 解析返回的token
     */
    private String parseTokenResponse(Response response) {
        // Stays -1 in the thrown exception when parsing fails before the inner code is read.
        int responseCode = -1;
        try {
            if (response.code() == 200) {
                String responseString = responseBody;
                JSONObject jsonObject = new JSONObject(responseString);
                String responseData = jsonObject.getString("data");
                String priKey = RSAUtil.decrypt(jsonObject.getString("aesiv"), "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDoqH+WAP4LHvdmhHk56yiRhDH5qmkPHtQ7GncdVEiQoZIPPRPa62tcOQN8so0Vm+S0OOUB9hNXDuHogx3S+gxh1WM3SdC8CstfR5Gj6mejzh8wX2DU1zfcJhulY0s+CyZ+VUUU1itxsPVFSNwWMXp/jegsihK+4Csk39VXqicdGwIDAQAB");
                String decrypt = AESUtil.decrypt(responseData, "ctpxGM2YeIfFjDZB", priKey);
                JSONObject jsonObject1 = new JSONObject(decrypt);
                responseCode = jsonObject1.getInt("code");
                String dataString = jsonObject1.getString("data");
                if (responseCode == 200) {
                    jsonObject = new JSONObject(dataString);
                    return jsonObject.getString("token");
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ServiceErrorException(responseCode, "数据解析异常");
        }
    }

    /**
     * 校验token是否过期
     */
    private boolean isTokenInvalid(okhttp3.Response response) {
        try {
            if (response.code() == 200) {
                //获取返回的json
                String responseString = responseBody;
                L.d(responseString);
                JSONObject jsonObject = new JSONObject(responseString);
                String responseData = jsonObject.getString("data");
                String aesiv = jsonObject.getString("aesiv");
                // This "aesiv" value skips decryption and counts as valid.
                if ("wechatandalipay".equals(aesiv)) {
                    return false;
                } else {
                    String priKey = RSAUtil.decrypt(aesiv, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDoqH+WAP4LHvdmhHk56yiRhDH5qmkPHtQ7GncdVEiQoZIPPRPa62tcOQN8so0Vm+S0OOUB9hNXDuHogx3S+gxh1WM3SdC8CstfR5Gj6mejzh8wX2DU1zfcJhulY0s+CyZ+VUUU1itxsPVFSNwWMXp/jegsihK+4Csk39VXqicdGwIDAQAB");
                    String responseJson = AESUtil.decrypt(responseData, "ctpxGM2YeIfFjDZB", priKey);
                    JSONObject jsonObject1 = new JSONObject(responseJson);
                    int code = jsonObject1.getInt("code");
                    // 1002 is the only inner code that marks the token invalid; every other code
                    // falls through to false.
                    if (code == 1002) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // A body that is not JSON or lacks "data" or "aesiv" ends here and becomes a
            // ServiceErrorException carrying the HTTP status, which leaves intercept.
            e.printStackTrace();
            throw new ServiceErrorException(response.code(), e.getMessage());
        }
    }

}
