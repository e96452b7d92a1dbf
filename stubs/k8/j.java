/*
 * Compile-only stand-in for Guava's package-private multimap value-collection factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package k8;

import java.util.ArrayList;
import java.util.Collection;

public final class j {
    public static Collection a() {
        return new ArrayList();
    }
}
