/*
 * Compile-only stand-in for androidx.core's package-private ActivityRecreator: the tasks it posts to the main handler.
 * Only library-internal code that nothing in the app starts uses it.
 */
package posting;

public class PostedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
