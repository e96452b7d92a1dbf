/*
 * Preview screen for one font passed in the "font" argument. initView loads its typeface once per
 * view, fills six vertical sample pages chosen by the font's character set, and wires the tab
 * indicators and a touch surface to page switching. updateActionButton derives the buttons from
 * isFontInUse and isFontUnlocked and runs again on every resume. For a locked font that is not in
 * use, one rewarded-ad load is queued per view. selectFontAndReturn publishes the chosen font as a
 * fragment result and pops back to the picker when it is on the back stack.
 */
package com.norrofen.lianzi.font;

import strings.FontNameUtil;

import rewarded.RewardedAdHelper;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import ads.response.parse.TouchDispatcher;

import com.google.android.material.button.MaterialButton;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.main.MainApplication;
import com.norrofen.lianzi.ui.VerticalCalligraphyView;

import ef.CustomTextStore;

import app.font.FontItem;
import app.font.FontOptionClickListener;
import app.font.FontPreviewClickListener;
import app.font.FontPreviewTask;
import app.font.PreferenceChangeListener;

import ui.util.TypefaceCache;

import fonthints.FontHints;

import utils.FontNameUtils;

public class FontPreviewFragment extends BaseFragment {

    /**
     * The four arrays are parallel: index i names the tab, its simplified sample, its traditional
     * sample and its indicator view. showPreviewPage assumes six entries.
     */
    public static final int[] tabTitleIds = {
            R.string.font_preview_tab_single,
            R.string.font_preview_tab_double,
            R.string.font_preview_tab_four,
            R.string.font_preview_tab_eight,
            R.string.font_preview_tab_poem,
            R.string.font_preview_tab_seven_char
    };
    public static final int[] sampleTextIds = {
            R.string.font_preview_sample_single,
            R.string.font_preview_sample_double,
            R.string.font_preview_sample_four,
            R.string.font_preview_sample_eight,
            R.string.font_preview_sample_poem,
            R.string.font_preview_sample_seven_char
    };

    public static final int[] sampleTextTcIds = {
            R.string.font_preview_sample_single_tc,
            R.string.font_preview_sample_double_tc,
            R.string.font_preview_sample_four_tc,
            R.string.font_preview_sample_eight_tc,
            R.string.font_preview_sample_poem_tc,
            R.string.font_preview_sample_seven_char_tc
    };

    public static final int[] indicatorIds = {
            R.id.preview_indicator_single,
            R.id.preview_indicator_double,
            R.id.preview_indicator_four,
            R.id.preview_indicator_eight,
            R.id.preview_indicator_poem,
            R.id.preview_indicator_seven_char
    };

    public MaterialButton actionButton;
    public MaterialButton adButton;
    public FontItem fontItem;
    /** 激励广告 helper。 */
    public RewardedAdHelper unlockHelper;
    /** 是否已请求预加载激励广告。 */
    public boolean adRequested;

    public ViewFlipper previewFlipper;
    public View[] tabIndicators;
    public VerticalCalligraphyView[] previewViews;
    public AppCompatImageButton infoButton;
    public PopupWindow popup;
    public Typeface typeface;
    public boolean previewReady;
    public float touchStartX, touchStartY;
    public int touchSlop;

    public SharedPreferences prefs;
    public final PreferenceChangeListener prefsListener = new PreferenceChangeListener(1, this);

    /**
     * Clearing adRequested and unlockHelper lets the next initView queue a fresh ad load, and
     * clearing prefs lets it register the listener again. The popup is dismissed so it does not
     * stay on screen without its view.
     */
    @Override
    public final void onDestroyView() {
        actionButton = null;
        adButton = null;
        unlockHelper = null;
        adRequested = false;
        previewFlipper = null;
        tabIndicators = null;
        previewViews = null;
        infoButton = null;
        if (popup != null) {
            popup.dismiss();
            popup = null;
        }
        typeface = null;
        previewReady = false;
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
            prefs = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The result depends on the current font and unlock state, both read fresh on each call,
        // so returning to this screen picks up any change.
        updateActionButton();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_font_preview;
    }

    @Override
    public final void initView(View view) {
        // 无效参数直接返回
        Bundle args = requireArguments();
        // API 33 and later use the typed getSerializable overload; earlier versions use the
        // untyped one with a cast.
        fontItem = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? args.getSerializable("font", FontItem.class)
                : (FontItem) args.getSerializable("font");
        if (fontItem == null) {
            // Without a font the screen leaves at once, returning before any button is bound.
            // Later callers then find actionButton or fontItem null and return early.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        previewFlipper = view.findViewById(R.id.preview_flipper);
        // The indicator count follows sampleTextIds, so indicatorIds must be at least as long for
        // this loop.
        tabIndicators = new View[sampleTextIds.length];
        for (int i = 0; i < tabIndicators.length; i++)
            tabIndicators[i] = view.findViewById(indicatorIds[i]);

        previewViews = new VerticalCalligraphyView[]{
                view.findViewById(R.id.preview_text_single),
                view.findViewById(R.id.preview_text_double),
                view.findViewById(R.id.preview_text_four),
                view.findViewById(R.id.preview_text_eight),
                view.findViewById(R.id.preview_text_poem),
                view.findViewById(R.id.preview_text_seven_char),
        };

        infoButton = view.findViewById(R.id.button_preview_traditional_info);
        touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
        TextView titleView = view.findViewById(R.id.preview_title);
        TextView metaView = view.findViewById(R.id.preview_meta);
        actionButton = view.findViewById(R.id.button_font_action);
        adButton = view.findViewById(R.id.button_watch_ad);

        // initPreview: load typeface and apply to each preview view
        if (previewViews != null) {
            if (typeface == null) {
                // Loaded only if not already held; onDestroyView clears it, so each new view loads
                // it again.
                typeface = TypefaceCache.loadTypeface(requireContext(), fontItem.fileName);
            }
            Typeface tf = typeface;
            int ink = ContextCompat.getColor(requireContext(), R.color.font_preview_ink);
            for (int i = 0; i < previewViews.length; i++) {
                VerticalCalligraphyView previewView = previewViews[i];
                if (previewView == null) continue;
                previewView.setTypeface(tf);
                previewView.setTextColor(ink);
                previewView.setText(getSampleText(i));
            }
        }
        if (tabIndicators != null) {
            int tabCount = Math.min(tabIndicators.length, tabTitleIds.length);
            for (int i = 0; i < tabCount; i++) {
                View indicator = tabIndicators[i];
                if (indicator == null) continue;
                indicator.setContentDescription(getString(tabTitleIds[i]));
                indicator.setOnClickListener(new FontOptionClickListener(this, i));
            }
        }
        View gestureSurface = view.findViewById(R.id.preview_gesture_surface);
        if (gestureSurface != null) {
            gestureSurface.setOnTouchListener(new TouchDispatcher(2, this));
        }
        if (infoButton != null) {
            // The info button is shown and clickable only when FontHints.needsTraditionalInfo
            // accepts the font; otherwise it is hidden and its listener removed.
            boolean needsPopup = FontHints.needsTraditionalInfo(this.fontItem);
            infoButton.setVisibility(needsPopup ? View.VISIBLE : View.GONE);
            infoButton.setOnClickListener(needsPopup ? new FontPreviewClickListener(this, 0) : null);
        }
        // Starts on page 0 without animation. Even when page 0 is already displayed, the
        // indicators are still updated, so the first tab shows as selected.
        showPreviewPage(0, false);
        // The title falls back to the file name when the display name is empty.
        String titleText = fontItem == null ? "" : !TextUtils.isEmpty(fontItem.displayName) ? fontItem.displayName : fontItem.fileName;
        titleView.setText(titleText);
        // For the meta line, the font type and the described character set go to FontNameUtil.join
        // with a " · " separator when both are present. Either one is used alone when the other is
        // empty, and the line is hidden when both are empty.
        String metaText = "";
        if (fontItem != null) {
            metaText = fontItem.fontType;
            String styleName = FontNameUtils.describeCharSet(requireContext(), fontItem.charSet);
            if (TextUtils.isEmpty(metaText)) {
                metaText = styleName;
            } else if (!TextUtils.isEmpty(styleName)) {
                metaText = FontNameUtil.join(metaText, " · ", styleName);
            }
        }
        if (TextUtils.isEmpty(metaText)) {
            metaView.setVisibility(View.GONE);
        } else {
            metaView.setVisibility(View.VISIBLE);
            metaView.setText(metaText);
        }
        actionButton.setOnClickListener(new FontPreviewClickListener(this, 1));
        adButton.setOnClickListener(new FontPreviewClickListener(this, 2));
        updateActionButton();
        hideHeaderActionButton();
        if (isAdded() && prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
            prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        }

        // 字体未解锁且未使用时，后台预加载广告
        if (!isFontUnlocked() && !isFontInUse() && !adRequested && unlockHelper == null && isAdded()) {
            adRequested = true;
            MainApplication app = (MainApplication) requireActivity().getApplication();
            app.runWhenAdsInitialized(new FontPreviewTask(this, 3));
        }

        // 记录页面浏览与字体信息
        Bundle params = new Bundle();
        params.putString("font_name", fontItem.fileName);
        // is_locked is logged as the text "true" or "false", taken from requiredLevel != 0.
        params.putString("is_locked", String.valueOf(fontItem.requiredLevel != 0));
        logAnalyticsEvent("font_preview_viewed", params);
    }

    /**
     * Rounds rather than truncates: 16 dp at density 2.625 is 42, and 10 dp at 1.5 is 15.
     */
    public final int dpToPx(int dp) {
        return Math.round(dp * requireContext().getResources().getDisplayMetrics().density);
    }

    /**
     * When the stored current font or this font's file name ends in ".ttf", it goes through
     * FontNameUtil.dropLast with a count of 4, so names with and without the extension compare in
     * the same form. Returns false when detached or when no font is set.
     */
    public final boolean isFontInUse() {
        if (fontItem == null || !isAdded()) return false;
        String currentFont = CustomTextStore.getCurrentFontName(requireContext());
        if (currentFont.endsWith(".ttf"))
            currentFont = FontNameUtil.dropLast(4, 0, currentFont);
        String targetFont = fontItem.fileName == null ? "" : fontItem.fileName;
        if (targetFont.endsWith(".ttf"))
            targetFont = FontNameUtil.dropLast(4, 0, targetFont);
        return targetFont.equals(currentFont);
    }

    /**
     * Always re-enables the button, whatever its previous enabled state.
     */
    public final void setAdButtonVisible(boolean visible) {
        if (adButton == null) return;
        adButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        adButton.setEnabled(true);
    }

    /**
     * The simplified sample set is used only when the font's character set maps to "简体"; every
     * other value gets the traditional set. categoryIndex must be 0 to 5. For category 3, text
     * longer than four characters is split after the fourth, so an eight-character sample becomes
     * two lines of four.
     */
    public final String getSampleText(int categoryIndex) {
        int[] ids = "简体".equals(FontNameUtils.charSetOf(fontItem.charSet)) ? sampleTextIds : sampleTextTcIds;
        String text = getString(ids[categoryIndex]);
        if (categoryIndex == 3 && text.length() > 4) {
            return text.substring(0, 4) + "\n" + text.substring(4);
        }
        return text;
    }

    /**
     * A font with locked 0 is always unlocked. A locked font counts as unlocked only when
     * CustomTextStore.isAllFontsUnlocked returns true.
     */
    public final boolean isFontUnlocked() {
        if (fontItem == null) return false;
        if (fontItem.requiredLevel == 0) return true;
        requireContext();
        return CustomTextStore.isAllFontsUnlocked(requireContext());
    }

    /** 记录激励广告解锁成功事件。 */
    public final void logRewardedUnlock() {
        if (fontItem == null) return;
        Bundle p = new Bundle();
        p.putString("font_name", fontItem.fileName);
        if (!TextUtils.isEmpty(fontItem.fontType)) p.putString("font_type", fontItem.fontType);
        logAnalyticsEvent("rewarded_font_unlock_success", p);
    }

    /** 设置选中字体并返回选择字体页（根据打开路径返回对应页面）。 */
    public final void selectFontAndReturn() {
        if (fontItem != null) {
            Bundle p = new Bundle();
            p.putString("font_name", fontItem.fileName);
            if (!TextUtils.isEmpty(fontItem.fontType)) p.putString("font_type", fontItem.fontType);
            logAnalyticsEvent("select_font", p);
        }
        // The result is set before popping, so a listener on "choose_font_result" can receive the
        // selected font.
        Bundle result = new Bundle();
        result.putSerializable("selectedFont", fontItem);
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        fm.setFragmentResult("choose_font_result", result);
        // 根据栈中是否存在 choose_font 判断来源
        boolean fromChooseFont = false;
        // Scans the whole back stack for an entry named "choose_font". If one is found,
        // popBackStack with flags 0 pops every entry above it and leaves that entry on top, so the
        // picker reappears. Otherwise only the top entry is popped.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if ("choose_font".equals(fm.getBackStackEntryAt(i).getName())) {
                fromChooseFont = true;
                break;
            }
        }
        if (fromChooseFont) {
            fm.popBackStack("choose_font", 0);
        } else {
            fm.popBackStack();
        }
    }

    /** 切换到指定预览页并更新页签选中状态；页面有变化时返回 true。 */
    public final boolean showPreviewPage(int index, boolean animate) {
        if (previewFlipper == null || index < 0 || index >= 6) return false;
        int current = previewFlipper == null ? 0 : previewFlipper.getDisplayedChild();
        boolean changed = current != index;
        if (changed) {
            if (animate) {
                boolean forward = index > current;
                int inAnim = forward ? R.anim.fragment_enter_from_right : R.anim.fragment_enter_from_left;
                previewFlipper.setInAnimation(!isAdded() ? null : AnimationUtils.loadAnimation(requireContext(), inAnim));
                int outAnim = forward ? R.anim.fragment_exit_to_left : R.anim.fragment_exit_to_right;
                previewFlipper.setOutAnimation(isAdded() ? AnimationUtils.loadAnimation(requireContext(), outAnim) : null);
            } else {
                // Without animate, both animations are cleared so an earlier animated switch does
                // not replay.
                previewFlipper.setInAnimation(null);
                previewFlipper.setOutAnimation(null);
            }
            previewFlipper.setDisplayedChild(index);
        }
        // The indicators are refreshed even when the page did not change, and only the one at
        // index is selected.
        if (tabIndicators != null) {
            for (int i = 0; i < tabIndicators.length; i++) {
                View indicator = tabIndicators[i];
                if (indicator != null) {
                    indicator.setSelected(i == index);
                }
            }
        }
        return changed;
    }

    /**
     * In-use takes precedence over unlocked, and both take precedence over locked. The locked
     * branch logs locked_font_encountered on every call that reaches it, including each resume.
     */
    public final void updateActionButton() {
        if (actionButton == null || fontItem == null) return;
        boolean inUse = isFontInUse();
        boolean unlocked = isFontUnlocked();
        if (inUse) {
            actionButton.setText(R.string.font_in_use);
            actionButton.setEnabled(true);
            setAdButtonVisible(false);
        } else if (unlocked) {
            actionButton.setText(R.string.enter_practice);
            actionButton.setEnabled(true);
            setAdButtonVisible(false);
        } else {
            // 字体未解锁 — 显示购买按钮和看广告按钮
            actionButton.setText(R.string.buy);
            actionButton.setEnabled(true);
            setAdButtonVisible(true);
            // 记录遇到锁定字体
            if (fontItem != null) {
                Bundle p = new Bundle();
                p.putString("font_name", fontItem.fileName);
                logAnalyticsEvent("locked_font_encountered", p);
            }
        }
    }

}
