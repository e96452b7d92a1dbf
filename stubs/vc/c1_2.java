/*
 * Compile-only stand-in for an RxJava internal delay subscriber (downstream and worker).
 * Only library-internal code that nothing in the app starts uses it.
 */
package vc;

import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;

public class c1_2 {
    public Subscriber a;
    public Disposable d;
}
