/*
 * Compile-only stand-in for a library main-thread handler callback (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package handlers;

import android.os.Handler;
import android.os.Message;

public class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
