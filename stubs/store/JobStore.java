/*
 * Compile-only stand-in for an internal of Google's datatransport runtime (served, but this piece has no public equivalent): the event store that also guards critical sections.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

import execution.ExecutorHolder;

public interface JobStore extends ExecutorHolder {
    void execute(Runnable task);
}
