/*
 * Builds one shared Retrofit instance and hands out ApiService proxies from it. The constructor
 * first wraps a plain OkHttpClient builder with RetrofitUrlManager. Then init calls initRetrofit,
 * which derives a second client from that one, adds interceptors, and builds Retrofit with a
 * lenient Gson converter and an RxJava2 call adapter. getInstance creates the helper lazily, and
 * getServer reads the Retrofit built there.
 */
package com.talriria.tingche.http.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talriria.tingche.baseLib.http.retrofit.ParamsInterceptor;
import com.talriria.tingche.baseLib.http.retrofit.gson.MyGsonConverterFactory;
import com.talriria.tingche.http.ApiService;
import com.talriria.tingche.utils.AppUtil;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder().create());
    private static RetrofitHelper instance;
    private Retrofit retrofit = null;
    private Context context;
    private OkHttpClient okHttpClient;

    private RetrofitHelper(Context context) {
        // The RetrofitUrlManager-wrapped client is the base that initRetrofit copies, so its
        // interceptor is kept on the client Retrofit uses.
        okHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        this.context = context;
        init();
    }

    private void initRetrofit() {
        // newBuilder copies the base client's settings and interceptors, and the interceptors
        // added below are appended after them.
        OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
        HttpLoggingInterceptor mLogging = new HttpLoggingInterceptor();
        mLogging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 仅在debug包中打印请求日志
        OkHttpClient client;
        if(AppUtil.isApkInDebug(context)){
            // Logging is added before ParamsInterceptor, so it records each request as it was
            // before ParamsInterceptor ran.
            client = newBuilder.addInterceptor(mLogging)
                    .addInterceptor(new ParamsInterceptor(context))
                    .build();
        } else {
            client = newBuilder.addInterceptor(new ParamsInterceptor(context))
            .build();
        }
        //自定义gson,宽松解析
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        //请求url
        String localUrl = "https://api.audio.example/";

        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(localUrl)
                .addConverterFactory(MyGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    public static RetrofitHelper getInstance(Context context) {
        // Only the first caller's context is stored; contexts passed on later calls are ignored.
        if (instance == null) {
            instance = new RetrofitHelper(context);
        }
        return instance;
    }

    private void init() {
        initRetrofit();
    }

    //接口
    public ApiService getServer() {
        // Each call builds a new ApiService proxy from the same Retrofit.
        return retrofit.create(ApiService.class);
    }
}
