/*
 * Compile-only stand-in for a Tink-style primitive constructor.
 * Only library-internal code that nothing in the app starts uses it.
 */
package primitives;

import java.security.GeneralSecurityException;

import keys.SerializedKey;

public interface PrimitiveFactory {
    Object construct(SerializedKey key) throws GeneralSecurityException;
}
