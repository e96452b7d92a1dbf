/*
 * Compile-only stand-in for androidx.core's soft-keyboard show task (core 1.10 and later; not in the served 1.9.0).
 * Only library-internal code that nothing in the app starts uses it.
 */
package r0;

import android.view.View;

public class a0_2 implements Runnable {
    private final View view;

    public a0_2(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
    }
}
