/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): the client-side error reporter.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import android.os.Bundle;

public interface ErrorReporter {
    void reportError(String origin, String message, Bundle extras);
}
