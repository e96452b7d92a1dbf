/*
 * Compile-only stand-in for a library store (owner unsure) that StoreFactory creates.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public interface Store {
}
