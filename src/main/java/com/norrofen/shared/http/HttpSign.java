/*
 * Computes an MD5 request signature. It gathers the timestamp, the uuid argument and a shared
 * secret, then every query-string value and, for a JSON body, each top-level value outside
 * resource_list. It sorts them in descending order, concatenates them and returns the lowercase
 * hex digest. Only values are signed, never keys, so reordering parameters does not change the
 * result. RequestInterceptor calls it with its timestamp and computed sign and sends the result as
 * the nonce header.
 */
package com.norrofen.shared.http;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okio.Buffer;

import org.json.JSONObject;

import logging.MyLog;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.codec.binary.Hex;

public class HttpSign {
    /**
     * Top-level JSON keys whose values are left out of the signature.
     */
    private static final List<String> exceptionList = Collections.singletonList("resource_list");
    /** 通信密钥，由系统属性 lianzi.sign.secret 设置，与服务器上设置的一致。 */
    private static final String SIGN_SECRET = System.getProperty("lianzi.sign.secret", "YOUR_SIGN_SECRET");

    public static String sign(Request request, String timestamp, String uuid) throws IOException {
        //添加签名验证
        ArrayList<String> params = new ArrayList<>();

        params.add(timestamp);
        params.add(uuid);
        params.add(SIGN_SECRET);

        //get方式添加get参数
        String query = request.url().query();
        if (query != null) {
            String[] split = query.split("&");
            for (String string : split) {
                // Takes the text between the first and any second '='; a pair with no '=' or an
                // empty value adds an empty string, e.g. "a=1&b" adds "1" and "".
                String[] pair = string.split("=");
                params.add(pair.length > 1 ? pair[1] : "");
            }
        }

        //post方式，获取请求表单中的参数
        RequestBody body = request.body();
        if (body != null) {
            // The whole body is read as UTF-8 text before it is parsed.
            String bodyStr = requestBodyToString(body);
            try {
                //处理json表单的情况
                JSONObject jsonObject = new JSONObject(bodyStr);
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!exceptionList.contains(key)) {
                        params.add(jsonObject.getString(key));
                    }
                }
            } catch (Exception e) {
                //处理非json格式POST请求的情况
                String message = e.getLocalizedMessage();
                if (!MyLog.initialized) {
                    Log.e("", "Log not init, please call 'init' in your Application class.");
                } else if (MyLog.debug) {
                    Log.e("http module", message);
                }
            }
        }
        //参数排序之后拼接成字符串
        Collections.sort(params);
        Collections.reverse(params);
        StringBuilder sb = new StringBuilder();
        if (params.size() == 1) {
            sb.append(params.get(0));
        } else {
            for (int i = 0; i < params.size() - 1; i++) {
                sb.append(params.get(i)).append("");
            }
            sb.append(params.get(params.size() - 1));
        }
        //获取md5加密字节流
        byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only wraps an exception that is not
            // expected to occur.
            throw new IllegalArgumentException(e);
        }
        return new String(Hex.encodeHex(md5.digest(bytes)));
    }

    /**
     * Serialises the body into an okio Buffer and reads it back as UTF-8 text.
     */
    private static String requestBodyToString(RequestBody requestBody) throws IOException {
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }
}
