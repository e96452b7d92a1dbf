/*
 * Compile-only stand-in for Firebase A/B Testing as Firebase In-App Messaging uses it (neither is served): the experiment activator.
 * Only library-internal code that nothing in the app starts uses it.
 */
package experiments;

import abt.AbtException;
import abt.AbtExperimentInfo;

public interface AbTesting {
    void activateExperiment(AbtExperimentInfo info) throws AbtException;
}
