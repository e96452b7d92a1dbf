package com.norrofen.shared.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.http.NoNetworkException;
import com.norrofen.shared.http.RequestInterceptor;
import com.norrofen.shared.repository.bean.AppBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataManagerTest {
    @ClassRule
    public static final ServerStandIn SERVER = new ServerStandIn();

    // J2: the more page's request goes out signed through RetrofitUtils' client and comes back
    // on the main thread with the other apps (the server refuses unsigned requests).
    @Test
    public void moreAppsRequestListsOtherApps() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String json = "{\"packageName\":\"" + context.getPackageName() + "\",\"platform\":\"android\"}";
        List<Object> results = new ArrayList<>();
        DataManager.getInstance(context)
                .getApp(RequestBody.create(MediaType.get("application/json"), json))
                .subscribe(results::add, results::add);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        HttpResponse<List<AppBean>> response = (HttpResponse<List<AppBean>>) results.get(0);
        assertEquals(0, response.code);
        assertEquals(2, response.data.size());
        assertEquals("书法字典", response.data.get(0).name);
        assertEquals("https://www.inkservice.example/apps/shufa", response.data.get(0).url);
    }

    // Offline, the interceptor stops the request before it is sent.
    @Test
    public void offlineRequestFailsWithNoNetwork() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(context)).build();
        try {
            client.newCall(new Request.Builder().url(SERVER.server.baseUrl() + "app").build()).execute();
            throw new AssertionError("request was sent");
        } catch (NoNetworkException e) {
            assertTrue(e.getMessage().contains("网络"));
        }
    }
}
