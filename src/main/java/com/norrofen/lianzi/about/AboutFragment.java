/*
 * Shows the about screen: initView fills the app_version text with the
 * app_version_format string and a fixed argument, and wires the icon and studio-name views to
 * AboutClickListener with indexes 0 and 1. versionTypeView is kept as a field so onResume can apply
 * the same CustomTextStore.shouldShowVersionType check again after initView has run. onResume also
 * sets tapCount back to 0.
 */
package com.norrofen.lianzi.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import aboutpage.AboutClickListener;

import com.norrofen.lianzi.main.BaseFragment;

import ef.CustomTextStore;

/**
 * Fragment for about version.
 */
public class AboutFragment extends BaseFragment {

    public TextView versionTypeView;
    /**
     * Starts at 0 and is set back to 0 on every onResume call.
     */
    public int tapCount = 0;

    @Override
    public final void onResume() {
        super.onResume();
        tapCount = 0;
        if (versionTypeView != null) {
            // INVISIBLE rather than GONE keeps the view's space in the layout while it is hidden.
            versionTypeView.setVisibility(
                    CustomTextStore.shouldShowVersionType(requireActivity()) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final int getLayoutResId() {
        return com.norrofen.lianzi.R.layout.fragment_about;
    }

    @Override
    public final void initView(View view) {
        requireActivity();
        ((TextView) view.findViewById(com.norrofen.lianzi.R.id.app_version)).setText(
                getString(com.norrofen.lianzi.R.string.app_version_format,
                        new Object[]{"2.4"}));

        versionTypeView = view.findViewById(com.norrofen.lianzi.R.id.version_type);
        if (versionTypeView != null) {
            versionTypeView.setVisibility(
                    CustomTextStore.shouldShowVersionType(requireActivity()) ? View.VISIBLE : View.INVISIBLE);
        }

        ((ImageView) view.findViewById(com.norrofen.lianzi.R.id.app_icon)).setOnClickListener(
                new AboutClickListener(this, 0));
        view.findViewById(com.norrofen.lianzi.R.id.studio_name).setOnClickListener(new AboutClickListener(this, 1));
    }
}
