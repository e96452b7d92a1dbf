/*
 * Compile-only stand-in for Firebase In-App Messaging's ImpressionStorageClient.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

public class ImpressionStore {
    public ImpressionStorage storage;
}
