/*
 * Compile-only stand-in for Firebase installations' InstallationIdResult.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

public class InstallationResult {
    public String id;
    public Token token = new Token();

    public static class Token {
        public String value;
    }
}
