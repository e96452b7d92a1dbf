/*
 * Compile-only stand-in for a Play services tasks internal completion callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package q6;

public interface b_2 {
    void a();
}
