/*
 * Compile-only stand-in for a Firebase In-App Messaging module.
 * Only library-internal code that nothing in the app starts uses it.
 */
package storage;

public class StorageConfig {
}
