/*
 * Dispatches clicks on the text chooser screen by a fixed index: 0, 1 and 2 select a tab, 3 calls
 * c() on the back-pressed dispatcher, and any other index opens the text search results screen on
 * top of the chooser.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

/**
 * 选择文本点击监听器
 */
public final class ChooseTextClickListener implements View.OnClickListener {
    public final int index;
    public final ChooseTextFragment fragment;

    public ChooseTextClickListener(ChooseTextFragment fragment,
                            int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ChooseTextFragment f = fragment;
        switch (index) {
            case 0:
                // Tapping the tab that is already active does nothing, so refreshList is not
                // called on repeated taps; otherwise the tab styles are updated before the list
                // refresh.
                if (f.tabMode != 0) {
                    f.tabMode = 0;
                    f.updateTabStyles();
                    f.refreshList();
                }
                return;
            case 1:
                if (f.tabMode != 1) {
                    f.tabMode = 1;
                    f.updateTabStyles();
                    f.refreshList();
                }
                return;
            case 2:
                if (f.tabMode != 2) {
                    f.tabMode = 2;
                    f.updateTabStyles();
                    f.refreshList();
                }
                return;
            case 3:
                f.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                FragmentManager tx = f.requireActivity().getSupportFragmentManager();
                FragmentTransaction at = tx.beginTransaction();
                at.setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right,
                        R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right);
                // The search screen is added over the container with right-slide animations whose
                // pop animations reuse the same resources. The back-stack entry is named
                // choose_text_search, so it can be popped by that name.
                TextSearchResultFragment fragment = new TextSearchResultFragment();
                at.add(R.id.container, fragment, null);
                at.addToBackStack("choose_text_search");
                at.commit();
                return;
        }
    }
}
