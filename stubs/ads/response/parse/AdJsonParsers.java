/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads.response.parse;

import ads_mobile_sdk.pn2;
import ads_mobile_sdk.q7_2;
import ads_mobile_sdk.w01;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class AdJsonParsers {
    private AdJsonParsers() {
    }

    /** Where parse failures are recorded. */
    public static final class Report {
        public final List messages = new ArrayList();
    }

    public static Report errorReport(Throwable error, Throwable cause) {
        return new Report();
    }

    public static q7_2 parseAdEventValue(JsonObject object) {
        return new q7_2();
    }

    public static pn2 parseSafeBrowsing(JsonObject object) {
        return new pn2();
    }

    public static w01 parseAdContent(JsonObject object) {
        w01 content = new w01();
        content.c = object;
        return content;
    }
}
