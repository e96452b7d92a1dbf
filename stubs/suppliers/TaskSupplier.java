/*
 * Compile-only stand-in for a library value supplier (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package suppliers;

public interface TaskSupplier {
    Object call() throws Exception;
}
