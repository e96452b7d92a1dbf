package com.norrofen.shared.http;

import android.content.Context;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import ve.Cache;
import ve.OkHttpClient;
import ve.g0_2;

import we.b_2;

public class RetrofitUtils {
    private static volatile RetrofitUtils instance;
    private Retrofit retrofit;

    private RetrofitUtils(Context context) {
        init(context);
    }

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
        int maxSize = 32*1024*1024;
        Cache cache = new Cache(cacheDir, maxSize);
        g0_2 clientBuilder = new g0_2();
        clientBuilder.c.add(new RequestInterceptor(context));
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.y = b_2.b(15L, unit);
        clientBuilder.z = b_2.b(15L, unit);
        clientBuilder.A = b_2.b(15L, unit);
        clientBuilder.k = cache;       //设置缓存
        // 不使用系统代理
        Proxy proxy = Proxy.NO_PROXY;
        if (!proxy.equals(clientBuilder.m)) {
            clientBuilder.C = null;
        }
        clientBuilder.m = proxy;
        OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl("https://www.inkservice.example/api/")
                .addConverterFactory(MyConvertFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }


}
