/*
 * Tests the application's ads gate: runWhenAdsInitialized queues callbacks until ads
 * initialization, started by onCreate and finished on another thread, completes, then runs them on
 * the main thread in order. Without the ads application id in the manifest metadata,
 * initialization never completes and queued callbacks never run.
 */
package com.norrofen.lianzi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** MainApplication's ads start on an application the test creates itself. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainApplicationTest {
    private final List<String> ran = new ArrayList<>();

    /** A MainApplication on the test's context whose onCreate has not run yet. */
    private MainApplication notYetCreated() {
        // The instance initializer attaches the test's context, so the application has a base
        // context while onCreate is still unrun and callbacks can be queued first.
        return new MainApplication() {{
            attachBaseContext(RuntimeEnvironment.getApplication());
        }};
    }

    private Runnable record(String name) {
        // The suffix makes a run off the main thread fail the list comparison, so thread and order
        // are checked together.
        return () -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? name : name + " off the main thread");
    }

    /** Initialization completes on another thread: give it up to two seconds, running the main looper. */
    private void waitFor(int count) throws InterruptedException {
        // Up to 200 rounds of 10 ms.
        for (int i = 0; i < 200 && ran.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void callbackQueuedBeforeInitRunsOnMainThreadOnceInitCompletes() throws Exception {
        MainApplication app = notYetCreated();
        app.runWhenAdsInitialized(record("queued"));
        ShadowLooper.idleMainLooper();
        // Nothing runs before onCreate, even with the main looper idled.
        assertTrue(ran.isEmpty());
        app.onCreate();
        waitFor(1);
        assertTrue(app.isAdsInitialized());
        // Once initialized, a new callback runs after the earlier queued one.
        app.runWhenAdsInitialized(record("after"));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("queued", "after"), ran);
    }

    @Test
    public void withoutAdsApplicationIdCallbacksAreDropped() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Removed before the application is created, so its initialization sees the id missing.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.remove("com.google.android.gms.ads.APPLICATION_ID");
        MainApplication app = notYetCreated();
        app.runWhenAdsInitialized(record("queued"));
        app.onCreate();
        app.runWhenAdsInitialized(record("after"));
        // Nothing arrives here, so waitFor uses its full two seconds before the checks.
        waitFor(1);
        assertTrue(ran.isEmpty());
        assertFalse(app.isAdsInitialized());
    }
}
