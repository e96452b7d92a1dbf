/*
 * Compile-only stand-in for an RxJava internal subscriber (upstream subscription).
 * Only library-internal code that nothing in the app starts uses it.
 */
package sc;

import org.reactivestreams.Subscription;

public class o8_2 {
    public Subscription c;
}
