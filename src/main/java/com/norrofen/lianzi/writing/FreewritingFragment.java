/*
 * Hosts a finger-drawing canvas with a normal layout and a focus layout, chosen by the
 * freewriting_focus_mode_enabled preference. onCreateView finds every view, applies the stored
 * brush and stroke preferences to the canvas, fills the thumbnail strip from savedWorks, applies
 * the stored layout and wires buttons to FreewritingClickListener by index. applyFocusMode swaps
 * layout params, backgrounds and action bars, and captures the canvas's original params on first
 * entry so leaving focus can restore them. Thumbnails open a full-screen overlay that
 * resetFullPreview closes, also clearing pinch zoom and restoring the container's exit button. A
 * style-picker sheet reads the same preferences and slides a highlight card between options.
 */
package com.norrofen.lianzi.writing;

import app.inappmessaging.dispatch.TaggedRunnable;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.ui.BrushStyleClickListener;
import app.ui.FreewritingClickListener;
import app.ui.ViewFadeState;

import export.ExportHelper;

public class FreewritingFragment extends Fragment {

    public FingerDrawView fingerDrawView;
    /**
     * Parallel arrays: index i of brushOptionIds, brushPreviewIds and brushStyleValues describe
     * one option, and updateStyleOptions walks them together, so their lengths and order must
     * match.
     */
    public static final int[] brushOptionIds = new int[]{
            com.norrofen.lianzi.R.id.style_option_brush_bitmap,
            com.norrofen.lianzi.R.id.style_option_brush_smooth_pen,
            com.norrofen.lianzi.R.id.style_option_brush_dry_brush
    };
    public static final int[] brushPreviewIds = new int[]{
            com.norrofen.lianzi.R.id.style_option_preview_brush_bitmap,
            com.norrofen.lianzi.R.id.style_option_preview_brush_smooth_pen,
            com.norrofen.lianzi.R.id.style_option_preview_brush_dry_brush
    };
    /**
     * Stored preference value for each option; option i maps to value i here.
     */
    public static final int[] brushStyleValues = new int[]{0, 1, 2};
    /**
     * Parallel to strokePreviewIds and strokeStyleValues in the same way as the brush arrays.
     */
    public static final int[] strokeOptionIds = new int[]{
            com.norrofen.lianzi.R.id.style_option_stroke_thin,
            com.norrofen.lianzi.R.id.style_option_stroke_median,
            com.norrofen.lianzi.R.id.style_option_stroke_bold
    };
    public static final int[] strokePreviewIds = new int[]{
            com.norrofen.lianzi.R.id.style_option_preview_stroke_thin,
            com.norrofen.lianzi.R.id.style_option_preview_stroke_median,
            com.norrofen.lianzi.R.id.style_option_preview_stroke_bold
    };
    public static final int[] strokeStyleValues = new int[]{0, 1, 2};

    /**
     * Built in onCreateView from this fragment and fingerDrawView; cleared in onDestroyView.
     */
    public ExportHelper drawController;

    // Split-layout containers for focus mode.
    public View canvasContainer;
    // Margin params and weight used to temporarily switch canvasContainer to focus mode.
    public ViewGroup.MarginLayoutParams canvasLayoutParams;
    /**
     * Weight read from the canvas's original LinearLayout params and reused in both layouts; it
     * stays 0.0 if those params were not LinearLayout params.
     */
    public float canvasWeight;
    /**
     * Background captured together with canvasLayoutParams and put back when focus mode ends.
     */
    public Drawable canvasBackground;

    // Full-screen work preview.
    public View fullPreviewOverlay;
    public HorizontalScrollView fullPreviewScroll;
    // Pinch-zoom container wrapping fullPreviewStrip; reset on dismiss.
    public PinchZoomLayout fullPreviewZoom;
    // True while the full-screen overlay is visible.
    public boolean fullPreviewShown;
    // Inner strip inside fullPreviewScroll.
    public LinearLayout fullPreviewStrip;
    public AppCompatImageButton deleteFullPreviewButton;
    public AppCompatImageButton saveFullPreviewButton;
    public AppCompatImageButton exitFullPreviewButton;

    public View actionDivider;

    // Action bars for normal and focus modes.
    public View normalActionBar;
    public View focusActionBar;
    /**
     * Last value passed to applyFocusMode; gates showFullPreview and the focus strip's visibility.
     */
    public boolean focusMode;

    // Preview strip below the writing area in focus mode.
    public HorizontalScrollView previewScroll;
    public LinearLayout previewStrip;
    /**
     * Read by both thumbnail strips; while empty the focus strip stays hidden and showFullPreview
     * returns at once.
     */
    public final ArrayList<Bitmap> savedWorks = new ArrayList<>();

    @Override
    public final void onDestroyView() {
        // Must run before the nulling below, because it needs fullPreviewZoom and
        // fullPreviewOverlay to hide the overlay and clear the zoom.
        resetFullPreview();
        fingerDrawView = null;
        drawController = null;
        canvasContainer = null;
        canvasLayoutParams = null;
        canvasBackground = null;
        normalActionBar = null;
        focusActionBar = null;
        actionDivider = null;
        previewScroll = null;
        previewStrip = null;
        fullPreviewOverlay = null;
        fullPreviewZoom = null;
        fullPreviewScroll = null;
        fullPreviewStrip = null;
        deleteFullPreviewButton = null;
        saveFullPreviewButton = null;
        exitFullPreviewButton = null;
        // Called only after all references are cleared.
        super.onDestroyView();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        if (hidden) {
            resetFullPreview();
            return;
        }
        if (isAdded()) {
            applyFocusMode(PreferenceManager
                    .getDefaultSharedPreferences(requireContext())
                    .getBoolean("freewriting_focus_mode_enabled", false));
        }
        if (isResumed()) logScreenView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isAdded()) {
            applyFocusMode(PreferenceManager
                    .getDefaultSharedPreferences(requireContext())
                    .getBoolean("freewriting_focus_mode_enabled", false));
        }
        if (!isHidden()) logScreenView();
    }

    /**
     * Focus entry gives the canvas full width, no margins, the focus background and a visible
     * divider; exit restores the captured params and background. The layout part needs a canvas
     * container and isAdded(), but focusMode, strip visibility and the action bars update either way.
     */
    public final void applyFocusMode(boolean focus) {
        focusMode = focus;
        if (!focus) resetFullPreview(); // don't leave the overlay visible when collapsing
        if (canvasContainer != null && isAdded()) {
            if (focus) {
                // Capture original state on first entry so it can be restored exactly.
                if (canvasLayoutParams == null) {
                    android.view.ViewGroup.LayoutParams base = canvasContainer.getLayoutParams();
                    if (base instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) base;
                        canvasWeight = lp.weight;
                        // Keeps width, height and margins; MarginLayoutParams has no weight field,
                        // which is why canvasWeight is saved separately.
                        canvasLayoutParams = new ViewGroup.MarginLayoutParams(lp);
                    }
                    canvasBackground = canvasContainer.getBackground();
                }
                if (previewScroll != null) {
                    previewScroll.setBackgroundResource(com.norrofen.lianzi.R.drawable.bg_focus_preview_strip);
                }
                // Full width with no margins, keeping the original weight.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 0, canvasWeight);
                lp.setMargins(0, 0, 0, 0);
                canvasContainer.setLayoutParams(lp);
                canvasContainer.setBackgroundResource(com.norrofen.lianzi.R.drawable.bg_workspace_focus);
                if (actionDivider != null) actionDivider.setVisibility(View.VISIBLE);
            } else {
                // Restore original layout params and background.
                if (canvasLayoutParams != null) {
                    // Rebuilt as LinearLayout params so the weight comes back; an original of
                    // MATCH_PARENT by 0, weight 1 and 16px margins is restored exactly.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            canvasLayoutParams.width, canvasLayoutParams.height, canvasWeight);
                    lp.setMargins(
                            canvasLayoutParams.leftMargin,
                            canvasLayoutParams.topMargin,
                            canvasLayoutParams.rightMargin,
                            canvasLayoutParams.bottomMargin);
                    canvasContainer.setLayoutParams(lp);
                }
                // Null when focus was never entered, so the current background is then kept.
                if (canvasBackground != null) {
                    canvasContainer.setBackground(canvasBackground);
                }
                if (previewScroll != null) {
                    previewScroll.setBackgroundResource(com.norrofen.lianzi.R.drawable.bg_practice_config_card);
                }
                if (actionDivider != null) actionDivider.setVisibility(View.GONE);
            }
        }
        if (previewScroll != null) {
            // Visible only in focus mode with at least one saved work.
            previewScroll.setVisibility(focusMode && !savedWorks.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (normalActionBar != null) normalActionBar.setVisibility(focusMode ? View.GONE : View.VISIBLE);
        if (focusActionBar != null) focusActionBar.setVisibility(focusMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Each option gets a BrushStyleClickListener carrying its value index, the sheet and its
     * group; missing option views are skipped.
     */
    public final void showStylePicker() {
        if (!isAdded()) return;
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        View sheet = LayoutInflater.from(requireContext())
                .inflate(com.norrofen.lianzi.R.layout.bottom_sheet_freewriting_style_picker, new FrameLayout(requireContext()), false);

        // The last listener argument selects the group: 0 for brush style, 1 for stroke style.
        View brushBitmapOption = sheet.findViewById(com.norrofen.lianzi.R.id.style_option_brush_bitmap);
        if (brushBitmapOption != null) {
            brushBitmapOption.setOnClickListener(new BrushStyleClickListener(this, 0, sheet, 0));
        }
        View brushSmoothPenOption = sheet.findViewById(com.norrofen.lianzi.R.id.style_option_brush_smooth_pen);
        if (brushSmoothPenOption != null) {
            brushSmoothPenOption.setOnClickListener(new BrushStyleClickListener(this, 1, sheet, 0));
        }
        View brushDryBrushOption = sheet.findViewById(com.norrofen.lianzi.R.id.style_option_brush_dry_brush);
        if (brushDryBrushOption != null) {
            brushDryBrushOption.setOnClickListener(new BrushStyleClickListener(this, 2, sheet, 0));
        }
        View strokeThinOption = sheet.findViewById(com.norrofen.lianzi.R.id.style_option_stroke_thin);
        if (strokeThinOption != null) {
            strokeThinOption.setOnClickListener(new BrushStyleClickListener(this, 0, sheet, 1));
        }
        View strokeMedianOption = sheet.findViewById(com.norrofen.lianzi.R.id.style_option_stroke_median);
        if (strokeMedianOption != null) {
            strokeMedianOption.setOnClickListener(new BrushStyleClickListener(this, 1, sheet, 1));
        }
        View strokeBoldOption = sheet.findViewById(com.norrofen.lianzi.R.id.style_option_stroke_bold);
        if (strokeBoldOption != null) {
            strokeBoldOption.setOnClickListener(new BrushStyleClickListener(this, 2, sheet, 1));
        }
        // This pass configures the previews, but highlightSelected returns early for views of zero
        // size, so the card is placed by the posted pass below once the sheet is laid out.
        updateStyleOptions(sheet);

        dialog.setContentView(sheet);
        dialog.show();
        // Queued on the sheet so it runs after the sheet is shown, when the options have real
        // sizes.
        sheet.post(() -> updateStyleOptions(sheet));
    }

    /**
     * Reads the stored brush style (default 0) and stroke style (default 1), configures each
     * preview and highlights the option whose value matches.
     */
    public final void updateStyleOptions(View sheet) {
        if (!isAdded()) return;
        int selectedBrush = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getInt("freewriting_brush_style", FingerDrawView.BRUSH_STYLE_LEGACY_BITMAP);
        int selectedStroke = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getInt("freewriting_stroke_style", 1);

        // Falls back to the first option when the stored value matches none, for example a stored
        // brush style of 5.
        int checkedBrushOption = brushOptionIds[0];
        for (int i = 0; i < brushPreviewIds.length; i++) {
            BrushPreviewView brushPreview = sheet.findViewById(brushPreviewIds[i]);
            boolean checked = brushStyleValues[i] == selectedBrush;
            if (brushPreview != null) {
                // Brush previews draw each brush at stroke style 1; the stroke previews below draw
                // each width with brush style 1.
                brushPreview.setStrokeWidthPreview(false);
                brushPreview.setBrushStyle(brushStyleValues[i]);
                brushPreview.setStrokeStyle(1);
            }
            if (checked) checkedBrushOption = brushOptionIds[i];
        }
        highlightSelected(sheet, com.norrofen.lianzi.R.id.style_group_brush, checkedBrushOption);

        int checkedStrokeOption = strokeOptionIds[0];
        for (int i = 0; i < strokePreviewIds.length; i++) {
            BrushPreviewView strokePreview = sheet.findViewById(strokePreviewIds[i]);
            boolean checked = strokeStyleValues[i] == selectedStroke;
            if (strokePreview != null) {
                strokePreview.setStrokeWidthPreview(true);
                strokePreview.setBrushStyle(1);
                strokePreview.setStrokeStyle(strokeStyleValues[i]);
            }
            if (checked) checkedStrokeOption = strokeOptionIds[i];
        }
        highlightSelected(sheet, com.norrofen.lianzi.R.id.style_group_stroke, checkedStrokeOption);
    }

    /**
     * Keeps one overlay card per group on the selected option's bounds, inset by 1dp. The card
     * moves in 220 ms when switching between two options, and is placed directly on first
     * placement, when it has no bounds yet, or when it is already there.
     */
    public final void highlightSelected(View sheet, int groupId, int selectedId) {
        ViewGroup group = sheet.findViewById(groupId);
        View selected = sheet.findViewById(selectedId);
        if (group == null || selected == null) return;
        // Unmeasured options give no usable rect, so nothing is placed until after layout.
        if (selected.getWidth() <= 0 || selected.getHeight() <= 0) return;

        // The selection card lives in the group's overlay and is created once per group.
        ViewFadeState fade;
        // The group's tag caches the ViewFadeState, so later calls reuse the same card instead of
        // adding another overlay view.
        if (group.getTag() instanceof ViewFadeState) {
            fade = (ViewFadeState) group.getTag();
        } else {
            View indicator = new View(requireContext());
            indicator.setBackgroundResource(com.norrofen.lianzi.R.drawable.bg_style_option_card_selected);
            indicator.setClipToOutline(true);
            group.getOverlay().add(indicator);
            fade = new ViewFadeState(indicator);
            group.setTag(fade);
        }

        Rect target = new Rect(0, 0, selected.getWidth(), selected.getHeight());
        // Converts the option's own rect into group coordinates, where overlay children are
        // positioned; a 100x60 option at x=120 gives (120,0,220,60), and at density 2 the inset
        // makes it (122,2,218,58).
        group.offsetDescendantRectToMyCoords(selected, target);
        target.inset(dpToPx(1), dpToPx(1));

        // A state of -1 is treated as never placed, and reselecting the same id does not animate
        // either.
        boolean shouldAnimate = fade.state != -1 && fade.state != selectedId;
        fade.state = selectedId;

        View selectedView = fade.view;
        ValueAnimator currentAnimator = fade.animator;
        // Cancelled so a running animation cannot keep moving the card after the new target is
        // set.
        if (currentAnimator != null) currentAnimator.cancel();

        Rect start = new Rect(selectedView.getLeft(), selectedView.getTop(), selectedView.getRight(), selectedView.getBottom());
        // An empty start rect means the card was never laid out, so it jumps straight to the
        // target.
        if (!shouldAnimate || start.isEmpty() || start.equals(target)) {
            selectedView.layout(target.left, target.top, target.right, target.bottom);
            return;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(220);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float progress = (float) animation.getAnimatedValue();
            // Linear blend per edge: start.left 10, target.left 122 and progress 0.5 give 10 +
            // round(56) = 66.
            int left = start.left + Math.round((target.left - start.left) * progress);
            int top = start.top + Math.round((target.top - start.top) * progress);
            int right = start.right + Math.round((target.right - start.right) * progress);
            int bottom = start.bottom + Math.round((target.bottom - start.bottom) * progress);
            selectedView.layout(left, top, right, bottom);
        });
        // Kept so the next call can cancel it.
        fade.animator = animator;
        animator.start();
    }

    /**
     * Rounded to the nearest pixel; at density 2.625, 32dp becomes 84px and 4dp becomes
     * round(10.5) = 11px.
     */
    public final int dpToPx(int dp) { return Math.round(dp * requireContext().getResources().getDisplayMetrics().density); }

    public final void refreshPreviewStrip() {
        if (previewStrip == null) return;
        // Rebuilds the focus strip with 32dp tiles, 4dp between rows and 8dp between columns.
        populateStrip(previewStrip, dpToPx(32), dpToPx(4), dpToPx(8), /* interactive = */ true);
        if (previewScroll != null) previewScroll.setVisibility(
                focusMode && !savedWorks.isEmpty() ? View.VISIBLE : View.GONE);
        // Scroll once the rows have been laid out.
        if (previewScroll != null) {
            HorizontalScrollView scroll = previewScroll;
            // Posted so the scroll happens after the new columns are measured; FOCUS_RIGHT brings
            // the rightmost column, which holds works 0 to 3, into view.
            scroll.post(() -> scroll.fullScroll(android.view.View.FOCUS_RIGHT));
        }
    }

    /**
     * Builds the work-thumbnail grid into {@code strip}, four works per column. When
     * {@code interactive} is true, columns and tiles are clickable; otherwise the tiles
     * are hidden from accessibility.
     */
    public final void populateStrip(LinearLayout strip, int cardMinPx, int rowGap, int cardGap, boolean interactive) {
        // Cleared first so repeated calls never duplicate columns, and the strip is left empty
        // when isAdded() fails or there are no works.
        strip.removeAllViews();
        if (!isAdded() || savedWorks.isEmpty()) return;
        final int n = savedWorks.size();
        final int k = 4; // four pictures per column
        // Ceiling division: 9 works give (9 + 3) / 4 = 3 columns.
        final int bandCount = (n + k - 1) / k;
        // Columns are added from the last band to the first.
        for (int b = bandCount - 1; b >= 0; b--) {
            LinearLayout col = new LinearLayout(requireContext());
            col.setOrientation(LinearLayout.VERTICAL);
            if (interactive) {
                col.setOnClickListener(v -> showFullPreview());
            }
            LinearLayout.LayoutParams colLp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only columns after the first get a start margin, so the gap sits between columns and
            // not before the first.
            if (strip.getChildCount() > 0) colLp.setMarginStart(cardGap);
            int s = b * k;
            // The last band can be short: s = 8 with n = 9 gives e = 9, a single tile.
            int e = Math.min(s + k, n);
            for (int i = s; i < e; i++) {
                Bitmap bm = savedWorks.get(i);
                ImageView iv = new ImageView(requireContext());
                iv.setAdjustViewBounds(false);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setImageBitmap(bm);
                if (interactive) {
                    iv.setContentDescription(getString(com.norrofen.lianzi.R.string.open_work_preview));
                    iv.setOnClickListener(v -> showFullPreview());
                } else {
                    iv.setContentDescription(null);
                    iv.setImportantForAccessibility(
                            android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }
                // Square tiles of cardMinPx; FIT_CENTER fits non-square bitmaps inside without
                // cropping.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(cardMinPx, cardMinPx);
                // Row gap goes above every tile except the top one in its column.
                if (i > s) lp.topMargin = rowGap;
                col.addView(iv, lp);
            }
            strip.addView(col, colLp);
        }
    }

    public final void showFullPreview() {
        // Opens only in focus mode with at least one work and an overlay view present.
        if (!focusMode || savedWorks.isEmpty()) return;
        if (fullPreviewOverlay == null) return;
        fullPreviewShown = true;
        fullPreviewOverlay.setVisibility(View.VISIBLE);
        // Tapping the overlay itself dismisses it; resetFullPreview removes this listener again.
        fullPreviewOverlay.setOnClickListener(v -> resetFullPreview());
        // Suppress the floating exit button while the overlay is showing.
        if (getParentFragment() instanceof PracticeContainerFragment) {
            PracticeContainerFragment pcf = (PracticeContainerFragment) getParentFragment();
            pcf.exitButtonSuppressed = true;
            android.view.View btn = pcf.exitFocusModeButton;
            if (btn != null) btn.setVisibility(View.GONE);
        }
        if (fullPreviewScroll != null) {
            // Posted so it runs after the overlay made visible above has had a chance to lay out.
            fullPreviewScroll.post(new TaggedRunnable(25, this));
        }
    }

    /**
     * Can run repeatedly and with null views; called from onDestroyView, from onHiddenChanged when
     * hiding, from applyFocusMode when leaving focus, and by a tap on the overlay.
     */
    public final void resetFullPreview() {
        fullPreviewShown = false;
        // Reset pinch-zoom state.
        PinchZoomLayout zoom = fullPreviewZoom;
        if (zoom != null) {
            // Back to scale 1, zero pivot and no translation, so the next opening starts unzoomed;
            // activePointerId -1 drops any gesture in progress.
            zoom.scaleFactor = 1.0f;
            View zoomTarget = zoom.targetView;
            if (zoomTarget != null) {
                zoomTarget.setPivotX(0.0f);
                zoom.targetView.setPivotY(0.0f);
                zoom.targetView.setScaleX(1.0f);
                zoom.targetView.setScaleY(1.0f);
                zoom.targetView.setTranslationX(0.0f);
                zoom.targetView.setTranslationY(0.0f);
            }
            zoom.activePointerId = MotionEvent.INVALID_POINTER_ID;
        }
        if (fullPreviewOverlay != null) {
            fullPreviewOverlay.setVisibility(View.GONE);
            fullPreviewOverlay.setOnClickListener(null);
        }
        // Restore the floating exit button.
        if (getParentFragment() instanceof PracticeContainerFragment) {
            PracticeContainerFragment pcf = (PracticeContainerFragment) getParentFragment();
            pcf.exitButtonSuppressed = false;
            android.view.View btn = pcf.exitFocusModeButton;
            // The button reappears only if the container is still in focus mode.
            if (btn != null) btn.setVisibility(pcf.focusMode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The screen name is the runtime class's simple name, used for both name and class.
     */
    public final void logScreenView() {
        if (!isAdded()) return;
        String screenName = getClass().getSimpleName();
        android.content.Context context = requireContext().getApplicationContext();
        com.google.firebase.analytics.FirebaseAnalytics analytics = null;
        // getIdentifier returns 0 for a missing resource, so an analytics instance is fetched only
        // when enable_firebase_analytics exists and is true and google_app_id exists and is
        // non-empty; otherwise nothing is sent.
        int enableFlagResId = context.getResources().getIdentifier("enable_firebase_analytics", "bool", context.getPackageName());
        if (enableFlagResId != 0 && context.getResources().getBoolean(enableFlagResId)) {
            int googleAppIdResId = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
            if (googleAppIdResId != 0 && !android.text.TextUtils.isEmpty(context.getString(googleAppIdResId)))
                analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
        }
        android.os.Bundle params = new android.os.Bundle();
        params.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        if (analytics != null) {
            analytics.logEvent("screen_view", params);
        }
    }

    public final void logSaveEvent() {
        // Sends a save_work event tagged as a manual freewriting save, gated by the same two
        // resources as logScreenView.
        if (!isAdded()) return;
        android.os.Bundle params = new android.os.Bundle();
        params.putString("mode", "freewriting");
        params.putString("save_type", "manual");
        android.content.Context context = requireContext().getApplicationContext();
        com.google.firebase.analytics.FirebaseAnalytics analytics = null;
        int enableFlagResId = context.getResources().getIdentifier("enable_firebase_analytics", "bool", context.getPackageName());
        if (enableFlagResId != 0 && context.getResources().getBoolean(enableFlagResId)) {
            int googleAppIdResId = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
            if (googleAppIdResId != 0 && !android.text.TextUtils.isEmpty(context.getString(googleAppIdResId)))
                analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context);
        }
        if (analytics != null) {
            analytics.logEvent("save_work", params);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.norrofen.lianzi.R.layout.fragment_freewriting, container, false);
        fingerDrawView = (FingerDrawView) view.findViewById(com.norrofen.lianzi.R.id.freewriting_draw_view);
        drawController = new ExportHelper(this, fingerDrawView, 21, false);
        canvasContainer = view.findViewById(com.norrofen.lianzi.R.id.freewriting_canvas_container);
        normalActionBar = view.findViewById(com.norrofen.lianzi.R.id.freewriting_normal_action_bar);
        focusActionBar = view.findViewById(com.norrofen.lianzi.R.id.freewriting_focus_action_bar);
        actionDivider = view.findViewById(com.norrofen.lianzi.R.id.freewriting_action_divider);
        previewScroll = (HorizontalScrollView) view.findViewById(com.norrofen.lianzi.R.id.freewriting_focus_preview_scroll);
        previewStrip = (LinearLayout) view.findViewById(com.norrofen.lianzi.R.id.freewriting_focus_preview_strip);
        fullPreviewOverlay = view.findViewById(com.norrofen.lianzi.R.id.freewriting_full_preview_overlay);
        fullPreviewZoom = (PinchZoomLayout) view.findViewById(com.norrofen.lianzi.R.id.freewriting_full_preview_zoom);
        fullPreviewScroll = (HorizontalScrollView) view.findViewById(com.norrofen.lianzi.R.id.freewriting_full_preview_scroll);
        fullPreviewStrip = (LinearLayout) view.findViewById(com.norrofen.lianzi.R.id.freewriting_full_preview_strip);
        deleteFullPreviewButton = (AppCompatImageButton) view.findViewById(com.norrofen.lianzi.R.id.btn_delete_full_preview);
        saveFullPreviewButton = (AppCompatImageButton) view.findViewById(com.norrofen.lianzi.R.id.btn_save_full_preview);
        exitFullPreviewButton = (AppCompatImageButton) view.findViewById(com.norrofen.lianzi.R.id.btn_exit_full_preview);
        if (fullPreviewZoom != null) {
            // Pinch gestures on the zoom container scale and move the full-preview strip.
            fullPreviewZoom.setTargetView(fullPreviewStrip);
        }
        // Click handling is dispatched by index in FreewritingClickListener.
        if (previewStrip != null) {
            previewStrip.setOnClickListener(new FreewritingClickListener(this, 0));
        }
        if (deleteFullPreviewButton != null) {
            deleteFullPreviewButton.setOnClickListener(new FreewritingClickListener(this, 4));
        }
        if (saveFullPreviewButton != null) {
            saveFullPreviewButton.setOnClickListener(new FreewritingClickListener(this, 5));
        }
        if (exitFullPreviewButton != null) {
            exitFullPreviewButton.setOnClickListener(new FreewritingClickListener(this, 6));
        }
        View normalSave = view.findViewById(com.norrofen.lianzi.R.id.freewriting_normal_save);
        View normalStyle = view.findViewById(com.norrofen.lianzi.R.id.freewriting_normal_style);
        View normalClear = view.findViewById(com.norrofen.lianzi.R.id.freewriting_normal_clear);
        View focusCapture = view.findViewById(com.norrofen.lianzi.R.id.freewriting_focus_capture);
        View focusStyle = view.findViewById(com.norrofen.lianzi.R.id.freewriting_focus_style);
        View focusClear = view.findViewById(com.norrofen.lianzi.R.id.freewriting_focus_clear);
        // Applies the stored brush style and a stroke width derived from the stored stroke style.
        if (fingerDrawView != null && isAdded()) {
            int brushStyle = PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("freewriting_brush_style", FingerDrawView.BRUSH_STYLE_LEGACY_BITMAP);
            fingerDrawView.setBrushStyle(brushStyle);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
            int strokeStyle = prefs.getInt("freewriting_stroke_style", 1);
            int strokeWidth = strokeStyle;
            // The smooth pen uses each stroke style one step thinner.
            if (brushStyle == FingerDrawView.BRUSH_STYLE_SMOOTH_PEN) {
                if (strokeStyle == 1) {
                    strokeWidth = 0;
                } else if (strokeStyle == 2) {
                    strokeWidth = 1;
                } else {
                    strokeWidth = -1;
                }
            }
            fingerDrawView.setStrokeWidth(strokeWidth);
        }
        // Fills the strip before applyFocusMode, which then sets the final strip visibility, since
        // focusMode may still hold its old value here.
        refreshPreviewStrip();
        if (isAdded()) {
            applyFocusMode(PreferenceManager
                    .getDefaultSharedPreferences(requireContext())
                    .getBoolean("freewriting_focus_mode_enabled", false));
        }
        // These six views are used without null checks, so the layout must contain all of them.
        focusCapture.setOnClickListener(new FreewritingClickListener(this, 7));
        normalSave.setOnClickListener(new FreewritingClickListener(this, 8));
        normalStyle.setOnClickListener(new FreewritingClickListener(this, 9));
        focusStyle.setOnClickListener(new FreewritingClickListener(this, 10));
        normalClear.setOnClickListener(new FreewritingClickListener(this, 11));
        focusClear.setOnClickListener(new FreewritingClickListener(this, 12));
        return view;
    }
}
