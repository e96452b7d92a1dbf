/*
 * Compile-only stand-in for an RxJava internal operator holding a consumer.
 * Only library-internal code that nothing in the app starts uses it.
 */
package xc;

import io.reactivex.functions.Consumer;

public class j {
    public Consumer c;
}
