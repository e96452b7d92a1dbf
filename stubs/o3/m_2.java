/*
 * Compile-only stand-in for a Glide internal: the model cache.
 * Only library-internal code that nothing in the app starts uses it.
 */
package o3;

public class m_2 {
    public m_2(long size) {
    }
}
