/*
 * Clears a FingerDrawView once an animation ends and requests a redraw so the cleared state shows;
 * start and repeat events are ignored.
 */
package ui.util;

import android.view.animation.Animation;

import com.norrofen.lianzi.writing.FingerDrawView;

public final class ClearOnAnimationEndListener implements Animation.AnimationListener {
   public final FingerDrawView view;

   public ClearOnAnimationEndListener(FingerDrawView view) {
      this.view = view;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      FingerDrawView target = this.view;
      // clear runs before invalidate so the redraw sees the emptied view.
      target.clear();
      target.invalidate();
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
