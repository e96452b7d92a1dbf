/*
 * Compile-only stand-in for an RxJava internal delay observer (downstream and worker).
 * Only library-internal code that nothing in the app starts uses it.
 */
package sc;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class v1_2 {
    public Observer a;
    public Disposable d;
}
