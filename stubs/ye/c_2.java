/*
 * Compile-only stand-in for OkHttp 4's TaskRunner (OkHttp 4 would clash with the app's OkHttp 3).
 * Only library-internal code that nothing in the app starts uses it.
 */
package ye;

import java.util.logging.Logger;

public class c_2 {
    public static final Logger i = Logger.getLogger("TaskRunner");
    public Backend a = new Backend();

    public a_2 c() {
        return null;
    }

    public static void a(c_2 runner, a_2 task) {
    }

    public static class Backend {
        public Object b;
    }
}
