/*
 * Shows short toast messages.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Alias of show: it only delegates, so both names post the same LENGTH_SHORT toast for the
     * given context.
     */
    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
