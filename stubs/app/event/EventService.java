/*
 * Compile-only stand-in for the measurement SDK's event-service interface (AppMeasurementSdk-style).
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface EventService {
    void clearConditionalUserProperty(String name);

    List getConditionalUserProperties(String origin, String name);

    String getAppInstanceId();

    String getCurrentScreenName();

    String getCurrentScreenId();

    String getGmpAppId();

    int getMaxUserProperties(String origin);

    Map getUserProperties(String origin, String name, boolean includeInternal);

    void logEvent(String origin, String name, Bundle params);

    void logEventInternal(String origin, String name, Bundle params);

    void setConditionalUserProperty(String name);

    void setDefaultEventParameters(Bundle params);

    long generateEventId();
}
