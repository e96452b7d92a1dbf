/*
 * Holds one shared ag1, created once when the class loads, from two STRING types and a string
 * value.
 */
package ads.response.parse;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.if3;

public abstract class EmptyConstants {
    static {
        ag1 schema = new ag1(if3.STRING, if3.STRING, "");
        EMPTY_SCHEMA = schema;
    }

    public static final ag1 EMPTY_SCHEMA;
}
