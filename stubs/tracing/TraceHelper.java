/*
 * Compile-only stand-in for androidx.core's TraceCompat reflection holder (private in the served class).
 * Only library-internal code that nothing in the app starts uses it.
 */
package tracing;

import java.lang.reflect.Method;

public final class TraceHelper {
    public static Method traceMethod;
}
