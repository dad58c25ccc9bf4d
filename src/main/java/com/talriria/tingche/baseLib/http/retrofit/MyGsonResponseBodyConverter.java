/*
 * Retrofit converter that reads the whole response body as text and maps it with a Gson type
 * adapter. When encrypted is set, it first unwraps an outer JSON object and decrypts its payload.
 * It then checks the inner code and maps only the inner data. Otherwise the raw text is mapped as
 * is.
 */
package com.talriria.tingche.baseLib.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.talriria.tingche.baseLib.utils.encdec.AESUtil;
import com.talriria.tingche.baseLib.utils.encdec.RSAUtil;
import com.talriria.tingche.utils.LogUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final boolean encrypted;
    private final Type type;

    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean encrypted, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.encrypted = encrypted;
        this.type = type;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        if (encrypted) {

            String data = "";
            // Starts at -1, so an error thrown before the inner code is read reports -1; once code
            // is read, later failures report the server's value.
            int code = -1;//日志
            String msg = "";//日志
            JSONObject apiBodyJson;
            JSONObject jsonObject;
            try {
                apiBodyJson = new JSONObject(response);
                data = apiBodyJson.getString("data");
                String aesiv = apiBodyJson.getString("aesiv");
                // the AES iv arrives RSA-encrypted alongside the AES-encrypted payload
                String decrypt = AESUtil.decrypt(data, "ctpxGM2YeIfFjDZB", RSAUtil.decrypt(aesiv, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDoqH+WAP4LHvdmhHk56yiRhDH5qmkPHtQ7GncdVEiQoZIPPRPa62tcOQN8so0Vm+S0OOUB9hNXDuHogx3S+gxh1WM3SdC8CstfR5Gj6mejzh8wX2DU1zfcJhulY0s+CyZ+VUUU1itxsPVFSNwWMXp/jegsihK+4Csk39VXqicdGwIDAQAB"));

                jsonObject = new JSONObject(decrypt);
                code = jsonObject.getInt("code");
                msg = jsonObject.getString("msg");

                Logger.i("服务器返回code: " + code+" ,msg:"+msg);
                data = jsonObject.getString("data");
                LogUtil.json(data, "解密后的数据");

                // This throw is caught by the generic catch below and rethrown as a new
                // ServiceErrorException carrying the same code and msg.
                if (code != 200) {
                    throw new ServiceErrorException(code, msg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                throw new ServiceErrorException(code, "数据解析异常");
            } catch (Exception e) {
                e.printStackTrace();
                throw new ServiceErrorException(code, msg);
            } finally {
                value.close();
            }
            return adapter.fromJson(data);
        }
        return adapter.fromJson(response);
    }
}
