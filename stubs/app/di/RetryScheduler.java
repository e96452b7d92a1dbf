/*
 * Compile-only stand-in for a Firebase In-App Messaging module holder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.di;

public class RetryScheduler {
    public Object appHandle;
    public Object identityService;
    public Object clock;
    public Object layoutConfig;
    public Object message;
    public Object application;
}
