/*
 * Compile-only stand-in for Firebase In-App Messaging's CampaignImpressionList proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package campaign;

import com.google.protobuf.Internal;
import com.google.protobuf.x_2;

public class ImpressionList {
    public Internal.ProtobufList impressions;

    public static x_2 newBuilder() {
        return new x_2();
    }

    public static x_2 toBuilder(ImpressionList list) {
        return new x_2();
    }

    public Internal.ProtobufList getImpressions() {
        return impressions;
    }

    public static void addImpression(ImpressionList list, CampaignImpression impression) {
    }
}
