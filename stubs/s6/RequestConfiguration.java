/*
 * Stand-in for the next-gen Google Mobile Ads SDK, which no registry serves (README names it).
 * Global settings applied to every ad request.
 */
package s6;

import java.util.List;

public final class RequestConfiguration {
    public final MaxAdContentRating maxAdContentRating;
    public final List<String> testDeviceIds;
    public final ConsentLevel consentLevel;

    public RequestConfiguration(MaxAdContentRating maxAdContentRating, List<String> testDeviceIds, ConsentLevel consentLevel) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.consentLevel = consentLevel;
    }
}
