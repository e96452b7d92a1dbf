/*
 * Compile-only stand-in for Firebase A/B Testing as Firebase In-App Messaging uses it (neither is served): one experiment's description.
 * Only library-internal code that nothing in the app starts uses it.
 */
package abt;

import java.util.Date;

public class AbtExperimentInfo {
    public AbtExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime,
            long triggerTimeoutMillis, long timeToLiveMillis) {
    }
}
