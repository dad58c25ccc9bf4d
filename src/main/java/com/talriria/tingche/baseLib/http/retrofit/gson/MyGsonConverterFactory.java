/*
 * Builds Retrofit converters that share one Gson instance. For each service method, Retrofit asks
 * this factory for a response or a request converter. The factory looks up the Gson adapter for
 * the declared type and passes it on with a flag that is true unless the method carries
 * ThirdInterFace. MyGsonResponseBodyConverter and MyGsonRequestBodyConverter act on that flag.
 */
package com.talriria.tingche.baseLib.http.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.talriria.tingche.baseLib.annotation.ThirdInterFace;
import com.talriria.tingche.baseLib.http.retrofit.MyGsonRequestBodyConverter;
import com.talriria.tingche.baseLib.http.retrofit.MyGsonResponseBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换工厂：标记了 {@link ThirdInterFace} 的接口按明文解析，其余接口加密/解密
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * The only way to build the factory, so no converter can ever see a null Gson.
     */
    public static MyGsonConverterFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new MyGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The response converter also gets the raw type, unlike the request converter.
        return new MyGsonResponseBodyConverter<>(gson, adapter, !isThird(annotations), type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Only the method's annotations are checked here, so a ThirdInterFace placed on a
        // parameter does not change the flag.
        return new MyGsonRequestBodyConverter<>(gson, adapter, !isThird(methodAnnotations));
    }

    /**
     * True as soon as any annotation is a ThirdInterFace; an empty array gives false.
     */
    private static boolean isThird(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation instanceof ThirdInterFace) return true;
        }
        return false;
    }
}
