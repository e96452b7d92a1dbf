/*
 * Compile-only stand-in for Firebase In-App Messaging's FetchEligibleCampaignsRequest proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package campaign;

import com.google.protobuf.x_2;

import signals.ClientSignals;

public class FetchRequest {
    public static x_2 newBuilder() {
        return new x_2();
    }

    public static FetchRequest getDefaultInstance() {
        return new FetchRequest();
    }

    public static void setProjectNumber(FetchRequest request, String value) {
    }

    public static void addAllImpressions(FetchRequest request, Iterable impressions) {
    }

    public static void setClientSignals(FetchRequest request, ClientSignals signals) {
    }

    public static void setClientApp(FetchRequest request, ClientApp app) {
    }
}
