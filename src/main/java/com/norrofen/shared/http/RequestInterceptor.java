/*
 * OkHttp interceptor run on every call. It fails fast with NoNetworkException when the device has
 * no connected or connecting network, and for requests to the BASE_URL host it replaces all
 * headers with a signed set. The sign is the MD5 hex of the timestamp and a fresh dashless UUID
 * joined by FontNameUtil.joinParams. The nonce is HttpSign's digest over that sign, the timestamp
 * and the request's parameters. Requests to other hosts pass through unchanged.
 */
package com.norrofen.shared.http;

import java.io.IOException;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import okhttp3.HttpUrl;

import strings.FontNameUtil;

import org.apache.commons.codec.binary.Hex;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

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
    public Response intercept(Chain chain) throws IOException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // isConnectedOrConnecting lets a request through while a connection is still being set up.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            throw new NoNetworkException();
        }

        Log.d(TAG, "send request to: " + chain.request().url());

        Request request = chain.request();
        String host = request.url().host();
        // Only the API host is signed, so other hosts never receive the signature headers or the
        // package name.
        if (host.equals(HttpUrl.get(RetrofitUtils.BASE_URL).host())) {
            String timestamp = String.valueOf(System.currentTimeMillis());
            // Stripping the dashes leaves 32 hex characters.
            String uuid = UUID.randomUUID().toString().replace("-", "");
            String signSource = FontNameUtil.joinParams(timestamp, uuid);
            byte[] bytes = signSource == null ? null : signSource.getBytes(StandardCharsets.UTF_8);
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalArgumentException(e);
            }
            String sign = new String(Hex.encodeHex(digest.digest(bytes)));
            // The hashed sign, not the raw uuid, goes in as HttpSign's uuid argument, so nonce
            // depends on sign as well as on the timestamp and the parameters.
            String nonce = HttpSign.sign(request, timestamp, sign);
            String packageName = context.getPackageName();

            // 签名信息作为请求头，替换原有请求头
            Headers.Builder headersBuilder = new Headers.Builder();
            headersBuilder.add("timestamp", timestamp);
            headersBuilder.add("uuid", uuid);
            headersBuilder.add("sign", sign);
            headersBuilder.add("nonce", nonce);
            headersBuilder.add("packageName", packageName);
            Headers headers = headersBuilder.build();
            Request.Builder builder = request.newBuilder();
            // headers() replaces the whole header set, so headers added to the request before this
            // interceptor are not sent.
            builder.headers(headers);

            return chain.proceed(builder.build());
        }

        return chain.proceed(request);
    }
}
