/*
 * Compile-only stand-in for an internal of Google's datatransport runtime (served, but this piece has no public equivalent): the synchronization guard.
 * Only library-internal code that nothing in the app starts uses it.
 */
package execution;

public interface ExecutorHolder {
}
