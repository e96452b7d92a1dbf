/*
 * Compile-only stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse proto.
 * Only library-internal code that nothing in the app starts uses it.
 */
package campaign;

import com.google.protobuf.x_2;

public class FetchResponse {
    public long expiration;

    public static x_2 newBuilder() {
        return new x_2();
    }

    public static FetchResponse getDefaultInstance() {
        return new FetchResponse();
    }

    public static void setExpiration(FetchResponse response, long expiration) {
        response.expiration = expiration;
    }

    public long getExpiration() {
        return expiration;
    }

    public Object e(int method) {
        return new FetchResponseBuilder();
    }
}
