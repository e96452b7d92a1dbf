/*
 * Compile-only stand-in for Firebase A/B Testing as Firebase In-App Messaging uses it (neither is served): a campaign's experiment payload.
 * Only library-internal code that nothing in the app starts uses it.
 */
package payloads;

public interface ExperimentPayload {
    String getExperimentId();

    String getVariantId();

    String getTriggerEvent();

    long getExperimentStartTimeMillis();

    long getTriggerTimeoutMillis();

    long getTimeToLiveMillis();
}
