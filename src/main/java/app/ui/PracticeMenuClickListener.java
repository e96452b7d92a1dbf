/*
 * Handles taps on the practice screen's menu actions, with the behavior chosen by a mode fixed at
 * construction. Mode 0 inflates bottom_sheet_practice_style_picker and adds four tabs to its
 * TabLayout. It then wires every option view to listeners that call back into the
 * PracticeHomeFragment, loads two switches from default SharedPreferences, sizes the panel
 * container and shows the result in a dialog. Mode 1 flips the controller's animation flag and
 * reports it, mode 2 opens the font chooser, and any other mode opens the text chooser seeded with
 * the current text. Every mode reads fragment.controller at click time and stops while it is null.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.purchase.ActionClickListener;

import com.google.android.material.tabs.TabLayout;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.font.ChooseFontFragment;
import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.PracticeHomeFragment;

import java.util.ArrayList;

public final class PracticeMenuClickListener implements View.OnClickListener {
    /**
     * Set once per listener; 0, 1 and 2 select fixed actions and every other value falls through
     * to the text-chooser branch.
     */
    public final int mode;
    public final PracticeHomeFragment fragment;

    public PracticeMenuClickListener(PracticeHomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PracticeHomeFragment fragment = this.fragment;
                // Mode 0 is skipped entirely when there is no controller or isAdded() returns false, so
                // no dialog or listeners are created.
                if (fragment.controller == null || !fragment.isAdded()) {
                } else {
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext());
                    // A throwaway FrameLayout supplies layout parameters only, with attachToRoot
                    // false; the view is attached later by setContentView.
                    View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.bottom_sheet_practice_style_picker, new FrameLayout(fragment.requireContext()), false);
                    TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id.style_tabs);
                    // If the layout has no style_tabs view, tab setup, the tab callback and the
                    // initial panel are all skipped, but the option wiring below still runs.
                    if (tabLayout != null) {
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.style_tab_stroke));
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.style_tab_character));
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.grid));
                        tabLayout.addTab(tabLayout.newTab().setText(R.string.style_tab_more));
                        tabLayout.addOnTabSelectedListener(new PracticeHomeCallback(fragment, inflate));
                        // Panel 0 is shown before the stroke tab is selected.
                        PracticeHomeFragment.showPanel(inflate, 0);
                        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
                        if (tabAt != null) {
                            tabAt.select();
                        }
                    }
                    // The last argument groups options: 0 for the three brush choices, 2 for the
                    // three stroke widths; the second argument picks 0, 1 or 2 within the group.
                    PracticeOptionClickListener brushBitmapListener = new PracticeOptionClickListener(fragment, 0, inflate, 0);
                    View brushBitmapOption = inflate.findViewById(R.id.style_option_brush_bitmap);
                    // Each option is wired only if the layout has it, so a missing view leaves
                    // that choice inert rather than throwing.
                    if (brushBitmapOption != null) {
                        brushBitmapOption.setOnClickListener(brushBitmapListener);
                    }
                    PracticeOptionClickListener smoothPenListener = new PracticeOptionClickListener(fragment, 1, inflate, 0);
                    View smoothPenOption = inflate.findViewById(R.id.style_option_brush_smooth_pen);
                    if (smoothPenOption != null) {
                        smoothPenOption.setOnClickListener(smoothPenListener);
                    }
                    PracticeOptionClickListener dryBrushListener = new PracticeOptionClickListener(fragment, 2, inflate, 0);
                    View dryBrushOption = inflate.findViewById(R.id.style_option_brush_dry_brush);
                    if (dryBrushOption != null) {
                        dryBrushOption.setOnClickListener(dryBrushListener);
                    }
                    PracticeOptionClickListener strokeThinListener = new PracticeOptionClickListener(fragment, 0, inflate, 2);
                    View strokeThinOption = inflate.findViewById(R.id.style_option_stroke_thin);
                    if (strokeThinOption != null) {
                        strokeThinOption.setOnClickListener(strokeThinListener);
                    }
                    PracticeOptionClickListener strokeMedianListener = new PracticeOptionClickListener(fragment, 1, inflate, 2);
                    View strokeMedianOption = inflate.findViewById(R.id.style_option_stroke_median);
                    if (strokeMedianOption != null) {
                        strokeMedianOption.setOnClickListener(strokeMedianListener);
                    }
                    PracticeOptionClickListener strokeBoldListener = new PracticeOptionClickListener(fragment, 2, inflate, 2);
                    View strokeBoldOption = inflate.findViewById(R.id.style_option_stroke_bold);
                    if (strokeBoldOption != null) {
                        strokeBoldOption.setOnClickListener(strokeBoldListener);
                    }
                    // The boolean is false for the solid font option and true for the outline
                    // option.
                    FontStrokeClickListener solidFontListener = new FontStrokeClickListener(fragment, false, inflate);
                    View solidFontOption = inflate.findViewById(R.id.style_option_font_solid);
                    if (solidFontOption != null) {
                        solidFontOption.setOnClickListener(solidFontListener);
                    }
                    FontStrokeClickListener outlineFontListener = new FontStrokeClickListener(fragment, true, inflate);
                    View outlineFontOption = inflate.findViewById(R.id.style_option_font_outline);
                    if (outlineFontOption != null) {
                        outlineFontOption.setOnClickListener(outlineFontListener);
                    }
                    // Grid codes do not follow layout order: none 0, tian 2, mi 3, mi_circle 5,
                    // huigong 6, jing 4, and 1 is not bound here, so keep each value with its
                    // view.
                    fragment.bindClick(inflate, R.id.style_option_grid_none, 0);
                    fragment.bindClick(inflate, R.id.style_option_grid_tian, 2);
                    fragment.bindClick(inflate, R.id.style_option_grid_mi, 3);
                    fragment.bindClick(inflate, R.id.style_option_grid_mi_circle, 5);
                    fragment.bindClick(inflate, R.id.style_option_grid_huigong, 6);
                    fragment.bindClick(inflate, R.id.style_option_grid_jing, 4);
                    SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.more_auto_switch_word);
                    View intervalRow = inflate.findViewById(R.id.more_auto_switch_interval_row);
                    TextView textView = (TextView) inflate.findViewById(R.id.more_switch_time_text);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.more_switch_time_current_value);
                    SwitchCompat switchCompat2 = (SwitchCompat) inflate.findViewById(R.id.more_auto_save_picture);
                    // All five views must exist; if any is missing, neither switch is loaded or
                    // wired.
                    if (switchCompat != null && intervalRow != null && textView != null && textView2 != null && switchCompat2 != null) {
                        // A missing preference reads as false, so auto switching starts off and
                        // the interval row starts disabled.
                        boolean z = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("auto_switch_to_next_word", false);
                        switchCompat.setChecked(z);
                        fragment.bindIntervalSummary(textView2);
                        // This enable rule matches the one AutoSwitchCheckListener applies on
                        // later toggles: when off, the row is unclickable, unfocusable and drawn
                        // at half alpha, so the two places must stay in sync.
                        intervalRow.setEnabled(z);
                        intervalRow.setClickable(z);
                        intervalRow.setFocusable(z);
                        intervalRow.setAlpha(z ? 1.0f : 0.5f);
                        textView.setEnabled(z);
                        textView2.setEnabled(z);
                        // Interval row taps go to ActionClickListener with code 2, passing the
                        // current-value label.
                        intervalRow.setOnClickListener(new ActionClickListener(2, fragment, textView2));
                        // Toggling saves the preference and reapplies the enable rule to these
                        // three views.
                        switchCompat.setOnCheckedChangeListener(new AutoSwitchCheckListener(fragment, intervalRow, textView, textView2));
                        switchCompat2.setChecked(PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("auto_save_picture", false));
                        // Kind 0 of CheckedChangeDispatcher writes auto_save_picture, the same key
                        // read just above.
                        switchCompat2.setOnCheckedChangeListener(new CheckedChangeDispatcher(0, fragment));
                    }
                    // Called only after all listeners are set, with the same inflated view.
                    fragment.applyStyleSelection(inflate);
                    // Give the panel container the height of the tallest panel so switching tabs keeps the sheet size.
                    View panelContainer = inflate.findViewById(R.id.style_panel_container);
                    if (panelContainer != null) {
                        // Panels are measured at the full screen width rather than the dialog
                        // width.
                        int widthPixels = fragment.requireContext().getResources().getDisplayMetrics().widthPixels;
                        // Each panel reports its natural height at that width.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, View.MeasureSpec.EXACTLY);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int maxHeight = 0;
                        // The loop reads the first four entries of panelIds, so that array must
                        // hold at least four.
                        for (int i = 0; i < 4; i++) {
                            View panel = inflate.findViewById(PracticeHomeFragment.panelIds[i]);
                            if (panel != null) {
                                int visibility = panel.getVisibility();
                                // Made VISIBLE just for the measure, then restored, so only the
                                // panel that showPanel chose stays shown.
                                panel.setVisibility(View.VISIBLE);
                                panel.measure(widthSpec, heightSpec);
                                int measuredHeight = panel.getMeasuredHeight();
                                panel.setVisibility(visibility);
                                // Example: heights 300, 420, 0 and 380 give 420.
                                maxHeight = Math.max(maxHeight, measuredHeight);
                            }
                        }
                        // If every panel is missing or measures 0, the container keeps its layout
                        // height.
                        if (maxHeight > 0) {
                            ViewGroup.LayoutParams containerParams = panelContainer.getLayoutParams();
                            // Without layout params the height is left unchanged.
                            if (containerParams != null) {
                                containerParams.height = maxHeight;
                                panelContainer.setLayoutParams(containerParams);
                            }
                        }
                    }
                    // Content is set only after sizing, so the dialog opens at its final height.
                    bottomSheetDialog.setContentView(inflate);
                    bottomSheetDialog.show();
                    // Posted to the view, so it runs later on the main thread rather than inside
                    // this click.
                    inflate.post(new IntervalRunnable(fragment, inflate, 1));
                }
                return;
            case 1:
                PracticeController practiceController = this.fragment.controller;
                if (practiceController == null) {
                    return;
                }
                // The running character animation is cancelled before the flag flips, so nothing
                // keeps animating under the old setting.
                practiceController.cancelCharAnimation();
                practiceController.traceVisible = !practiceController.traceVisible;
                // Text visibility is refreshed for the new flag before the callback hears about
                // it.
                practiceController.updateTextVisibility(true);
                androidx.fragment.app.Fragment callbackFragment = practiceController.callback;
                // The flag has already flipped when callback is null; only the notification is
                // skipped. A non-null callback must implement BooleanCallback or the cast throws.
                if (callbackFragment == null) {
                    return;
                }
                ((BooleanCallback) callbackFragment).onValueChanged(practiceController.traceVisible);
                return;
            case 2:
                PracticeController practiceController2 = this.fragment.controller;
                if (practiceController2 == null) {
                    return;
                }
                // A fresh font chooser is built on every tap.
                practiceController2.openChooserFragment(new ChooseFontFragment());
                return;
            default:
                PracticeController practiceController3 = this.fragment.controller;
                if (practiceController3 == null) {
                    return;
                }
                // Reached for any mode other than 0, 1 or 2.
                ChooseTextFragment chooseTextFragment = new ChooseTextFragment();
                String str = practiceController3.sourceText;
                Bundle bundle = new Bundle();
                // The controller's sourceText is stored under currentText; a null sourceText is stored
                // as null.
                bundle.putString("currentText", str);
                // The bundle is handed over with setArguments before the chooser is opened.
                chooseTextFragment.setArguments(bundle);
                practiceController3.openChooserFragment(chooseTextFragment);
                return;
        }
    }
}
