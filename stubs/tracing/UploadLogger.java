/*
 * Compile-only stand-in for an internal of a Cronet-style URL-loading library (not served): its trace-section helper.
 * Only library-internal code that nothing in the app starts uses it.
 */
package tracing;

import android.os.Trace;

public final class UploadLogger {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
