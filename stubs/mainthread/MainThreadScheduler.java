/*
 * Compile-only stand-in for RxAndroid's main-thread scheduler as Firebase In-App Messaging reads it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadScheduler {
    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
