/*
 * Compile-only stand-in for a Firebase In-App Messaging executors module.
 * Only library-internal code that nothing in the app starts uses it.
 */
package sources;

import executors.ExecutorSet;

public class SourceFactory extends ExecutorSet {
}
