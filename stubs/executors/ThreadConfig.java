/*
 * Compile-only stand-in for a package-private internal of Firebase components (served, but with no public equivalent): the thread settings of its custom thread factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package executors;

import android.os.StrictMode;

public class ThreadConfig {
    public int threadPriority;
    public StrictMode.ThreadPolicy threadPolicy;
}
