/*
 * Compile-only stand-in for a package-private internal of Firebase components (served, but with no public equivalent): the optional provider that is set once.
 * Only library-internal code that nothing in the app starts uses it.
 */
package components;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

public class DeferredProvider {
    public static final Provider EMPTY_PROVIDER = () -> null;

    public DeferredHandler handler;
    public volatile Provider delegate = EMPTY_PROVIDER;
}
