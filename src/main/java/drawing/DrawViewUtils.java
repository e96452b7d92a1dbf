/*
 * Clears a drawing view: a shown view fades out and is cleared when the fade ends
 * (ClearOnAnimationEndListener); a view that is not on screen is cleared at once.
 */
package drawing;

import android.view.animation.AlphaAnimation;

import com.norrofen.lianzi.writing.FingerDrawView;

import ui.util.ClearOnAnimationEndListener;

public final class DrawViewUtils {
    private DrawViewUtils() {
    }

    public static void clear(FingerDrawView view) {
        if (!view.isShown()) {
            view.clear();
            view.invalidate();
            return;
        }
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(200);
        fade.setAnimationListener(new ClearOnAnimationEndListener(view));
        view.startAnimation(fade);
    }
}
