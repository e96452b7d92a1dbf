/*
 * Builds the writing-practice screen. It inflates the layout, tints the toolbar icons and gives
 * each menu button its own indexed listener. It then creates a PracticeController, which lives
 * from onCreateView until onDestroyView releases it. The hidden-change, pause and resume callbacks
 * pause or reload that controller, re-read the focus-mode preference and log a screen_view
 * analytics event when the screen becomes visible. The fragment is also the BooleanCallback that
 * swaps the background-visibility icon. The style and interval helpers use the parallel static
 * id/value arrays to find the option that matches the current setting. They then move a shared
 * overlay highlight onto it, animating between options.
 */
package com.norrofen.lianzi.writing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrofen.lianzi.R;

import androidx.core.content.ContextCompat;

import app.ui.BooleanCallback;
import app.ui.BoundsAnimatorUpdateListener;
import app.ui.PracticeController;
import app.ui.PracticeMenuClickListener;
import app.ui.PracticeOptionClickListener;
import app.ui.PulseAnimationHolder;

public class PracticeHomeFragment extends Fragment
    implements BooleanCallback {

  /**
   * Non-null only between onCreateView and onDestroyView; every entry point checks it before use,
   * and the private apply* helpers rely on applyStyleSelection having checked it.
   */
  public PracticeController controller;
  /**
   * Cleared in onDestroyView so that a late onValueChanged call does nothing instead of touching a
   * detached view.
   */
  public ImageView visibilityIcon;

  /**
   * The brush arrays are parallel: index i of the option ids, preview ids and values describes one
   * choice, and the option whose value equals the controller's brush style gets the highlight.
   */
  public static final int[] brushOptionIds = {R.id.style_option_brush_bitmap, R.id.style_option_brush_smooth_pen, R.id.style_option_brush_dry_brush};
  public static final int[] brushPreviewIds = {R.id.style_option_preview_brush_bitmap, R.id.style_option_preview_brush_smooth_pen, R.id.style_option_preview_brush_dry_brush};
  public static final int[] brushValues = {0, 1, 2};
  public static final int[] strokeOptionIds = {R.id.style_option_stroke_thin, R.id.style_option_stroke_median, R.id.style_option_stroke_bold};
  public static final int[] strokePreviewIds = {R.id.style_option_preview_stroke_thin, R.id.style_option_preview_stroke_median, R.id.style_option_preview_stroke_bold};
  public static final int[] strokeValues = {0, 1, 2};
  /**
   * Ordered like the panel indices in showPanel: stroke 0, font 1, grid 2, more 3.
   */
  public static final int[] panelIds = {R.id.style_panel_stroke, R.id.style_panel_font, R.id.style_panel_grid, R.id.style_panel_more};
  /**
   * The interval arrays are parallel with intervalDurationsMs, and their index is what
   * intervalIndex returns, e.g. 1200 ms is index 1 (medium).
   */
  public static final int[] intervalOptionIds = {R.id.switch_interval_option_fast, R.id.switch_interval_option_medium, R.id.switch_interval_option_slow};
  public static final int[] intervalLabelIds = {R.id.switch_interval_option_label_fast, R.id.switch_interval_option_label_medium, R.id.switch_interval_option_label_slow};
  public static final int[] intervalDurationIds = {R.id.switch_interval_option_duration_fast, R.id.switch_interval_option_duration_medium, R.id.switch_interval_option_duration_slow};
  public static final long[] intervalDurationsMs = {600L, 1200L, 2000L};
  public static final int[] gridOptionIds = {R.id.style_option_grid_none, R.id.style_option_grid_tian, R.id.style_option_grid_mi, R.id.style_option_grid_mi_circle, R.id.style_option_grid_huigong, R.id.style_option_grid_jing};
  public static final int[] gridPreviewIds = {R.id.style_option_preview_grid_none, R.id.style_option_preview_grid_tian, R.id.style_option_preview_grid_mi, R.id.style_option_preview_grid_mi_circle, R.id.style_option_preview_grid_huigong, R.id.style_option_preview_grid_jing};
  public static final int[] gridLabelIds = {R.id.style_option_label_grid_none, R.id.style_option_label_grid_tian, R.id.style_option_label_grid_mi, R.id.style_option_label_grid_mi_circle, R.id.style_option_label_grid_huigong, R.id.style_option_label_grid_jing};
  /**
   * These are the stored grid_style values in the order of gridOptionIds and are not ascending:
   * the fourth option (mi_circle) stores 5 and the last (jing) stores 4.
   */
  public static final int[] gridValues = {0, 2, 3, 5, 6, 4};

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    View view = inflater.inflate(R.layout.view_practice_content, container, false);
    visibilityIcon = view.findViewById(R.id.bottom_visibility_icon);

    // All five icons get the same secondary text colour; tintImage skips any id missing from the
    // layout.
    int iconColor = ContextCompat.getColor(requireContext(), R.color.text_secondary);
    tintImage(view, R.id.previous_arrow, iconColor);
    tintImage(view, R.id.action_choose_brush, iconColor);
    tintImage(view, R.id.clearImage, iconColor);
    tintImage(view, R.id.bottom_visibility_icon, iconColor);
    tintImage(view, R.id.next_arrow, iconColor);

    // The four menu buttons share one listener class and differ only by the index passed with the
    // fragment.
    view.findViewById(R.id.action_choose_brush)
        .setOnClickListener(new PracticeMenuClickListener(this, 0));
    view.findViewById(R.id.bottom_visibility_icon)
        .setOnClickListener(new PracticeMenuClickListener(this, 1));
    view.findViewById(R.id.action_choose_font)
        .setOnClickListener(new PracticeMenuClickListener(this, 2));
    view.findViewById(R.id.action_choose_text)
        .setOnClickListener(new PracticeMenuClickListener(this, 3));

    // Created after the listeners and before refreshFocusMode, which returns early unless a
    // controller exists.
    controller =
        new PracticeController(this, view, this);
    refreshFocusMode();
    return view;
  }

  @Override
  public final void onDestroyView() {
    // Releasing and nulling here makes the later onPause/onHiddenChanged guards skip the
    // controller once the view is gone.
    if (controller != null) {
      controller.release();
      controller = null;
    }
    visibilityIcon = null;
    super.onDestroyView();
  }

  @Override
  public final void onHiddenChanged(boolean hidden) {
    // Visibility can change while no view exists, so there is nothing to pause or reload.
    if (controller == null) {
      return;
    }
    if (hidden) {
      controller.onPause();
    } else if (isResumed()) {
      trackScreenView();
      controller.reloadPractice();
      refreshFocusMode();
    }
  }

  @Override
  public final void onPause() {
    if (controller != null) {
      controller.onPause();
    }
    super.onPause();
  }

  @Override
  public final void onResume() {
    // A hidden fragment neither logs a screen view nor reloads; onHiddenChanged does both when it
    // is shown.
    super.onResume();
    if (!isHidden()) {
      trackScreenView();
    }
    if (controller != null && !isHidden()) {
      controller.reloadPractice();
      refreshFocusMode();
    }
  }

  public final void refreshFocusMode() {
    // isAdded is required because requireContext throws when the fragment is not attached.
    if (controller == null || !isAdded()) {
      return;
    }
    SharedPreferences settings =
        PreferenceManager.getDefaultSharedPreferences(requireContext());
    // Read fresh on every resume or show so a change made elsewhere takes effect; the default is
    // off.
    controller.focusMode =
        settings.getBoolean("practice_focus_mode_enabled", false);
    controller.applyFocusMode();
  }

  /**
   * Panel 0..3 shows stroke, font, grid or more and hides the other three; any other value hides
   * all four.
   */
  public static void showPanel(View root, int panel) {
    View strokePanel = root.findViewById(R.id.style_panel_stroke);
    View fontPanel = root.findViewById(R.id.style_panel_font);
    View gridPanel = root.findViewById(R.id.style_panel_grid);
    View morePanel = root.findViewById(R.id.style_panel_more);
    if (strokePanel != null) {
      strokePanel.setVisibility(panel == 0 ? View.VISIBLE : View.GONE);
    }
    if (fontPanel != null) {
      fontPanel.setVisibility(panel == 1 ? View.VISIBLE : View.GONE);
    }
    if (gridPanel != null) {
      gridPanel.setVisibility(panel == 2 ? View.VISIBLE : View.GONE);
    }
    if (morePanel != null) {
      morePanel.setVisibility(panel == 3 ? View.VISIBLE : View.GONE);
    }
  }

  public static void tintImage(View root, int id, int color) {
    ImageView imageView = root.findViewById(id);
    if (imageView != null) {
      imageView.setColorFilter(color);
    }
  }

  /**
   * Does nothing if the view is absent; otherwise the listener gets the fragment, the option
   * index, the root and a fixed 1.
   */
  public final void bindClick(View root, int viewId, int optionIndex) {
    View button = root.findViewById(viewId);
    if (button == null) {
      return;
    }
    button.setOnClickListener(new PracticeOptionClickListener(this, optionIndex, root, 1));
  }

  @Override
  public final void onValueChanged(boolean visible) {
    if (visibilityIcon == null) {
      return;
    }
    // When the background is visible, the icon shows "visible" and the description offers hiding
    // it; otherwise the reverse.
    visibilityIcon.setImageResource(
        visible ? R.drawable.ic_visibility_24dp_1f1f1f : R.drawable.ic_visibility_off_24dp_1f1f1f);
    visibilityIcon.setContentDescription(
        getString(visible ? R.string.hide_background : R.string.show_background));
  }

  public final void applyStyleSelection(View root) {
    // The three helpers read the controller without their own checks, so this guard covers them.
    if (controller == null) {
      return;
    }
    applyOptionSelection(root);
    applyFontSelection(root);
    applyGridSelection(root);
  }

  private void applyOptionSelection(View root) {
    int brushStyle = controller.getBrushStyle();
    int strokeStyle = controller.getStrokeStyle();

    // Falls back to the first option when no value matches, e.g. a brush style of 5 highlights the
    // bitmap option.
    int selectedBrushId = brushOptionIds[0];
    for (int i = 0; i < brushOptionIds.length; i++) {
      BrushPreviewView previewView = root.findViewById(brushPreviewIds[i]);
      boolean selected = brushValues[i] == brushStyle;
      if (previewView != null) {
        // Brush previews all use stroke style 1 without the width preview, so they differ only by
        // brush; the stroke loop below fixes brush 1 and varies the stroke.
        previewView.setStrokeWidthPreview(false);
        previewView.setBrushStyle(brushValues[i]);
        previewView.setStrokeStyle(1);
      }
      if (selected) {
        selectedBrushId = brushOptionIds[i];
      }
    }
    // The highlight is inset 1 dp on each side of the option.
    selectOption(root, R.id.style_group_brush, selectedBrushId, 1, 1);

    int selectedStrokeId = strokeOptionIds[0];
    for (int i = 0; i < strokeOptionIds.length; i++) {
      BrushPreviewView previewView = root.findViewById(strokePreviewIds[i]);
      boolean selected = strokeValues[i] == strokeStyle;
      if (previewView != null) {
        previewView.setStrokeWidthPreview(true);
        previewView.setBrushStyle(1);
        previewView.setStrokeStyle(strokeValues[i]);
      }
      if (selected) {
        selectedStrokeId = strokeOptionIds[i];
      }
    }
    selectOption(root, R.id.style_group_stroke, selectedStrokeId, 1, 1);
  }

  private void applyFontSelection(View root) {
    // Context comes from the controller's fragment, not from this fragment.
    Fragment hostFragment = controller.fragment;
    String outlineFontType =
        hostFragment.requireContext().getString(R.string.font_stroke_type_value_outline);
    Context hostContext = hostFragment.requireContext();
    String fontStrokeType =
        PreferenceManager.getDefaultSharedPreferences(hostContext)
            .getString("font_stroke_type",
                hostContext.getString(R.string.font_stroke_type_value_solid));
    // Only an exact match with the outline value selects outline; a missing preference defaults to
    // the solid value, and any unknown string also shows solid.
    boolean outlineFontSelected = outlineFontType.equals(fontStrokeType);
    selectOption(root, R.id.style_group_font,
        outlineFontSelected
        ? R.id.style_option_content_font_outline
        : R.id.style_option_content_font_solid,
        0, 0);
  }

  private void applyGridSelection(View root) {
    // The default 3 matches gridValues[2], so the mi option is highlighted when nothing is stored.
    int nGrid = PreferenceManager.getDefaultSharedPreferences(controller.fragment.requireContext())
        .getInt("grid_style", 3);
    // Every preview and label gets the primary colour regardless of selection; only the overlay
    // highlight marks the chosen grid.
    int primaryColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary);
    int selectedGridId = gridOptionIds[0];
    for (int i = 0; i < gridValues.length; i++) {
      boolean selected = gridValues[i] == nGrid;
      ImageView previewView = root.findViewById(gridPreviewIds[i]);
      if (previewView != null) {
        previewView.setColorFilter(primaryColor);
      }
      TextView labelView = root.findViewById(gridLabelIds[i]);
      if (labelView != null) {
        labelView.setTextColor(primaryColor);
      }
      if (selected) {
        selectedGridId = gridOptionIds[i];
      }
    }
    selectOption(root, R.id.style_group_grid, selectedGridId, 1, 1);
  }

  /**
   * selectedIndex must be 0..2, or intervalOptionIds[selectedIndex] throws.
   */
  public final void updateIntervalSelection(View root, int selectedIndex) {
    for (int i = 0; i < intervalLabelIds.length; i++) {
      boolean selected = i == selectedIndex;
      TextView labelView = root.findViewById(intervalLabelIds[i]);
      TextView durationView = root.findViewById(intervalDurationIds[i]);
      // Colours are set only while attached because requireContext would throw otherwise.
      if (isAdded()) {
        // The selected row uses primary/secondary for label/duration; the others use
        // secondary/muted.
        int labelColor = ContextCompat.getColor(requireContext(),
            selected ? R.color.text_primary : R.color.text_secondary);
        int durationColor = ContextCompat.getColor(requireContext(),
            selected ? R.color.text_secondary : R.color.text_muted);
        if (labelView != null) {
          labelView.setTextColor(labelColor);
        }
        if (durationView != null) {
          durationView.setTextColor(durationColor);
        }
      }
    }
    selectOption(root, R.id.switch_interval_option_group, intervalOptionIds[selectedIndex], 1, 1);
  }

  // Moves the group's overlay highlight onto the selected option, animating between options.
  public final void selectOption(View root, int groupId, int selectedOptionId, int insetHorizontalDp, int insetVerticalDp) {
    ViewGroup group = root.findViewById(groupId);
    View selectedOption = root.findViewById(selectedOptionId);
    if (group == null || selectedOption == null) {
      return;
    }
    // Before layout the option has no size, so its bounds are unknown; nothing is created and the
    // call must be repeated after layout.
    if (selectedOption.getWidth() <= 0 || selectedOption.getHeight() <= 0) {
      return;
    }

    // One highlight view per group is created on first use, kept in the group's tag and added to
    // the overlay, so it draws above the children without taking part in layout.
    Object tag = group.getTag();
    PulseAnimationHolder holder;
    if (tag instanceof PulseAnimationHolder) {
      holder = (PulseAnimationHolder) tag;
    } else {
      View highlightView = new View(requireContext());
      highlightView.setBackgroundResource(R.drawable.bg_style_option_card_selected);
      highlightView.setClipToOutline(true);
      group.getOverlay().add(highlightView);
      holder = new PulseAnimationHolder(highlightView);
      group.setTag(holder);
    }

    // The option's rect is moved into group coordinates, then shrunk by the dp insets in pixels,
    // e.g. 1 dp at density 2.75 rounds to 3 px per side.
    Rect targetBounds = new Rect(0, 0, selectedOption.getWidth(), selectedOption.getHeight());
    group.offsetDescendantRectToMyCoords(selectedOption, targetBounds);
    targetBounds.inset(
        Math.round(insetHorizontalDp * requireContext().getResources().getDisplayMetrics().density),
        Math.round(insetVerticalDp * requireContext().getResources().getDisplayMetrics().density));

    // pulseIndex holds the last selected option id; -1 means the first placement, and both that
    // and a repeat of the same id skip animation.
    boolean shouldAnimate = holder.pulseIndex != -1 && holder.pulseIndex != selectedOptionId;
    View target = holder.target;
    ValueAnimator animator = holder.animator;
    // Any running animation is cancelled so two animators never drive the highlight; the start
    // bounds are wherever it currently sits, possibly mid-move.
    if (animator != null) {
      animator.cancel();
    }
    Rect startBounds = new Rect(target.getLeft(), target.getTop(), target.getRight(), target.getBottom());
    // Jumps straight to the target when no animation is wanted, the highlight was never laid out
    // (empty rect) or it is already in place.
    if (!shouldAnimate || startBounds.isEmpty() || startBounds.equals(targetBounds)) {
      target.layout(targetBounds.left, targetBounds.top, targetBounds.right, targetBounds.bottom);
    } else {
      // Animates a 0→1 fraction over 220 ms with deceleration, and the listener receives both
      // rects and the highlight. The animator is stored in the holder so the next call can cancel
      // it.
      ValueAnimator pulseAnimator = ValueAnimator.ofFloat(0f, 1f);
      pulseAnimator.setDuration(220);
      pulseAnimator.setInterpolator(new DecelerateInterpolator());
      pulseAnimator.addUpdateListener(new BoundsAnimatorUpdateListener(this, startBounds, targetBounds, target, 1));
      holder.animator = pulseAnimator;
      pulseAnimator.start();
    }
    // Recorded on both paths so the next different selection animates from here.
    holder.pulseIndex = selectedOptionId;
  }

  public final void trackScreenView() {
    if (!isAdded()) {
      return;
    }
    // The runtime class's simple name is used for both screen_name and screen_class.
    String screenName = getClass().getSimpleName();
    Context context = requireContext();
    Context appContext = context.getApplicationContext();
    // Looked up by name, so a missing resource yields 0 and analytics stays off.
    int enableResId = appContext.getResources()
        .getIdentifier("enable_firebase_analytics", "bool", appContext.getPackageName());
    boolean enableFirebaseAnalytics = false;
    if (enableResId != 0) {
      enableFirebaseAnalytics = appContext.getResources().getBoolean(enableResId);
    }
    FirebaseAnalytics firebaseAnalytics = null;
    if (enableFirebaseAnalytics) {
      int firebaseAppIdResId = appContext.getResources()
          .getIdentifier("google_app_id", "string", appContext.getPackageName());
      // A Firebase instance is obtained only if google_app_id exists and is non-empty; otherwise
      // the bundle below is built but not logged.
      boolean hasFirebaseAppId =
          firebaseAppIdResId != 0
              && !TextUtils.isEmpty(appContext.getString(firebaseAppIdResId));
      if (hasFirebaseAppId) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(appContext);
      }
    }
    Bundle firebaseBundle = new Bundle();
    firebaseBundle.putString("screen_name", screenName);
    firebaseBundle.putString("screen_class", screenName);
    if (firebaseAnalytics != null) {
      firebaseAnalytics.logEvent("screen_view", firebaseBundle);
    }
  }

  public final void bindIntervalSummary(TextView summaryView) {
    if (!isAdded()) {
      return;
    }
    SharedPreferences settings =
        PreferenceManager.getDefaultSharedPreferences(requireContext());
    // The default is 1200 ms, the medium option.
    long interval = settings.getLong("switch_interval", 1200);
    // The label and seconds come from the snapped bucket, not the stored value, e.g. a stored 900
    // gives index 1 and shows 1.2 seconds.
    int index = intervalIndex(interval);
    // The switch_time array must have at least three entries in fast/medium/slow order.
    String label = getResources().getStringArray(R.array.switch_time)[index];
    float selectedSeconds = intervalDurationsMs[index] / 1000f;
    String durationText = getString(R.string.switch_interval_duration_seconds, selectedSeconds);
    summaryView.setText(getString(R.string.switch_interval_summary, label, durationText));
  }

  /**
   * Values up to 600 map to 0 and values of 2000 or more map to 2; everything between, e.g. 601 or
   * 1999, maps to 1, and negative values map to 0.
   */
  public static int intervalIndex(long intervalMs) {
    if (intervalMs <= 600) {
      return 0;
    }
    if (intervalMs >= 2000) {
      return 2;
    }
    return 1;
  }

}
