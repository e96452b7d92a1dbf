/*
 * Posts j63.j at once and j63.k after 200 ms on the shared handler j63.i; nothing is posted when
 * that handler is null.
 */
package ads.response.parse;

import ads_mobile_sdk.j63;

import android.os.Handler;

public final class HandlerPoster implements Runnable {
    @Override
    public final void run() {
        Handler handler = j63.i;
        if (handler != null) {
            handler.post(j63.j);
            j63.i.postDelayed(j63.k, 200L);
        }
    }
}
