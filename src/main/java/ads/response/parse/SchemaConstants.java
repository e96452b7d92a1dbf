/*
 * Holds one shared ag1, built once when the class loads, from the STRING and MESSAGE types and
 * f7_2.p().
 */
package ads.response.parse;

import ads_mobile_sdk.ag1;
import ads_mobile_sdk.if3;

public abstract class SchemaConstants {
    static {
        ag1 schema = new ag1(if3.STRING, if3.MESSAGE, ads_mobile_sdk.f7_2.p());
        FIELD_SCHEMA = schema;
    }

    public static final ag1 FIELD_SCHEMA;
}
