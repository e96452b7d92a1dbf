/*
 * Compile-only stand-in for an RxJava internal merged function (combiner with captured value).
 * Only library-internal code that nothing in the app starts uses it.
 */
package rc;

import io.reactivex.functions.BiFunction;

public class v_2 {
    public v_2(BiFunction combiner, Object value, int kind, boolean flag) {
    }
}
