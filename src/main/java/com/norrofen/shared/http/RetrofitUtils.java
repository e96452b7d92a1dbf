/*
 * Lazily builds one process-wide Retrofit client against BASE_URL and hands out service
 * implementations from it. The OkHttp client underneath adds RequestInterceptor, 15-second
 * timeouts, a disk cache and no proxy. Retrofit uses MyConvertFactory for bodies and RxJava2 call
 * adapters for results.
 */
package com.norrofen.shared.http;

import android.content.Context;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.Cache;
import okhttp3.OkHttpClient;


public class RetrofitUtils {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitUtils instance;
    private Retrofit retrofit;
    /** The app server; the system property lianzi.api.url points it elsewhere (e.g. at the stand-in in stubs/). */
    public static final String BASE_URL = System.getProperty("lianzi.api.url", "https://www.inkservice.example/api/");

    private RetrofitUtils(Context context) {
        init(context);
    }

    /**
     * Only the first caller's Context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static RetrofitUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (RetrofitUtils.class) {
                if (instance == null) {
                    instance = new RetrofitUtils(context);
                }
            }
        }
        return instance;
    }


    private void init(Context context) {
        File cacheDir = context.getCacheDir();
        // 32 * 1024 * 1024 = 33,554,432 bytes of response cache in the app cache directory.
        int maxSize = 32*1024*1024;
        Cache cache = new Cache(cacheDir, maxSize);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(new RequestInterceptor(context));
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(15L, unit);
        clientBuilder.readTimeout(15L, unit);
        clientBuilder.writeTimeout(15L, unit);
        clientBuilder.cache(cache);       //设置缓存
        // 不使用系统代理
        clientBuilder.proxy(Proxy.NO_PROXY);
        OkHttpClient okHttpClient = clientBuilder.build();
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(BASE_URL)
                .addConverterFactory(MyConvertFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * retrofit is assigned in the constructor, so this works on any instance returned by
     * getInstance.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }


}
