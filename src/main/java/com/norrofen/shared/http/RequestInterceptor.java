package com.norrofen.shared.http;

import af.RealInterceptorChain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import lombok.SneakyThrows;

import strings.FontNameUtil;

import codec.HexUtils;

import ve.Chain;
import ve.Interceptor;
import ve.Request;
import ve.Response;
import ve.j0_2;
import ve.w_2;
import ve.x_2;

public class RequestInterceptor implements Interceptor {
    private final String TAG = "RequestInterceptor";

    private final Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    /**
     * 拦截请求
     */
    @Override
    @SneakyThrows
    public Response intercept(Chain chain) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            throw new NoNetworkException();
        }
        RealInterceptorChain realChain = (RealInterceptorChain) chain;

        Log.d(TAG, "send request to: " + realChain.e.a);

        Request request = realChain.e;
        String host = request.a.d;
        if (host.contains("inkservice")) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            String uuid = UUID.randomUUID().toString().replace("-", "");
            String md5 = FontNameUtil.joinParams(timestamp, uuid);
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = md5 == null ? null : md5.getBytes(charset);
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            }
            String sign = new String(HexUtils.encodeHex(digest.digest(bytes)));
            String sign1 = HttpSign.sign(request, timestamp, sign);
            String packageName = context.getPackageName();

            // 签名信息作为请求头，替换原有请求头
            w_2 headersBuilder = new w_2();
            headersBuilder.a("timestamp", timestamp);
            headersBuilder.a("uuid", uuid);
            headersBuilder.a("sign", sign);
            headersBuilder.a("nonce", sign1);
            headersBuilder.a("packageName", packageName);
            x_2 headers = headersBuilder.d();
            j0_2 builder = request.a();
            builder.c = headers.c();

            Request request1 = builder.b();

            return realChain.b(request1);
        }

        return realChain.b(request);
    }
}
