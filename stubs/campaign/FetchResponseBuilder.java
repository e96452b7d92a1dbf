/*
 * Compile-only stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse.Builder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package campaign;

import com.google.protobuf.x_2;

public class FetchResponseBuilder extends x_2 {
}
