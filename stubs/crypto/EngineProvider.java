/*
 * Compile-only stand-in for a Tink-style crypto library internal: a cipher engine source.
 * Only library-internal code that nothing in the app starts uses it.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.NoSuchPaddingException;

public interface EngineProvider {
    Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
