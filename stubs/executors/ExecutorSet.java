/*
 * Compile-only stand-in for Firebase In-App Messaging's executors module.
 * Only library-internal code that nothing in the app starts uses it.
 */
package executors;

public class ExecutorSet {
    public Object primary;
    public Object secondary;
    public Object tertiary;
}
