/*
 * Compile-only stand-in for an internal of the next-gen Google Mobile Ads SDK (not served; README names the ads stand-in). Only the app's copies of SDK internals use it, and nothing in the app reaches them.
 */
package ads_mobile_sdk;

import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** JSON helpers of the response parser. */
public final class de1 {
    private de1() {
    }

    public static JsonObject a(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    public static int a(JsonObject object, String key, int defaultValue) {
        JsonElement value = object.get(key);
        return value == null ? defaultValue : value.getAsInt();
    }

    public static boolean a(JsonObject object, String key, boolean defaultValue) {
        JsonElement value = object.get(key);
        return value == null ? defaultValue : value.getAsBoolean();
    }

    public static String a(JsonObject object, String key, String defaultValue) {
        JsonElement value = object.get(key);
        return value == null ? defaultValue : value.getAsString();
    }

    public static Bundle b(JsonObject object) {
        return new Bundle();
    }

    public static double c(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null ? 0.0 : value.getAsDouble();
    }

    public static JsonArray e(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }
}
