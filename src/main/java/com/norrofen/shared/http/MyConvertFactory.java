/*
 * Plugs Gson into Retrofit: for each declared type it fetches a Gson TypeAdapter and wraps it in a
 * converter that writes request objects as UTF-8 JSON bodies or reads response bodies back into
 * objects. Responses first pass through org.json's JSONObject, so a body that is not a single JSON
 * object, such as a top-level array or malformed text, is logged and converted to null instead of
 * raising an exception.
 */
package com.norrofen.shared.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.MediaType;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MyConvertFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static MyConvertFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and decoding from JSON
     * (when no charset is specified by a header) will use UTF-8.
     */
    private static MyConvertFactory create(Gson gson) {
        return new MyConvertFactory(gson);
    }

    private final String TAG = "MyConvertFactory";
    private final Gson gson;

    private MyConvertFactory(Gson gson) {
        // Rejects a null Gson at construction rather than when the first body is converted.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter<>(gson, adapter);
    }

    public static class RequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final TypeAdapter<T> adapter;

        public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) {
            // Serialises the value to a JSON string in memory and sends it with an explicit UTF-8
            // content type.
            return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), adapter.toJson(value));
        }
    }

    public static class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        private final String TAG = "MyConvertFactory.ResponseBodyConverter";
        private final TypeAdapter<T> adapter;

        public ResponseBodyConverter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            try {
                // string() reads the whole body into memory; the JSONObject round trip requires a
                // single JSON object and re-serialises it before Gson maps it.
                String response = value.string();
                JSONObject jsonObject = new JSONObject(response);
                return adapter.fromJson(jsonObject.toString());
            } catch (JSONException e) {
                Log.e(TAG, e.getLocalizedMessage());
                return null;
            }
        }
    }
}
