/*
 * Routes clicks from the practice container's controls to the fragment by a fixed mode code: 0
 * calls drawerLayout.r(), 1 and 2 both toggle focus mode, 3 switches to practice, and any other
 * code switches to free writing.
 */
package app.ui;

import android.view.View;

import com.norrofen.lianzi.writing.PracticeContainerFragment;

/**
 * 训练模式点击监听器
 */
public final class PracticeModeClickListener implements View.OnClickListener {
    public final int mode;
    public final PracticeContainerFragment fragment;

    public PracticeModeClickListener(PracticeContainerFragment fragment,
                              int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PracticeContainerFragment f = fragment;
        switch (mode) {
            case 0:
                f.drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
                break;
            case 1:
                f.toggleFocusMode();
                break;
            case 2:
                f.toggleFocusMode();
                break;
            case 3:
                // A switch runs only when the target tag differs from currentModeTag, so repeated
                // taps neither swap fragments nor log again. The tag is set first, then the
                // fragments are swapped, the selector is updated, focus mode is re-applied and the
                // switch is logged.
                if (!"tag_practice".equals(f.currentModeTag)) {
                    f.currentModeTag = "tag_practice";
                    f.swapFragments("tag_practice", "tag_freewriting");
                    f.setModeSelected(false, true);
                    f.syncFocusModeToFragments();
                    f.logModeSwitch("practice");
                }
                break;
            default:
                if (!"tag_freewriting".equals(f.currentModeTag)) {
                    f.currentModeTag = "tag_freewriting";
                    f.swapFragments("tag_freewriting", "tag_practice");
                    f.setModeSelected(true, true);
                    f.syncFocusModeToFragments();
                    f.logModeSwitch("freewriting");
                }
                break;
        }
    }
}
