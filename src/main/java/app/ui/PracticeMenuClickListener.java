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
                // Mode 0 is skipped entirely when there is no controller or q() returns false, so
                // no dialog or listeners are created.
                if (fragment.controller == null || !fragment.q()) {
                } else {
                    i7.f_2 bottomSheetDialog = new i7.f_2(fragment.T());
                    // A throwaway FrameLayout supplies layout parameters only, with attachToRoot
                    // false; the view is attached later by setContentView.
                    View inflate = LayoutInflater.from(fragment.T()).inflate(R.layout.bottom_sheet_practice_style_picker, new FrameLayout(fragment.T()), false);
                    TabLayout tabLayout = (TabLayout) inflate.findViewById(R.id_2.style_tabs);
                    // If the layout has no style_tabs view, tab setup, the tab callback and the
                    // initial panel are all skipped, but the option wiring below still runs.
                    if (tabLayout != null) {
                        ViewGroup viewGroup = tabLayout.d;
                        ArrayList arrayList = tabLayout.b;
                        // Each tab is inserted at the end; later tabs are renumbered and the indicator position follows them.
                        f8.f_2 strokeTab = tabLayout.e();
                        strokeTab.a(R.string.style_tab_stroke);
                        // Captured before insertion; only a tab added to an empty list is passed
                        // to g, so of the four tabs only the first gets that call.
                        boolean strokeWasFirst = arrayList.isEmpty();
                        // Appending at size() puts stroke at 0, character at 1, grid at 2 and more
                        // at 3 when the list starts empty.
                        int strokePosition = arrayList.size();
                        // Tabs from e() must report this TabLayout in d; any other owner throws
                        // before the list is changed.
                        if (strokeTab.d != tabLayout) {
                            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                        }
                        strokeTab.b = strokePosition;
                        arrayList.add(strokePosition, strokeTab);
                        int strokeCount = arrayList.size();
                        int strokeIndicator = -1;
                        // Because the tab goes at the end, count is position + 1, so this loop
                        // runs zero times and a_3 is then set to -1.
                        for (int i = strokePosition + 1; i < strokeCount; i++) {
                            if (((f8.f_2) arrayList.get(i)).b == tabLayout.a_3) {
                                strokeIndicator = i;
                            }
                            ((f8.f_2) arrayList.get(i)).b = i;
                        }
                        tabLayout.a_3 = strokeIndicator;
                        f8.h_2 strokeView = strokeTab.e;
                        // The new tab view is cleared of selected and activated state before it
                        // joins the strip.
                        strokeView.setSelected(false);
                        strokeView.setActivated(false);
                        int strokeIndex = strokeTab.b;
                        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
                        LinearLayout.LayoutParams strokeParams = new LinearLayout.LayoutParams(-2, -1);
                        // When C is 1 and z is 0 the width becomes 0 with weight 1, so the
                        // LinearLayout splits its width evenly, e.g. four tabs each take a
                        // quarter; otherwise each tab wraps its content.
                        if (tabLayout.C == 1 && tabLayout.z == 0) {
                            strokeParams.width = 0;
                            strokeParams.weight = 1.0f;
                        } else {
                            strokeParams.width = -2;
                            strokeParams.weight = 0.0f;
                        }
                        // Added at the tab's own index so the child order of d matches the order
                        // of list b.
                        viewGroup.addView(strokeView, strokeIndex, strokeParams);
                        if (strokeWasFirst) {
                            TabLayout strokeParent = strokeTab.d;
                            if (strokeParent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            strokeParent.g(strokeTab);
                        }
                        // The character, grid and more tabs repeat the stroke tab's steps exactly;
                        // a change to one block must be mirrored in the other three.
                        f8.f_2 characterTab = tabLayout.e();
                        characterTab.a(R.string.style_tab_character);
                        boolean characterWasFirst = arrayList.isEmpty();
                        int characterPosition = arrayList.size();
                        if (characterTab.d != tabLayout) {
                            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                        }
                        characterTab.b = characterPosition;
                        arrayList.add(characterPosition, characterTab);
                        int characterCount = arrayList.size();
                        int characterIndicator = -1;
                        for (int i = characterPosition + 1; i < characterCount; i++) {
                            if (((f8.f_2) arrayList.get(i)).b == tabLayout.a_3) {
                                characterIndicator = i;
                            }
                            ((f8.f_2) arrayList.get(i)).b = i;
                        }
                        tabLayout.a_3 = characterIndicator;
                        f8.h_2 characterView = characterTab.e;
                        characterView.setSelected(false);
                        characterView.setActivated(false);
                        int characterIndex = characterTab.b;
                        LinearLayout.LayoutParams characterParams = new LinearLayout.LayoutParams(-2, -1);
                        if (tabLayout.C == 1 && tabLayout.z == 0) {
                            characterParams.width = 0;
                            characterParams.weight = 1.0f;
                        } else {
                            characterParams.width = -2;
                            characterParams.weight = 0.0f;
                        }
                        viewGroup.addView(characterView, characterIndex, characterParams);
                        if (characterWasFirst) {
                            TabLayout characterParent = characterTab.d;
                            if (characterParent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            characterParent.g(characterTab);
                        }
                        f8.f_2 gridTab = tabLayout.e();
                        gridTab.a(R.string.grid);
                        boolean gridWasFirst = arrayList.isEmpty();
                        int gridPosition = arrayList.size();
                        if (gridTab.d != tabLayout) {
                            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                        }
                        gridTab.b = gridPosition;
                        arrayList.add(gridPosition, gridTab);
                        int gridCount = arrayList.size();
                        int gridIndicator = -1;
                        for (int i = gridPosition + 1; i < gridCount; i++) {
                            if (((f8.f_2) arrayList.get(i)).b == tabLayout.a_3) {
                                gridIndicator = i;
                            }
                            ((f8.f_2) arrayList.get(i)).b = i;
                        }
                        tabLayout.a_3 = gridIndicator;
                        f8.h_2 gridView = gridTab.e;
                        gridView.setSelected(false);
                        gridView.setActivated(false);
                        int gridIndex = gridTab.b;
                        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(-2, -1);
                        if (tabLayout.C == 1 && tabLayout.z == 0) {
                            gridParams.width = 0;
                            gridParams.weight = 1.0f;
                        } else {
                            gridParams.width = -2;
                            gridParams.weight = 0.0f;
                        }
                        viewGroup.addView(gridView, gridIndex, gridParams);
                        if (gridWasFirst) {
                            TabLayout gridParent = gridTab.d;
                            if (gridParent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            gridParent.g(gridTab);
                        }
                        f8.f_2 moreTab = tabLayout.e();
                        moreTab.a(R.string.style_tab_more);
                        boolean moreWasFirst = arrayList.isEmpty();
                        int morePosition = arrayList.size();
                        if (moreTab.d != tabLayout) {
                            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                        }
                        moreTab.b = morePosition;
                        arrayList.add(morePosition, moreTab);
                        int moreCount = arrayList.size();
                        int moreIndicator = -1;
                        for (int i = morePosition + 1; i < moreCount; i++) {
                            if (((f8.f_2) arrayList.get(i)).b == tabLayout.a_3) {
                                moreIndicator = i;
                            }
                            ((f8.f_2) arrayList.get(i)).b = i;
                        }
                        tabLayout.a_3 = moreIndicator;
                        f8.h_2 moreView = moreTab.e;
                        moreView.setSelected(false);
                        moreView.setActivated(false);
                        int moreIndex = moreTab.b;
                        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(-2, -1);
                        if (tabLayout.C == 1 && tabLayout.z == 0) {
                            moreParams.width = 0;
                            moreParams.weight = 1.0f;
                        } else {
                            moreParams.width = -2;
                            moreParams.weight = 0.0f;
                        }
                        viewGroup.addView(moreView, moreIndex, moreParams);
                        if (moreWasFirst) {
                            TabLayout moreParent = moreTab.d;
                            if (moreParent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            moreParent.g(moreTab);
                        }
                        PracticeHomeCallback practiceHomeCallback = new PracticeHomeCallback(fragment, inflate);
                        // The callback goes into L only when that list does not already contain
                        // it, so no duplicate entry is added.
                        ArrayList arrayList2 = tabLayout.L;
                        if (!arrayList2.contains(practiceHomeCallback)) {
                            arrayList2.add(practiceHomeCallback);
                        }
                        // Panel 0 is shown before the first tab goes to g, matching the stroke tab
                        // appended first.
                        PracticeHomeFragment.showPanel(inflate, 0);
                        // Guarded by getTabCount so an empty layout yields null instead of an
                        // index error; after the four appends this is the stroke tab.
                        f8.f_2 tabAt = tabLayout.getTabCount() <= 0 ? null : (f8.f_2) arrayList.get(0);
                        if (tabAt != null) {
                            TabLayout firstParent = tabAt.d;
                            if (firstParent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            firstParent.g(tabAt);
                        }
                    }
                    // The last argument groups options: 0 for the three brush choices, 2 for the
                    // three stroke widths; the second argument picks 0, 1 or 2 within the group.
                    PracticeOptionClickListener brushBitmapListener = new PracticeOptionClickListener(fragment, 0, inflate, 0);
                    View brushBitmapOption = inflate.findViewById(R.id_2.style_option_brush_bitmap);
                    // Each option is wired only if the layout has it, so a missing view leaves
                    // that choice inert rather than throwing.
                    if (brushBitmapOption != null) {
                        brushBitmapOption.setOnClickListener(brushBitmapListener);
                    }
                    PracticeOptionClickListener smoothPenListener = new PracticeOptionClickListener(fragment, 1, inflate, 0);
                    View smoothPenOption = inflate.findViewById(R.id_2.style_option_brush_smooth_pen);
                    if (smoothPenOption != null) {
                        smoothPenOption.setOnClickListener(smoothPenListener);
                    }
                    PracticeOptionClickListener dryBrushListener = new PracticeOptionClickListener(fragment, 2, inflate, 0);
                    View dryBrushOption = inflate.findViewById(R.id_2.style_option_brush_dry_brush);
                    if (dryBrushOption != null) {
                        dryBrushOption.setOnClickListener(dryBrushListener);
                    }
                    PracticeOptionClickListener strokeThinListener = new PracticeOptionClickListener(fragment, 0, inflate, 2);
                    View strokeThinOption = inflate.findViewById(R.id_2.style_option_stroke_thin);
                    if (strokeThinOption != null) {
                        strokeThinOption.setOnClickListener(strokeThinListener);
                    }
                    PracticeOptionClickListener strokeMedianListener = new PracticeOptionClickListener(fragment, 1, inflate, 2);
                    View strokeMedianOption = inflate.findViewById(R.id_2.style_option_stroke_median);
                    if (strokeMedianOption != null) {
                        strokeMedianOption.setOnClickListener(strokeMedianListener);
                    }
                    PracticeOptionClickListener strokeBoldListener = new PracticeOptionClickListener(fragment, 2, inflate, 2);
                    View strokeBoldOption = inflate.findViewById(R.id_2.style_option_stroke_bold);
                    if (strokeBoldOption != null) {
                        strokeBoldOption.setOnClickListener(strokeBoldListener);
                    }
                    // The boolean is false for the solid font option and true for the outline
                    // option.
                    FontStrokeClickListener solidFontListener = new FontStrokeClickListener(fragment, false, inflate);
                    View solidFontOption = inflate.findViewById(R.id_2.style_option_font_solid);
                    if (solidFontOption != null) {
                        solidFontOption.setOnClickListener(solidFontListener);
                    }
                    FontStrokeClickListener outlineFontListener = new FontStrokeClickListener(fragment, true, inflate);
                    View outlineFontOption = inflate.findViewById(R.id_2.style_option_font_outline);
                    if (outlineFontOption != null) {
                        outlineFontOption.setOnClickListener(outlineFontListener);
                    }
                    // Grid codes do not follow layout order: none 0, tian 2, mi 3, mi_circle 5,
                    // huigong 6, jing 4, and 1 is not bound here, so keep each value with its
                    // view.
                    fragment.bindClick(inflate, R.id_2.style_option_grid_none, 0);
                    fragment.bindClick(inflate, R.id_2.style_option_grid_tian, 2);
                    fragment.bindClick(inflate, R.id_2.style_option_grid_mi, 3);
                    fragment.bindClick(inflate, R.id_2.style_option_grid_mi_circle, 5);
                    fragment.bindClick(inflate, R.id_2.style_option_grid_huigong, 6);
                    fragment.bindClick(inflate, R.id_2.style_option_grid_jing, 4);
                    SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id_2.more_auto_switch_word);
                    View intervalRow = inflate.findViewById(R.id_2.more_auto_switch_interval_row);
                    TextView textView = (TextView) inflate.findViewById(R.id_2.more_switch_time_text);
                    TextView textView2 = (TextView) inflate.findViewById(R.id_2.more_switch_time_current_value);
                    SwitchCompat switchCompat2 = (SwitchCompat) inflate.findViewById(R.id_2.more_auto_save_picture);
                    // All five views must exist; if any is missing, neither switch is loaded or
                    // wired.
                    if (switchCompat != null && intervalRow != null && textView != null && textView2 != null && switchCompat2 != null) {
                        // A missing preference reads as false, so auto switching starts off and
                        // the interval row starts disabled.
                        boolean z = PreferenceManager.getDefaultSharedPreferences(fragment.T()).getBoolean("auto_switch_to_next_word", false);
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
                        switchCompat2.setChecked(PreferenceManager.getDefaultSharedPreferences(fragment.T()).getBoolean("auto_save_picture", false));
                        // Kind 0 of CheckedChangeDispatcher writes auto_save_picture, the same key
                        // read just above.
                        switchCompat2.setOnCheckedChangeListener(new CheckedChangeDispatcher(0, fragment));
                    }
                    // Called only after all listeners are set, with the same inflated view.
                    fragment.applyStyleSelection(inflate);
                    // Give the panel container the height of the tallest panel so switching tabs keeps the sheet size.
                    View panelContainer = inflate.findViewById(R.id_2.style_panel_container);
                    if (panelContainer != null) {
                        // Panels are measured at the full screen width rather than the dialog
                        // width.
                        int widthPixels = fragment.T().getResources().getDisplayMetrics().widthPixels;
                        // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so each panel
                        // reports its natural height at that width.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(widthPixels, 1073741824);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        int maxHeight = 0;
                        // The loop reads the first four entries of panelIds, so that array must
                        // hold at least four.
                        for (int i = 0; i < 4; i++) {
                            View panel = inflate.findViewById(PracticeHomeFragment.panelIds[i]);
                            if (panel != null) {
                                int visibility = panel.getVisibility();
                                // Made VISIBLE just for the measure, then restored, so only the
                                // panel that showPanel chose stays shown.
                                panel.setVisibility(0);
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
                practiceController.animationsEnabled = !practiceController.animationsEnabled;
                // Text visibility is refreshed for the new flag before the callback hears about
                // it.
                practiceController.updateTextVisibility(true);
                androidx.fragment.app.u_2 callbackFragment = practiceController.callback;
                // The flag has already flipped when callback is null; only the notification is
                // skipped. A non-null callback must implement BooleanCallback or the cast throws.
                if (callbackFragment == null) {
                    return;
                }
                ((BooleanCallback) callbackFragment).onValueChanged(practiceController.animationsEnabled);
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
                String str = practiceController3.fullText;
                Bundle bundle = new Bundle();
                // The controller's fullText is stored under currentText; a null fullText is stored
                // as null.
                bundle.putString("currentText", str);
                // The bundle is handed over with W before the chooser is opened.
                chooseTextFragment.W(bundle);
                practiceController3.openChooserFragment(chooseTextFragment);
                return;
        }
    }
}
