/*
 * Compile-only stand-in for a Glide internal: the byte-array pool.
 * Only library-internal code that nothing in the app starts uses it.
 */
package l3;

public class f_2 {
    public Object e(int size, Class type) {
        return new byte[size];
    }

    public void j(Object array) {
    }
}
