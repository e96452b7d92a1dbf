/*
 * Compile-only stand-in for Firebase A/B Testing as Firebase In-App Messaging uses it (neither is served): the in-app messaging experiment manager.
 * Only library-internal code that nothing in the app starts uses it.
 */
package experiments;

public class ExperimentManager {
    public AbTesting abTesting;
}
