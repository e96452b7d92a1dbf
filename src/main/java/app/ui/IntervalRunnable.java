/*
 * Posted work that refreshes a selection highlight inside the given view of a
 * PracticeHomeFragment.
 */
package app.ui;

import android.preference.PreferenceManager;
import android.view.View;

import com.norrofen.lianzi.writing.PracticeHomeFragment;

/**
 * kind 为 0 时按保存的切换间隔刷新选中项（updateIntervalSelection），否则刷新样式选中状态（applyStyleSelection）。
 */
public final class IntervalRunnable implements Runnable {
    public final int kind;
    public final PracticeHomeFragment fragment;
    public final View view;
    public IntervalRunnable(PracticeHomeFragment fragment, View view, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PracticeHomeFragment fragment = this.fragment;
                // A missing switch_interval counts as 1200, the same millisecond unit
                // DurationClickListener writes from intervalDurationsMs. intervalIndex turns that
                // value into the option position to highlight.
                int i = PracticeHomeFragment.intervalIndex(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getLong("switch_interval", 1200L));
                fragment.updateIntervalSelection(view, i);
                return;
            }
            default: {
                this.fragment.applyStyleSelection(view);
                return;
            }
        }
    }
}
