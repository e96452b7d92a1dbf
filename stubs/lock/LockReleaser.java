/*
 * Compile-only stand-in for a library lock holder whose release() ends a guarded section (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package lock;

public interface LockReleaser {
    void release();
}
