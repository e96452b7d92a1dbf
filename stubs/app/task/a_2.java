/*
 * Compile-only stand-in for Play services' WakeLock internals (timeout release).
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.task;

public class a_2 {
    public final Object a = new Object();
    public String j;
    public int c;

    public boolean b() {
        return false;
    }

    public void d() {
    }

    public void e() {
    }
}
