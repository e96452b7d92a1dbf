/*
 * Maps an ad format string to a w6_2 constant.
 */
package ads.response.parse;

import java.util.Locale;

public final class AdFormatParser {
    public static ads_mobile_sdk.w6_2 parseAdFormat(String adFormat) {
        String lowerCase = adFormat.toLowerCase(Locale.ROOT);
        // Only app_open_ad is matched regardless of case; any other value must exactly equal a
        // constant name, or valueOf throws IllegalArgumentException.
        if (lowerCase.equals("app_open_ad")) {
            return ads_mobile_sdk.w6_2.APP_OPEN;
        }
        return Enum.valueOf(ads_mobile_sdk.w6_2.class, adFormat);
    }
}
