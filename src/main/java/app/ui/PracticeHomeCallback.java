/*
 * Tab listener of the style sheet: the selected tab shows its panel in the sheet's view, and
 * the panel's selection highlights are placed once it has been laid out.
 */
package app.ui;

import android.view.View;

import app.inappmessaging.dispatch.DispatchRunnable;

import com.google.android.material.tabs.TabLayout;

import com.norrofen.lianzi.writing.PracticeHomeFragment;

/**
 * 练习首页回调
 */
public final class PracticeHomeCallback implements TabLayout.OnTabSelectedListener {
    public final PracticeHomeFragment fragment;
    public final View view;

    public PracticeHomeCallback(PracticeHomeFragment fragment,
                         View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        PracticeHomeFragment.showPanel(view, tab.getPosition());
        // The shown panel is laid out on the next pass; its highlights are placed after it.
        view.post(new DispatchRunnable(15, this, view));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
