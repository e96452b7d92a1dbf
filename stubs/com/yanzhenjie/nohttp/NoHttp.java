/*
 * Stand-in for the NoHttp client library, which no registry serves (README names it). The app only
 * initializes it at start and sends no request through it; initialize keeps the application context.
 */
package com.yanzhenjie.nohttp;

import android.content.Context;

public final class NoHttp {
    private static Context context;

    private NoHttp() {
    }

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("NoHttp is not initialized.");
        }
        return context;
    }
}
