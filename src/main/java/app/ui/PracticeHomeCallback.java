/*
 * Holds a practice home fragment and a view as a ViewCallback; it declares no methods of its own,
 * so it only carries these two references.
 */
package app.ui;

import android.view.View;

import callback.ViewCallback;

import com.norrofen.lianzi.writing.PracticeHomeFragment;

/**
 * 练习首页回调
 */
public final class PracticeHomeCallback implements ViewCallback {
    public final PracticeHomeFragment fragment;
    public final View view;

    public PracticeHomeCallback(PracticeHomeFragment fragment,
                         View view) {
        this.fragment = fragment;
        this.view = view;
    }

}
