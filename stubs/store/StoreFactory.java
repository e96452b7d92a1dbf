/*
 * Compile-only stand-in for a library factory of stores (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public interface StoreFactory {
    Store call();
}
