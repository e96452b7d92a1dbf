/*
 * Compile-only stand-in for a Tink-style crypto library internal: a cipher engine factory.
 * Only library-internal code that nothing in the app starts uses it.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface EngineFactory {
    Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
