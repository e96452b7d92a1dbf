/*
 * Compile-only stand-in for FirebaseApp as Firebase In-App Messaging reads it.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app;

public class AppInstance {
    public final Options options = new Options();

    public void checkNotDeleted() {
    }

    public static class Options {
        public String projectNumber;
        public String appId;
    }
}
