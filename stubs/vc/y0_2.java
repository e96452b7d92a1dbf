/*
 * Compile-only stand-in for an RxJava internal observable (flat-map with combiner).
 * Only library-internal code that nothing in the app starts uses it.
 */
package vc;

import io.reactivex.ObservableSource;

public class y0_2 {
    public y0_2(ObservableSource source, Object mapper, int kind) {
    }
}
