/*
 * Passes each request on and makes the response body fully buffered before returning the same
 * response object.
 */
package com.talriria.tingche.baseLib.http.retrofit;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response proceed = chain.proceed(chain.request());
        //连接请求
        ResponseBody responseBody = proceed.body();
        BufferedSource source = proceed.body().source();
        // Pulls the whole body into the source's in-memory buffer.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();
        Charset charset = UTF_8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Falls back to UTF-8 when there is no Content-Type or it has no charset.
            charset = contentType.charset(UTF_8);
        }
        // Reading a clone leaves the original buffer intact, so the body can still be read
        // downstream.
        buffer.clone().readString(charset);
        return proceed;
    }
}
