/*
 * Compile-only stand-in for RxJava's DisposableHelper internals.
 * Only library-internal code that nothing in the app starts uses it.
 */
package nc;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    public static void c(Object field, Disposable disposable) {
    }

    public static void e(Object field, Disposable disposable) {
    }
}
