/*
 * Compile-only stand-in for WorkManager's SettableFuture.
 * Only library-internal code that nothing in the app starts uses it.
 */
package c3;

public class k_2 {
    public Object value;
    public Throwable failure;

    public boolean j(Object value) {
        this.value = value;
        return true;
    }

    public boolean k(Throwable failure) {
        this.failure = failure;
        return true;
    }
}
