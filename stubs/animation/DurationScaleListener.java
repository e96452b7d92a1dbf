/*
 * Compile-only stand-in for a newer androidx.dynamicanimation AnimationHandler internal (the served 1.0.0 has no duration scale): the duration-scale listener.
 * Only library-internal code that nothing in the app starts uses it.
 */
package animation;

import android.animation.ValueAnimator;

public class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    @Override
    public void onChanged(float scale) {
    }
}
