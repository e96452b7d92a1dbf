/*
 * Runnable that calls the container fragment's animateModeIndicator with the stored flag and
 * false, so that the call can be posted and run later.
 */
package app.ui;

import com.norrofen.lianzi.writing.PracticeContainerFragment;

/**
 * 延迟模式刷新
 */
public final class DelayedModeRefresh implements Runnable {
    public final boolean enabled;
    public final PracticeContainerFragment fragment;

    public DelayedModeRefresh(PracticeContainerFragment fragment,
                       boolean enabled) {
        this.enabled = enabled;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.animateModeIndicator(enabled, false);
    }
}
