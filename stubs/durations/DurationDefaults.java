/*
 * Stand-in for the Java-side name of kotlin.time.Duration.ZERO, whose getter Kotlin compiles under
 * a mangled name (getZERO-UwyO8pc) that Java source cannot call; it hands the call on to that real
 * member.
 * Used by the app's copy of the ads SDK's response parser.
 */
package durations;

import kotlin.time.Duration;

public final class DurationDefaults {
    private DurationDefaults() {
    }

    public static long zero() {
        try {
            return (Long) Duration.Companion.getClass().getMethod("getZERO-UwyO8pc").invoke(Duration.Companion);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
