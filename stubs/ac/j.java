/*
 * Compile-only stand-in for a gRPC internal stream listener.
 * Only library-internal code that nothing in the app starts uses it.
 */
package ac;

public interface j {
    void m(Throwable failure);
}
