/*
 * Compile-only stand-in for an RxJava internal observer (upstream disposable).
 * Only library-internal code that nothing in the app starts uses it.
 */
package vc;

import io.reactivex.disposables.Disposable;

public class y5_2 {
    public Disposable c;
}
