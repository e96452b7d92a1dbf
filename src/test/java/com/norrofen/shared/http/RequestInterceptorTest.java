/*
 * Checks, under Robolectric with a plain Application, that an OkHttp client carrying
 * RequestInterceptor refuses to send a request when the device reports no active network, throwing
 * NoNetworkException instead.
 */
package com.norrofen.shared.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestInterceptorTest {
    // Offline, the interceptor stops the request before it is sent.
    @Test
    public void offlineRequestFailsWithNoNetwork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the shadow's active network info is what makes the interceptor see the device
        // as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(context)).build();
        try {
            client.newCall(new Request.Builder().url(RetrofitUtils.BASE_URL + "app").build()).execute();
            // Reached only if execute returns; an AssertionError is not a NoNetworkException, so
            // the catch below lets it fail the test.
            throw new AssertionError("request was sent");
        } catch (NoNetworkException e) {
            assertTrue(e.getMessage().contains("网络"));
        }
    }
}
