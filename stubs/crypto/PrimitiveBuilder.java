/*
 * Compile-only stand-in for a Tink-style primitive builder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface PrimitiveBuilder {
    Object build(Object key, Object parameters) throws GeneralSecurityException;
}
