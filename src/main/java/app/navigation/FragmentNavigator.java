/*
 * Small static helpers shared by the app's screens: short messages (one toast at a time), the
 * loading overlay shown while a server request starts, and name formatting for the install record.
 */
package app.navigation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.Toast;

public final class FragmentNavigator {
    /** The last toast shown; a new message cancels it first. */
    public static Toast lastToast;
    /** The loading overlay opened by openLogin, if any. */
    public static Dialog overlay;

    private FragmentNavigator() {
    }

    /** Shows a short message, replacing the one still on screen. */
    public static void showToast(Context context, String message) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        (lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)).show();
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    /** Shows a loading overlay over the given activity while a request starts. */
    public static void openLogin(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        closeOverlay();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(true);
        dialog.show();
        overlay = dialog;
    }

    /** Closes the loading overlay. */
    public static void closeOverlay() {
        if (overlay != null) {
            if (overlay.isShowing()) {
                overlay.dismiss();
            }
            overlay = null;
        }
    }

    /** Upper-cases the first letter: "samsung" becomes "Samsung". */
    public static String formatName(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        char first = name.charAt(0);
        return Character.isUpperCase(first) ? name : Character.toUpperCase(first) + name.substring(1);
    }
}
