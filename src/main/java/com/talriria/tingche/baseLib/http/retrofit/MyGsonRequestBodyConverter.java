/*
 * Retrofit converter that turns a request value into a body typed as JSON in UTF-8, optionally
 * encrypting the text with AESUtil first.
 */
package com.talriria.tingche.baseLib.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.talriria.tingche.baseLib.utils.encdec.AESUtil;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class MyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType mediaType = MediaType.parse("application/json;charset=UTF-8");

    private Gson gson;
    private TypeAdapter<T> adapter;
    private boolean encrypt;

    public MyGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean encrypt) {
        this.gson = gson;
        this.adapter = adapter;
        this.encrypt = encrypt;
    }


    /**
     * The body text comes from value.toString(), not from the stored Gson adapter, so the value's
     * toString must already produce the text to send. A null value fails there with a
     * NullPointerException. With encrypt set, the text passes through AESUtil.encrypt with two
     * fixed string arguments, and both forms are logged.
     */
    @Override
    public RequestBody convert(T value) throws IOException {
        if (encrypt) {
            Logger.d("数据", "转换前: "+value.toString());
            String data = AESUtil.encrypt(value.toString(), "ctpxGM2YeIfFjDZB", "itRrPmsIrRdqQ71t");
            Logger.d("数据", "转化后: "+data);
            return RequestBody.create(mediaType, data);
        }
        return RequestBody.create(mediaType, value.toString());
    }
}
