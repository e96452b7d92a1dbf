/*
 * Compile-only stand-in for an internal of androidx.activity: the report-fully-drawn executor (activity 1.9 and later; not in the served 1.8.0).
 * Only library-internal code that nothing in the app starts uses it.
 */
package androidx.activity;

public class m_2 {
    public Runnable b;
}
