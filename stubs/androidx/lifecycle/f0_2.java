/*
 * Compile-only stand-in for lifecycle-process's ProcessLifecycleOwner counters and registry (private in the served class).
 * Only library-internal code that nothing in the app starts uses it.
 */
package androidx.lifecycle;

public class f0_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public LifecycleRegistry f;
}
