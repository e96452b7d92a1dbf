/*
 * Hides the soft keyboard of the activity behind a context; the search, preview and feedback
 * screens call it before they go on.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void hideSoftInput(Context context) {
        // Walks the wrapper chain down to an Activity, for example from a themed wrapper to the
        // activity it wraps.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // An application context, or any other chain without an activity, has no window to hide
        // input from.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focus = activity.getCurrentFocus();
        // With no focused view, the decor view's token still names the activity's window.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * logSearch, trackSearch and record only hide the keyboard and log nothing.
     */
    public static void logSearch(Context context) {
        hideSoftInput(context);
    }

    public static void trackSearch(Context context) {
        hideSoftInput(context);
    }

    public static void record(Context context) {
        hideSoftInput(context);
    }
}
