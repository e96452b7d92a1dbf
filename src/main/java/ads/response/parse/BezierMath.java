/*
 * Small arithmetic, bundle and text helpers used by the drawing code, analytics and logs.
 */
package ads.response.parse;

import android.os.Bundle;

public final class BezierMath {
    private BezierMath() {
    }

    /** (a - b) * t + c; interpolate(end, start, t, start) is the point at fraction t. */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** (a - b) * weight + acc. */
    public static float addWeightedDelta(float a, float b, float weight, float acc) {
        return (a - b) * weight + acc;
    }

    /** A bundle holding one string. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** prefix + number + suffix, left open for more appends. */
    public static StringBuilder builderOf(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }
}
