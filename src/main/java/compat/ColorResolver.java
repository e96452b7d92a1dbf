/*
 * Resolves colour resources.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    private ColorResolver() {
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    public static int resolveColor(Context context, int colorResId) {
        return getColor(context, colorResId);
    }
}
