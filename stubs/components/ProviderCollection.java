/*
 * Compile-only stand-in for a package-private internal of Firebase components (served, but with no public equivalent): the lazily filled set of provided values.
 * Only library-internal code that nothing in the app starts uses it.
 */
package components;

import com.google.firebase.inject.Provider;
import java.util.Set;

public class ProviderCollection {
    public volatile Set values;
    public volatile Set<Provider> pendingProviders;
}
