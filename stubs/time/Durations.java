/*
 * Stand-in for the Java-side name of kotlin.time.Duration.plus, which Kotlin compiles under a
 * mangled name (plus-LRDsOJo) that Java source cannot call; it hands the call on to that real
 * member. Used by the app's copy of the ads SDK's response parser.
 */
package time;

import kotlin.time.Duration;

public final class Durations {
    private Durations() {
    }

    public static long plus(long duration, long other) {
        try {
            return (Long) Duration.class.getMethod("plus-LRDsOJo", long.class, long.class).invoke(null, duration, other);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
