/*
 * Compile-only stand-in for firebase-common's merged LibraryVersionComponent.VersionExtractor.
 * Only library-internal code that nothing in the app starts uses it.
 */
package platform;

public class VersionExtractor {
    public int kind;
}
