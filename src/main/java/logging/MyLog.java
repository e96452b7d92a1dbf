/*
 * Switches of the app's HTTP log: nothing sets them, so HttpSign reports that the log is not set up.
 */
package logging;

public final class MyLog {
    public static boolean initialized;
    public static boolean debug;

    private MyLog() {
    }
}
