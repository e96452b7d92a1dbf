/*
 * Drives the calligraphy practice screen. It keeps a practice text and a current index into it,
 * shows the current character as a faded background glyph behind the drawing view, and fills a
 * five-slot strip with neighbouring characters below it. The constructor binds views, reads
 * preferences and renders once. After that, arrow clicks go through navigateBy and navigateTo, and
 * strip drags go through onSwipeDrag, settleSwipe and finishSwipe; all of these end in updateStrip
 * and the two background text views. Index arithmetic always runs on sourceText while display
 * reads displayText, so updateDisplayText keeps the two the same length. Each new transition first
 * calls the cancel and reset methods to tear down running animators and overlay views, and release
 * unregisters the preference listener and stops grid updates.
 */
package app.ui;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.response.parse.BezierMath;
import ads.response.parse.RunnableDispatcher;

import app.font.FontItem;
import app.font.PreferenceChangeListener;
import app.textstore.FontDatabase;

import analytics.AnalyticsLogger;
import anim.AnimatorEndListener;
import androidx.core.content.ContextCompat;
import export.ExportHelper;
import fonthints.FontHints;
import androidx.core.graphics.ColorUtils;
import ef.CustomTextStore;
import strings.FontNameUtil;
import style.SlotStyle;
import toast.ToastHelper;
import ui.util.TypefaceCache;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.font.ChooseFontFragment;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.main.MainApplication;
import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.FingerDrawView;
import com.norrofen.lianzi.writing.SmartImageView;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;

/**
 * 练习界面控制器。
 *
 * <p>负责练字页的界面逻辑，包括：</p>
 * <ul>
 *     <li>左右划切换汉字及切换后的动画效果</li>
 *     <li>底部文字条、当前字符展示和对照背景切换</li>
 *     <li>工作区字体、网格、笔帽和保存导出</li>
 *     <li>专注模式下 UI 组件的显隐与布局</li>
 * </ul>
 */
public final class PracticeController {

    /** 文字条过渡时用于插值文字颜色。 */
    public static final ArgbEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    /** 累计练字次数达到该值时展示插页广告。 */
    private static final int AD_CHARACTER_INTERVAL = 30;

    /**
     * Registered on the default preferences in the constructor and unregistered only in release,
     * so a controller that is never released keeps receiving preference callbacks.
     */
    public final PreferenceChangeListener preferenceListener = new PreferenceChangeListener(2, this);
    public final FingerDrawView fingerDrawView;
    /**
     * outlineText and solidText always receive the same character, so switching the stroke type
     * only changes which one is visible; activeBackgroundText chooses between them.
     */
    public final TextView outlineText;
    public final TextView solidText;
    /** 实际对摹背景使用的文字视图。描边类型为实体时使用实体文字，否则使用描边文字。 */
    public TextView activeBackgroundText;
    /**
     * Hosts the two bitmap snapshot ImageViews while animatePageChange runs; clearOverlays removes
     * them from here.
     */
    public final ViewGroup animationLayer;
    public final TextView fontValueText;
    public final TextView currentTextValue;
    /** 当前字符切换时播放动画的覆盖层视图集合。 */
    public final ArrayList snapshotViews = new ArrayList<>();
    /**
     * Its overlay holds the floating transition views, and captureSlotStates converts slot bounds
     * into its coordinate space so those views line up with the real slots.
     */
    public final ViewGroup textStrip;
    public final View workspaceSurface;
    public final View configCard;
    /** 底部文字条里的槽位视图。 */
    public final View[] slotViews;
    /**
     * Parallel to slotViews: index i holds the text view inside slot i. Both arrays must have
     * exactly five entries to match the hard-coded 5 in every loop and in getWindowStart.
     */
    public final TextView[] slotTexts;
    /** 左右划切换字符时使用的过渡视图集合。它们会短暂存在于 overlay 层中。 */
    public final ArrayList transitionViews = new ArrayList<>();
    public final int[] tmpLocation = new int[2];
    public final WritingTimer writingTimer;
    /**
     * Set to enabled by release; applyGridImage checks it and stops changing gridImage once the
     * controller is released.
     */
    public final Flag releaseFlag;
    public final SharedPreferences preferences;
    public final AnalyticsLogger analytics;
    /**
     * Both thresholds come from ViewConfiguration and are already scaled to pixels for this
     * display.
     */
    public final int touchSlop;
    public final int minFlingVelocity;
    public final SmartImageView gridImage;
    public final TextView traditionalAnnotation;
    public final ExportHelper exportHelper;

    /** 当前正在播放的字符切换动画。切换到新字符前会先尝试取消它。 */
    public Animator charAnimator;
    /** 当前正在驱动左右划回弹的动画。 */
    public ValueAnimator settleAnimator;
    /** 当前正在驱动底部文字条吸附动画。 */
    public ValueAnimator snapAnimator;
    public final androidx.fragment.app.Fragment fragment;
    public final androidx.fragment.app.Fragment callback;

    /**
     * Text as stored under "write_text". clampIndex, findNextWritingChar, getWindowStart and
     * resolveCurrentIndex all measure against this string, never against displayText.
     */
    public String sourceText;
    /** 当前真正用于显示的文字。字体支持简体时，可能由 sourceText 转换而来。 */
    public String displayText;
    /** 当前字体字形，用于底部文字条、当前字符和背景文字。 */
    public Typeface typeface;
    /**
     * Index into sourceText of the character being practised. resolveCurrentIndex moves it onto a
     * writing character, and navigateTo and finishSwipe save it with saveLastPracticeIndex.
     */
    public int currentIndex = 0;
    /** 一次左右划中当前处于选中高亮的字符索引。-1 表示没有拖动态。 */
    public int selectedIndex = -1;
    /** 当前是否正在底部文字条上做拖动。 */
    public boolean isTransitioning;

    /**
     * Released and nulled by recycleVelocityTracker.
     */
    public VelocityTracker velocityTracker;
    public float touchDownX;
    /**
     * Translation currently applied to every slot. onSwipeDrag keeps it within half a slot
     * spacing, and settle, reset and finish paths return it to 0.
     */
    public float swipeOffset;
    /**
     * Raw finger offset of the current drag before snapping; every settle, reset and finish path
     * sets it back to 0.
     */
    public float dragOffset;
    /** 当前是否专注模式。专注模式会隐藏文字条和配置卡片，并调整板面位置。 */
    public boolean focusMode;
    /** 是否显示对照背景文字；关闭时背景文字透明，且不播放切换动画。 */
    public boolean traceVisible = true;
    /**
     * Stays null in this class until assigned from outside; showInterstitial does nothing while it
     * is null.
     */
    public y6.a_2 interstitialAd;
    public AnimatorSet transitionSet;
    public boolean interstitialRequested;
    /**
     * Set when the practice counter reaches the threshold. showInterstitial clears it only when an
     * ad is actually shown, so the pending state survives a failed attempt.
     */
    public boolean interstitialPending;

    /**
     * 构造练习控制器。
     *
     * <p>构造阶段完成练习界面所有一次性依赖的初始化，包括：
     * 绑定核心视图、创建导出 helper、恢复专注模式状态，并立即完成首次渲染。</p>
     */
    public PracticeController(@NonNull androidx.fragment.app.Fragment fragment,
                              @NonNull View root,
                              @NonNull BooleanCallback callback) {
        this.fragment = fragment;
        this.callback = (androidx.fragment.app.Fragment) callback;
        writingTimer = new WritingTimer(new WritingTimerTask(this, 0));
        releaseFlag = new Flag();
        // Every preference read and write in this class goes to the default SharedPreferences
        // file, the same one preferenceListener watches.
        preferences = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        analytics = new AnalyticsLogger(fragment.requireContext());
        ViewConfiguration viewConfiguration = ViewConfiguration.get(fragment.requireContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        fingerDrawView = root.findViewById(R.id.fingerdrawview);
        outlineText = root.findViewById(R.id.background_text_outline);
        solidText = root.findViewById(R.id.background_text_solid);
        animationLayer = root.findViewById(R.id.background_text_animation_layer);
        fontValueText = root.findViewById(R.id.practice_current_font_value);
        currentTextValue = root.findViewById(R.id.practice_current_text_value);
        textStrip = root.findViewById(R.id.practice_text_strip);
        workspaceSurface = root.findViewById(R.id.practice_workspace_surface);
        configCard = root.findViewById(R.id.practice_config_card);
        // The five ids fix the strip at five slots; array position is the slot number passed to
        // PageSwipeTouchListener and added to the window start in updateStrip.
        slotViews = new View[]{
                root.findViewById(R.id.practice_text_slot_0),
                root.findViewById(R.id.practice_text_slot_1),
                root.findViewById(R.id.practice_text_slot_2),
                root.findViewById(R.id.practice_text_slot_3),
                root.findViewById(R.id.practice_text_slot_4)
        };
        slotTexts = new TextView[]{
                root.findViewById(R.id.practice_text_slot_text_0),
                root.findViewById(R.id.practice_text_slot_text_1),
                root.findViewById(R.id.practice_text_slot_text_2),
                root.findViewById(R.id.practice_text_slot_text_3),
                root.findViewById(R.id.practice_text_slot_text_4)
        };
        // Each slot gets its own touch listener that knows its slot number. Clickable and
        // focusable start false; only updateStrip turns them on, and only for non-active writing
        // characters.
        for (int slot = 0; slot < 5; slot++) {
            View slotView = slotViews[slot];
            slotView.setOnTouchListener(new PageSwipeTouchListener(this, slot));
            slotView.setClickable(false);
            slotView.setFocusable(false);
        }
        gridImage = root.findViewById(R.id.mizige);
        traditionalAnnotation = root.findViewById(R.id.practice_traditional_annotation);
        exportHelper = new ExportHelper(fragment, fingerDrawView, 21, false);
        root.findViewById(R.id.next_arrow).setOnClickListener(new WritingClickListener(this, 0));
        root.findViewById(R.id.previous_arrow).setOnClickListener(new WritingClickListener(this, 1));
        root.findViewById(R.id.clearImage).setOnClickListener(new WritingClickListener(this, 2));
        fragment.requireActivity().getSupportFragmentManager().setFragmentResultListener("choose_text_result", fragment, new FontAndStyleResultListener(this, 0));
        fragment.requireActivity().getSupportFragmentManager().setFragmentResultListener("choose_font_result", fragment, new FontAndStyleResultListener(this, 1));
        // Registered before the first render, so preference writes made during rendering (such as
        // the font fallback in applyFont) already reach the listener.
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        Context context = fragment.requireContext();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String loadedText = sp.getString("write_text", context.getString(R.string.default_write_text));
        if (loadedText == null || loadedText.isEmpty()) {
            loadedText = fragment.requireContext().getString(R.string.default_write_text);
        }
        // Both strings start identical; applyFont below runs updateDisplayText, which may replace
        // displayText with a simplified version of the same length.
        sourceText = loadedText;
        displayText = loadedText;
        // The opening index is the first writing character, so a text beginning with spaces or
        // punctuation opens on its first real character. If the text has none, findNextWritingChar
        // returns -1 and the index falls back to 0.
        int restoredIndex = findNextWritingChar(0, 1, true);
        if (restoredIndex < 0) {
            restoredIndex = 0;
        }
        currentIndex = restoredIndex;
        // Focus mode is restored before applyFocusMode runs at the end of the first render.
        focusMode = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("practice_focus_mode_enabled", false);
        interstitialAd = null;
        interstitialRequested = false;
        interstitialPending = false;
        // The order of these calls matters: applyFont sets typeface, displayText and
        // activeBackgroundText, and updateHeader, updateStrip and updateTextVisibility all read
        // those fields.
        applyFont();
        updateHeader();
        applyBrushStyle();
        int gridStyle = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getInt("grid_style", 3);
        // The default style 3 falls through to the grid_mi branch in applyGridImage. It is applied
        // without animation and not written back, since it came from the preferences.
        applyGridImage(gridStyle, false, false);
        // The first character is written straight into both background views; no page animation
        // plays at startup.
        String initialCharacter = getCurrentCharacter();
        solidText.setText(initialCharacter);
        outlineText.setText(initialCharacter);
        updateAnnotation(initialCharacter);
        updateStrip();
        applyFocusMode();
        // traceVisible starts true, so the host is told the background trace is shown.
        if (this.callback != null) {
            ((BooleanCallback) this.callback).onValueChanged(traceVisible);
        }

        // If the stored font is not in FontDatabase, the bundle carries only font_name.
        FontItem currentFont = findCurrentFontInfo();
        analytics.logEvent("practice_session_start", buildFontBundle(currentFont));

        SharedPreferences spEntry = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        // A one-shot flag: it is removed as soon as it is read, so it suppresses the resume step
        // for this construction only.
        boolean suppressResumeOnce = spEntry.getBoolean("suppress_resume_dialog_once", false);
        if (suppressResumeOnce) {
            SharedPreferences.Editor editor = spEntry.edit();
            editor.remove("suppress_resume_dialog_once");
            editor.apply();
        }
        // 恢复上次练习位置
        int resumeIndex = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getInt("last_practice_index", 0);
        boolean resumeDialogDisabled = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getBoolean("resume_dialog_disabled", false);
        // The resume step runs only for a saved index inside the current text and greater than 0.
        // For example, a saved 12 against a 10-character text is ignored, and 0 is ignored because
        // the screen already opens near the start.
        if (!suppressResumeOnce && !resumeDialogDisabled && resumeIndex > 0 && sourceText != null && resumeIndex < sourceText.length()) {
            // 延迟到文字条布局完成后再处理
            if (textStrip != null) {
                textStrip.post(new RunnableDispatcher(this, resumeIndex, 3));
            }
        }
    }

    /**
     * 判断字符是不是参与练字翻页的“有效字符”。
     * 空白和常见标点要跳过，否则左右划会停在不能写的位置上。
     */
    public static boolean isWritingChar(char value) {
        // Whitespace is rejected first, so spaces, tabs and newlines never become practice stops.
        if (Character.isWhitespace(value)) {
            return false;
        }
        // Each rejected category is a punctuation type: '，' and '。' are OTHER_PUNCTUATION, '（' is
        // START_PUNCTUATION, '—' is DASH_PUNCTUATION. Letters, digits and symbols such as '+'
        // still count as writing characters.
        int type = Character.getType(value);
        return type != Character.DASH_PUNCTUATION
                && type != Character.START_PUNCTUATION
                && type != Character.END_PUNCTUATION
                && type != Character.INITIAL_QUOTE_PUNCTUATION
                && type != Character.FINAL_QUOTE_PUNCTUATION
                && type != Character.CONNECTOR_PUNCTUATION
                && type != Character.OTHER_PUNCTUATION;
    }

    /**
     * 测量 TextView 并把它放到指定中心点。
     */
    public static void centerViewAt(@NonNull TextView textView, float centerX, float centerY) {
        // UNSPECIFIED specs measure the text's natural size. The explicit layout call is needed
        // because views added to a ViewOverlay are not laid out by a parent. setX and setY then
        // place the centre; a 40x50 view centred at (100, 200) ends up at x=80, y=175.
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        textView.layout(0, 0, width, height);
        textView.setX(centerX - (width / 2.0f));
        textView.setY(centerY - (height / 2.0f));
    }

    /** 在起点和终点之间按进度插值。 */
    public static float lerp(float start, float end, float fraction) {
        return BezierMath.interpolate(end, start, fraction, start);
    }

    /**
     * 规范化字体名，用于跨存储格式匹配（是否带后缀）。
     */
    @NonNull
    public static String normalizeFontName(@Nullable String fontName) {
        // Null becomes "" so callers can use equals without a null check.
        if (fontName == null) {
            return "";
        }
        // Only an exact lowercase ".ttf" suffix is cut, four characters long. Names ending in
        // ".TTF" or ".otf" pass through unchanged and will not match a suffix-free entry.
        return fontName.endsWith(".ttf") ? FontNameUtil.dropLast(4, 0, fontName) : fontName;
    }

    /**
     * 规范化笔帽样式，避免非法值进入渲染层。
     */
    public static int clampBrushStyle(int brushStyle) {
        // Only 0, 1 and 2 are kept; 5 or -1, for example, become 0.
        if (brushStyle == 0 || brushStyle == 1 || brushStyle == 2) {
            return brushStyle;
        }
        return 0;
    }

    /** 把颜色的透明度替换为给定比例（0~1）。 */
    public static int withAlpha(int color, float alpha) {
        // The existing alpha is replaced, not scaled. Example: 0.78 gives round(198.9) = 199 as
        // the new alpha byte.
        return ColorUtils.setAlphaComponent(color, Math.round(alpha * 255.0f));
    }

    /**
     * 同时插值字体色、字号、透明度和位置。
     * 左右划时底部槽位的过渡视图需要这个复合过渡效果。
     */
    public static void applyTextState(@NonNull TextView textView,
                                      @NonNull CharSlotState startState,
                                      @NonNull CharSlotState endState,
                                      float t,
                                      float startAlpha,
                                      float endAlpha) {
        // At t = 0 the view takes the start state exactly and at t = 1 the end state. Text size is
        // set in pixels because CharSlotState sizes come from getTextSize, which is in pixels.
        textView.setTextColor((Integer) ARGB_EVALUATOR.evaluate(t, startState.color, endState.color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, lerp(startState.textSize, endState.textSize, t));
        textView.setAlpha(lerp(startAlpha, endAlpha, t));
        // Bounds centres are interpolated rather than edges, so a change in font size during the
        // slide keeps the glyph centred on its path.
        float centerX = lerp(startState.bounds.exactCenterX(), endState.bounds.exactCenterX(), t);
        float centerY = lerp(startState.bounds.exactCenterY(), endState.bounds.exactCenterY(), t);
        centerViewAt(textView, centerX, centerY);
    }

    /**
     * 标题过长时截断，避免顶部信息条被内容挤爆。
     */
    @NonNull
    public static String truncateText(@Nullable String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        // Line breaks become spaces and the ends are trimmed. The loop is needed because a single
        // replace pass halves a run: four spaces become two, then one.
        String normalized = text.replace('\n', ' ').replace('\r', ' ').trim();
        while (normalized.contains("  ")) {
            normalized = normalized.replace("  ", " ");
        }
        // Titles over 16 characters keep the first 16 plus "…"; a 20-character title comes back 17
        // characters long.
        final int maxLength = 16;
        if (normalized.length() <= maxLength) {
            return normalized;
        }
        return normalized.substring(0, maxLength) + "…";
    }

    /**
     * 把视图绘制成位图；视图尺寸为 0 时返回 null。
     */
    @Nullable
    public static Bitmap captureBitmap(@NonNull View view) {
        // Bitmap.createBitmap rejects zero dimensions, so an unmeasured view returns null, and
        // animatePageChange treats null as "no animation".
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // View.draw paints the content without the view's own alpha property, which is why
        // animatePageChange hands the original alpha to the snapshot view separately.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Stored values outside 0 to 2 come back as 0, so callers never see an unknown cap style.
     */
    public int getBrushStyle() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        return clampBrushStyle(sp.getInt("practice_brush_style", 0));
    }

    /**
     * 把当前索引校正到合法的有效字符上；找不到有效字符时返回 -1。
     */
    public int resolveCurrentIndex() {
        // With no text, the index is reset to 0 and -1 signals "nothing to practise"; every caller
        // checks for a negative result.
        if (sourceText == null || sourceText.isEmpty()) {
            currentIndex = 0;
            return -1;
        }
        // Clamping comes first so a stale index past the end, left over from a longer earlier
        // text, lands on the last character before the search starts.
        currentIndex = clampIndex(currentIndex);
        if (isWritingChar(sourceText.charAt(currentIndex))) {
            return currentIndex;
        }
        // Forward is preferred, then backward. Example: in "你好。" with index 2, the forward search
        // finds nothing and the backward search settles on 1.
        int nextValid = findNextWritingChar(currentIndex, 1, true);
        if (nextValid >= 0) {
            currentIndex = nextValid;
            return currentIndex;
        }
        int previousValid = findNextWritingChar(currentIndex, -1, true);
        if (previousValid >= 0) {
            currentIndex = previousValid;
            return currentIndex;
        }
        // Reached only when the text has no writing character at all; currentIndex stays at its
        // clamped value.
        return -1;
    }

    /**
     * Resolves the index against sourceText but reads the character from displayText. This is
     * correct only because updateDisplayText keeps the two strings the same length. Returns ""
     * when there is no writing character.
     */
    @NonNull
    public String getCurrentCharacter() {
        int resolvedIndex = resolveCurrentIndex();
        if (resolvedIndex < 0) {
            return "";
        }
        String source = displayText != null ? displayText : sourceText;
        return String.valueOf(source.charAt(resolvedIndex));
    }

    /**
     * 读取笔画粗细样式。
     */
    public int getStrokeStyle() {
        // Defaults to 1, which applyStrokeWidth maps to 0 when the cap style is 1.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
        return sp.getInt("stroke_style", 1);
    }

    /**
     * 相邻槽位之间的横向间距。
     */
    public int getSlotSpacing() {
        // Spacing is the distance between the left edges of the first two slots. It is 0 before
        // layout, which onSwipeDrag and navigateTo treat as "no geometry yet".
        if (slotViews == null || slotViews.length < 2) {
            return 0;
        }
        return slotViews[1].getLeft() - slotViews[0].getLeft();
    }

    /**
     * Picks the text index shown in slot 0 so the given index sits in the middle slot (offset 2)
     * where possible and the window is pinned at either end. With 10 characters: index 7 gives 5;
     * index 9 wants 7 but is capped at 5, so it lands in the last slot; index 1 wants -1 and
     * becomes 0. With fewer than 5 characters, maxStart is 0, so the start is always 0 and
     * updateStrip hides the unused slots.
     */
    public int getWindowStart(int currentIndex) {
        int len = sourceText == null ? 0 : sourceText.length();
        if (len == 0) {
            return 0;
        }
        int clampedIndex = Math.max(0, Math.min(currentIndex, len - 1));
        int maxStart = Math.max(0, len - 5);
        int desired = clampedIndex - 2;
        if (desired < 0) {
            desired = 0;
        }
        if (desired > maxStart) {
            desired = maxStart;
        }
        return desired;
    }

    /**
     * Every running transition is torn down first, so a second tap during an animation starts from
     * the final settled state rather than from half-faded overlays.
     */
    public void navigateBy(int direction) {
        cancelCharAnimation();
        cancelTransition();
        cancelSettle();
        resetSwipe();
        int currentIndex = resolveCurrentIndex();
        // The boundary message depends on direction. It is shown both when the text has no writing
        // character and when the search runs off either end.
        int boundaryResId = direction < 0 ? R.string.already_first_one : R.string.already_last_one;
        if (currentIndex < 0) {
            ToastHelper.show(fragment.requireContext(), fragment.getString(boundaryResId));
            return;
        }
        // includeCurrent is false so the search starts one step away and cannot return the current
        // character.
        int targetIndex = findNextWritingChar(currentIndex, direction, false);
        if (targetIndex < 0) {
            ToastHelper.show(fragment.requireContext(), fragment.getString(boundaryResId));
            return;
        }
        navigateTo(currentIndex, targetIndex, direction);
    }

    /**
     * Does everything onPause does, and also unregisters the preference listener, sets releaseFlag
     * so applyGridImage stops changing the grid, and drops the ad state.
     */
    public void release() {
        writingTimer.stop();
        cancelCharAnimation();
        cancelTransition();
        cancelSettle();
        resetSwipe();
        recycleVelocityTracker();
        isTransitioning = false;
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);
        releaseFlag.enabled = true;
        interstitialAd = null;
        interstitialRequested = false;
        interstitialPending = false;
    }

    /**
     * 生命周期暂停时只停动画和运行中的定时逻辑，不把业务状态清空。
     */
    public void onPause() {
        // Unlike release, the preference listener stays registered and the interstitial state is
        // kept, so the screen can resume as it was.
        writingTimer.stop();
        cancelCharAnimation();
        cancelTransition();
        cancelSettle();
        resetSwipe();
        recycleVelocityTracker();
        isTransitioning = false;
    }

    /**
     * 重新读取字体、文字和样式后刷新整个练习界面。
     */
    public void reloadPractice() {
        // Follows the same order as the constructor's first render: applyFont must run before
        // anything that reads typeface, displayText or activeBackgroundText.
        cancelCharAnimation();
        cancelTransition();
        cancelSettle();
        resetSwipe();
        isTransitioning = false;
        applyFont();
        updateHeader();
        applyBrushStyle();
        String character = getCurrentCharacter();
        solidText.setText(character);
        outlineText.setText(character);
        updateAnnotation(character);
        updateStrip();
        // Without animation this snaps the newly active background view to 0.7 alpha, or to 0 when
        // the trace is hidden, and hides the other view.
        updateTextVisibility(false);
        writingTimer.start();
        applyFocusMode();
    }

    /**
     * The two known chooser types get the back-stack names "choose_text" and "choose_font"; any
     * other fragment is added with a null back-stack name.
     */
    public void openChooserFragment(@NonNull BaseFragment fragment) {
        String backStackName = null;
        if (fragment instanceof ChooseTextFragment) {
            backStackName = "choose_text";
        } else if (fragment instanceof ChooseFontFragment) {
            backStackName = "choose_font";
        }
        androidx.fragment.app.FragmentManager fm = this.fragment.requireActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(
                R.anim.fragment_enter_from_right,
                R.anim.fragment_exit_to_right,
                R.anim.fragment_enter_from_right,
                R.anim.fragment_exit_to_right);
        transaction.add(R.id.container, fragment);
        transaction.addToBackStack(backStackName);
        transaction.commit();
    }

    /**
     * The field is nulled after recycling, so a second call does nothing and a fresh tracker must
     * be obtained before tracking again.
     */
    public void recycleVelocityTracker() {
        VelocityTracker tracker = velocityTracker;
        if (tracker != null) {
            tracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 选择字符和返回页面后刷新展示文本。
     *
     * <p>简体字体需要把文字转换为简体字。如果 currentFont 为 null，
     * 会再次从字体列表查找当前字体。</p>
     *
     * @param currentFont 当前正在使用的字体，可以为 null。
     */
    public void updateDisplayText(@Nullable FontItem currentFont) {
        // A null or empty text is copied through unchanged, so displayText is never non-null while
        // sourceText is null.
        if (sourceText == null || sourceText.isEmpty()) {
            displayText = sourceText;
            return;
        }
        // A null argument triggers a lookup of the current font; the lookup may still return null,
        // and then the text is shown unconverted.
        FontItem selectedFont = currentFont != null ? currentFont : findCurrentFontInfo();
        // Conversion happens only when the font's charSet is exactly "简体"; every other value,
        // including null, shows sourceText as is.
        if (selectedFont != null && "简体".equals(selectedFont.charSet)) {
            String textToDisplay = TextUtils.isEmpty(sourceText) ? "" : ZhConverterUtil.toSimple(sourceText.toString());
            // The whole-string conversion is kept only when it preserves the length. Otherwise
            // each character is converted alone, and any result that is not exactly one character
            // is replaced by the original. Either way displayText has the same length as
            // sourceText, so every index computed on sourceText stays valid for displayText.
            if (textToDisplay.length() != sourceText.length()) {
                StringBuilder builder = new StringBuilder(sourceText.length());
                for (int i = 0; i < sourceText.length(); i++) {
                    String ch = String.valueOf(sourceText.charAt(i));
                    String simple = TextUtils.isEmpty(ch) ? "" : ZhConverterUtil.toSimple(ch.toString());
                    builder.append(simple.length() == 1 ? simple : ch);
                }
                textToDisplay = builder.toString();
            }
            displayText = textToDisplay;
        } else {
            displayText = sourceText;
        }
    }

    /** Chooses the solid or outline glyph view from font_stroke_type, as applyFont does. */
    public void reloadStrokeStyle() {
        String fontStrokeType = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getString("font_stroke_type", fragment.requireContext().getString(R.string.font_stroke_type_value_solid));
        boolean isSolid = fragment.requireContext().getString(R.string.font_stroke_type_value_solid).equals(fontStrokeType);
        activeBackgroundText = isSolid ? solidText : outlineText;
    }

    /** 加载当前字体（失败时回退到默认字体）并应用到背景文字和文字条。 */
    public void applyFont() {
        // Running transitions are cancelled before the typeface changes, so no overlay keeps
        // showing glyphs drawn in the old font.
        cancelCharAnimation();
        cancelTransition();
        cancelSettle();
        String fontName = CustomTextStore.getFontName(fragment.requireContext());
        typeface = TypefaceCache.loadTypeface(fragment.requireContext(), fontName);
        // If the stored font fails to load, the default font name is written to the "font"
        // preference before loading it, so later lookups through CustomTextStore see the fallback
        // rather than the broken name.
        if (typeface == null) {
            String defaultFontName = fragment.requireContext().getString(R.string.default_font_name);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit();
            editor.putString("font", defaultFontName);
            editor.apply();
            typeface = TypefaceCache.loadTypeface(fragment.requireContext(), defaultFontName);
        }
        solidText.setTypeface(typeface);
        outlineText.setTypeface(typeface);
        solidText.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);
        outlineText.setLayerType(TextView.LAYER_TYPE_SOFTWARE, null);

        // Must follow the typeface update: whether the text is simplified depends on the current
        // font's charSet.
        updateDisplayText(null);

        // Reload font stroke type (outline/solid)
        String fontStrokeType = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).getString("font_stroke_type", fragment.requireContext().getString(R.string.font_stroke_type_value_solid));
        // Only an exact match with the solid value selects solidText; any other stored value,
        // unknown ones included, uses outlineText.
        boolean isSolid = fragment.requireContext().getString(R.string.font_stroke_type_value_solid).equals(fontStrokeType);
        activeBackgroundText = isSolid ? solidText : outlineText;
        // The strip is redrawn here because it depends on both the new typeface and the possibly
        // converted displayText.
        updateStrip();
    }

    /**
     * Scans FontDatabase in order and returns the first entry whose normalized file name equals
     * the normalized stored name, so "Kai.ttf" stored matches "Kai" listed. Null entries are
     * skipped; returns null when nothing matches.
     */
    public FontItem findCurrentFontInfo() {
        String currentFontName = normalizeFontName(CustomTextStore.getFontName(fragment.requireContext()));
        ArrayList<FontItem> fonts = FontDatabase.getInstance(fragment.requireContext()).getFonts();
        for (FontItem font : fonts) {
            if (font != null && currentFontName.equals(normalizeFontName(font.fileName))) {
                return font;
            }
        }
        return null;
    }

    /**
     * 获取界面展示用的字体名称。优先使用字体列表里的显示名，找不到时才退回文件名。
     */
    @NonNull
    public String getDisplayFontName() {
        // A non-empty display name from the font list wins over the stored file name.
        FontItem currentFont = findCurrentFontInfo();
        if (currentFont != null && currentFont.displayName != null && !currentFont.displayName.isEmpty()) {
            return currentFont.displayName;
        }
        String fontName = CustomTextStore.getFontName(fragment.requireContext());
        String normalizedName = normalizeFontName(fontName);
        // If normalization leaves nothing, the raw stored name is returned instead of an empty
        // label.
        return normalizedName.isEmpty() ? fontName : normalizedName;
    }

    /**
     * Empties snapshotViews in both branches, so the list never holds views from an earlier
     * animation.
     */
    public void clearOverlays() {
        if (animationLayer != null) {
            for (Object item : snapshotViews) {
                View overlay = (View) item;
                animationLayer.removeView(overlay);
                // Clearing the drawable drops the ImageView's reference to the snapshot bitmap
                // once the view leaves the layer.
                if (overlay instanceof ImageView) {
                    ((ImageView) overlay).setImageDrawable(null);
                }
            }
            snapshotViews.clear();
            // Guarded because the constructor's first applyFont reaches this before
            // activeBackgroundText is set. The call restores the real background text, which
            // animatePageChange faded to 0.
            if (activeBackgroundText != null) {
                updateTextVisibility(false);
            }
        } else {
            snapshotViews.clear();
        }
    }

    /**
     * 取消左右划过渡时，底部槽位不能一直保持隐藏，必须恢复到可见态。
     */
    public void clearTransitionViews() {
        // navigateTo sets every slot to alpha 0 while the floating copies slide; this loop is what
        // makes them visible again when the transition is torn down.
        if (slotViews != null) {
            for (View slot : slotViews) {
                if (slot != null) {
                    slot.setAlpha(1f);
                }
            }
        }
        if (textStrip == null) {
            transitionViews.clear();
            return;
        }
        // Floating views live in the strip's overlay, not in its child list, so they must be
        // removed from the overlay explicitly.
        for (Object item : transitionViews) {
            textStrip.getOverlay().remove((View) item);
        }
        transitionViews.clear();
    }

    /**
     * 切换网格样式，保存偏好并记录埋点。
     */
    public void setGridStyle(int style) {
        // A user choice is both animated and saved, unlike the silent startup application.
        applyGridImage(style, true, true);

        Bundle bundle = new Bundle();
        bundle.putString("setting_type", "grid");
        bundle.putString("new_value", String.valueOf(style));
        analytics.logEvent("style_changed", bundle);
    }

    /**
     * 仅在插页广告已加载且宿主 Activity 仍可用时展示。
     */
    public void showInterstitial() {
        // The ad is shown only when it is loaded, the host activity exists, fragment.isAdded() is true,
        // and the activity is neither finishing nor destroyed.
        y6.a_2 ad = interstitialAd;
        Activity hostActivity = fragment.getActivity();
        if (ad == null
                || hostActivity == null
                || !fragment.isAdded()
                || hostActivity.isFinishing()
                || hostActivity.isDestroyed()) {
            return;
        }
        // The pending flag is cleared only once every check has passed, so a blocked attempt
        // leaves it set for a later call.
        interstitialPending = false;
        ad.show(hostActivity);
    }

    /**
     * 手指松开后把文字条剩余的位移回弹到 0。
     */
    public void settleSwipe() {
        // The selection is cleared first, so the strip styles the real current index while the row
        // springs back.
        setSelectedIndex(-1);
        final float initialOffset = swipeOffset;
        dragOffset = 0f;
        // Offsets under one pixel snap to zero immediately instead of starting a 180 ms animation.
        if (Math.abs(initialOffset) < 1.0f) {
            resetSwipe();
            return;
        }
        // Any earlier settle animation is cancelled before the new one is created, so two
        // animators never drive swipeOffset at once.
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        settleAnimator = ValueAnimator.ofFloat(initialOffset, 0f);
        settleAnimator.setDuration(180L);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new PracticeFloatAnimator(this, 1));
        settleAnimator.addListener(new AnimatorEndListener(8, this));
        settleAnimator.start();
    }

    /**
     * 播放当前字切换时的快照平移淡入淡出过渡。
     * direction 大于 0 表示向下一页，小于 0 表示向上一页。
     */
    public boolean animatePageChange(final int direction, @NonNull String targetText) {
        // Every false return tells the caller to set the new text itself without animation; no
        // animation runs while the trace is hidden.
        if (activeBackgroundText == null || animationLayer == null) {
            return false;
        }
        if (!traceVisible) {
            return false;
        }
        // Only single steps are animated. finishSwipe passes a signum and navigateBy passes ±1, so
        // larger jumps never reach this point.
        if (activeBackgroundText.getWidth() == 0 || activeBackgroundText.getHeight() == 0 || Math.abs(direction) != 1) {
            return false;
        }
        // The current glyph must be captured before the text changes; swapping the two steps would
        // give two identical snapshots.
        Bitmap currentBitmap = captureBitmap(activeBackgroundText);
        if (currentBitmap == null) {
            return false;
        }
        // Both views get the new text, whichever is active, so a later stroke-type switch still
        // shows the right character.
        solidText.setText(targetText);
        outlineText.setText(targetText);
        Bitmap targetBitmap = captureBitmap(activeBackgroundText);
        if (targetBitmap == null) {
            return false;
        }
        // baseAlpha is normally 0.7 from updateTextVisibility; the outgoing snapshot starts at
        // that alpha and the incoming one at 0.
        final float baseAlpha = activeBackgroundText.getAlpha();
        // The slide covers 38% of the glyph width. Example: width 500 with direction 1 gives 190,
        // so the new snapshot starts at +190 and the old one heads for -190.
        float travelDistance = activeBackgroundText.getWidth() * 0.38f;
        if (travelDistance == 0f) {
            return false;
        }
        final ImageView currentSnapshotView = createSnapshotView(currentBitmap, baseAlpha);
        final ImageView targetSnapshotView = createSnapshotView(targetBitmap, 0f);
        float targetOffset = travelDistance * direction;
        targetSnapshotView.setTranslationX(targetOffset);
        animationLayer.addView(currentSnapshotView);
        animationLayer.addView(targetSnapshotView);
        snapshotViews.add(currentSnapshotView);
        snapshotViews.add(targetSnapshotView);
        // The real text view is hidden while the two snapshots animate over it; clearOverlays
        // restores its alpha through updateTextVisibility.
        activeBackgroundText.setAlpha(0f);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new CrossFadeUpdateListener(this,
                currentSnapshotView,
                -travelDistance * direction,
                baseAlpha,
                targetSnapshotView,
                targetOffset));
        valueAnimator.setDuration(420L);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addListener(new SwitchingAnimatorListener(this, 0));
        // Stored so cancelCharAnimation can stop it when another transition starts.
        charAnimator = valueAnimator;
        valueAnimator.start();
        return true;
    }

    /**
     * 记录练字计数，到达阈值后显示插页广告并把计数清零。
     */
    public void maybeShowInterstitial(@NonNull String trigger) {
        // Returns without counting when there is no context.
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        Context checkContext = fragment.getContext();
        // Ad-free users return before the counter is read, so their "linmo_count" never changes.
        if (checkContext == null || CustomTextStore.isAdFree(checkContext)) {
            return;
        }
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int savedCount = 0;
        // Each call adds one. Example: a stored 28 becomes 29 and is saved; a stored 29 becomes
        // 30, reaches the interval, and 0 is saved.
        int count = sharedPreferences.getInt("linmo_count", 0) + 1;
        if (count >= AD_CHARACTER_INTERVAL) {
            // The event is logged as soon as the threshold is reached, whether the ad is shown
            // now, later, or not at all.
            interstitialPending = true;
            analytics.logEvent("interstitial_ad_shown", BezierMath.bundleOf("trigger", trigger));
            if (interstitialAd != null) {
                // Ad already loaded — show now
                showInterstitial();
            } else {
                // Ad not loaded yet — show after ads are initialized
                Context appContext = fragment.getContext();
                MainApplication app = null;
                if (appContext != null) {
                    Context applicationContext = appContext.getApplicationContext();
                    if (applicationContext instanceof MainApplication) {
                        app = (MainApplication) applicationContext;
                    }
                }
                // If the application object is not a MainApplication, nothing is scheduled, but
                // the counter below is still reset to 0.
                if (app != null) {
                    app.runWhenAdsInitialized(new WritingTimerTask(this, 1));
                }
            }
        } else {
            // Still below threshold — just increment
            savedCount = count;
        }
        // savedCount stays 0 on the threshold branch, which restarts the count; below the
        // threshold it holds the incremented value.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putInt("linmo_count", savedCount);
        editor.apply();
    }

    /**
     * 隐藏另一种背景文字，显示当前使用的背景文字；animate 为 true 时用 alpha 动画过渡。
     */
    public void updateTextVisibility(boolean animate) {
        // Requires activeBackgroundText to be set by applyFont. The inactive view becomes
        // INVISIBLE, which keeps its layout space.
        TextView newText = activeBackgroundText;
        View oldText = newText == solidText ? outlineText : solidText;
        // Pending fades on both views are cancelled so this call's alpha wins over any earlier
        // unfinished fade.
        oldText.clearAnimation();
        oldText.animate().cancel();
        oldText.setVisibility(View.INVISIBLE);
        newText.clearAnimation();
        newText.animate().cancel();
        newText.setVisibility(View.VISIBLE);
        if (animate) {
            if (traceVisible) {
                // 新文字从透明淡入到半透（0.7）
                newText.setAlpha(0f);
                newText.animate()
                        .alpha(0.7f)
                        .setDuration(260L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            } else {
                // 关闭对照背景时淡出
                newText.animate()
                        .alpha(0f)
                        .setDuration(260L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        } else {
            // The instant path uses the same end alphas as the animated one: 0.7 with the trace
            // on, 0 with it off.
            newText.setAlpha(traceVisible ? 0.7f : 0f);
        }
    }

    /**
     * The header shows displayText, so a simplified font shows the simplified title, cut to 16
     * characters by truncateText.
     */
    public void updateHeader() {
        if (fontValueText != null) {
            fontValueText.setText(getDisplayFontName());
        }
        if (currentTextValue != null) {
            currentTextValue.setText(truncateText(displayText));
        }
    }

    /**
     * 切换到指定字符。
     * 切换过程拆成两部分：
     * 1. 底部文字条通过复制旧槽位快照并平移，实现“汉字移动”的效果。
     * 2. 主对照字符通过前后两张快照交叉淡入淡出。
     */
    public void navigateTo(int fromIndex, int toIndex, int direction) {
        // The index is updated and saved before getCurrentCharacter, so resolveCurrentIndex works
        // on the new position.
        currentIndex = toIndex;
        Bundle navBundle = new Bundle();
        navBundle.putString("direction", direction > 0 ? "next" : "prev");
        navBundle.putInt("position", currentIndex);
        navBundle.putInt("total", sourceText != null ? sourceText.length() : 0);
        analytics.logEvent("character_navigated", navBundle);

        CustomTextStore.saveLastPracticeIndex(fragment.requireContext(), currentIndex);

        String targetText = getCurrentCharacter();
        // When the page animation is declined, the text is set directly so the background never
        // shows the old character.
        if (!animatePageChange(direction, targetText)) {
            solidText.setText(targetText);
            outlineText.setText(targetText);
        }
        updateAnnotation(targetText);

        // The strip is animated only after layout and only for single steps; finishSwipe never
        // comes here, and navigateBy always passes ±1.
        if (textStrip != null && textStrip.getWidth() != 0 && Math.abs(direction) == 1) {
            int oldBaseIndex = getWindowStart(fromIndex);
            int newBaseIndex = getWindowStart(toIndex);
            // Example with 10 characters: moving from 4 to 5 changes the window start from 2 to 3,
            // so baseShift is 1 and every character moves one slot to the left.
            int baseShift = newBaseIndex - oldBaseIndex;
            // The order here is required: slot states are captured, the strip is redrawn for the
            // new index, then captured again. The old and new snapshots bracket a single
            // updateStrip.
            CharSlotState[] oldStates = captureSlotStates();
            updateStrip();
            CharSlotState[] newStates = captureSlotStates();
            int slotSpacing = getSlotSpacing();

            // A shift without a known slot spacing cannot be animated, so the already-refreshed
            // strip is simply kept.
            if (baseShift != 0 && slotSpacing == 0) {
                updateStrip();
            } else {
                ArrayList<Animator> animators = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    CharSlotState oldState = oldStates[i];
                    if (oldState == null) {
                        continue;
                    }
                    CharSequence oldText = oldState.text;
                    Rect oldBounds = oldState.bounds;
                    // Old slot i shows the same character as new slot i - baseShift. With
                    // baseShift 1, old slot 0 has no partner and slides out.
                    int newIndex = i - baseShift;
                    CharSlotState newState = newIndex >= 0 && newIndex < 5 ? newStates[newIndex] : null;
                    if (newState != null) {
                        // A floating copy is made only when something visible changed: position,
                        // text, colour or size by more than half a pixel. Unchanged slots need no
                        // animator.
                        if (Math.abs(0.0f) > 0.001f
                                || !oldBounds.equals(newState.bounds)
                                || !oldText.toString().contentEquals(newState.text)
                                || oldState.color != newState.color
                                || Math.abs(oldState.textSize - newState.textSize) > 0.5f) {
                            TextView floatingView = createFloatingView(oldState);
                            textStrip.getOverlay().add(floatingView);
                            transitionViews.add(floatingView);
                            animators.add(createSlideAnimator(floatingView, oldState, newState, 1.0f, 1.0f));
                        }
                        continue;
                    }
                    if (baseShift == 0) {
                        continue;
                    }
                    // The leaving character moves one spacing per shifted slot, opposite to the
                    // shift, and fades from 1 to 0. With baseShift 1 and spacing 80, it moves 80
                    // pixels left.
                    Rect targetBounds = new Rect(oldBounds);
                    targetBounds.offset(-slotSpacing * baseShift, 0);
                    CharSlotState exitState = new CharSlotState(oldState.index, targetBounds, oldText, oldState.color, oldState.textSize, oldState.typeface);
                    TextView floatingView = createFloatingView(oldState);
                    textStrip.getOverlay().add(floatingView);
                    transitionViews.add(floatingView);
                    animators.add(createSlideAnimator(floatingView, oldState, exitState, 1.0f, 0.0f));
                }
                if (baseShift != 0) {
                    // Only slots holding characters new to the window fade in. baseShift 1 covers
                    // new slot 4 only; baseShift -1 covers slot 0 only. Each starts one spacing
                    // per shifted slot away from its final place.
                    int startNewIndex = baseShift > 0 ? Math.max(0, 5 - baseShift) : 0;
                    int endNewIndex = baseShift > 0 ? 5 : Math.min(5, 0 - baseShift);
                    for (int i = startNewIndex; i < endNewIndex; i++) {
                        CharSlotState newState = newStates[i];
                        if (newState == null) {
                            continue;
                        }
                        Rect startBounds = new Rect(newState.bounds);
                        startBounds.offset(slotSpacing * baseShift, 0);
                        CharSlotState entryState = new CharSlotState(newState.index, startBounds, newState.text, newState.color, newState.textSize, newState.typeface);
                        TextView floatingView = createFloatingView(entryState);
                        textStrip.getOverlay().add(floatingView);
                        transitionViews.add(floatingView);
                        animators.add(createSlideAnimator(floatingView, entryState, newState, 0.0f, 1.0f));
                    }
                }

                // The real slots are made transparent while their floating copies move;
                // clearTransitionViews sets them back to alpha 1.
                if (!animators.isEmpty()) {
                    if (slotViews != null) {
                        for (View slot : slotViews) {
                            if (slot != null) {
                                slot.setAlpha(0f);
                            }
                        }
                    }
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(animators);
                    animatorSet.setDuration(220L);
                    animatorSet.setInterpolator(new DecelerateInterpolator());
                    animatorSet.addListener(new SwitchingAnimatorListener(this, 1));
                    // Stored so cancelTransition can stop it before another navigation.
                    transitionSet = animatorSet;
                    animatorSet.start();
                } else {
                    updateStrip();
                }
            }
        } else {
            updateStrip();
        }
        // The drawing board is wiped on every navigation, so ink never carries over to the next
        // character.
        fingerDrawView.clear();
        fingerDrawView.setHasWrite(false);
    }

    /** 按与选中字符的距离刷新底部 5 个槽位的文字、颜色、字号和可点击状态。 */
    public void updateStrip() {
        // Colours and sizes are resolved on every call, so theme changes show up on the next
        // refresh.
        if (slotViews == null || slotTexts == null) {
            return;
        }
        String targetText = displayText;
        int textLength = targetText == null ? 0 : targetText.length();
        int primaryTextColor = ContextCompat.getColor(fragment.requireContext(), R.color.text_primary);
        int secondaryTextColor = ContextCompat.getColor(fragment.requireContext(), R.color.text_secondary);
        // Colours fade with distance from the active character: alpha 199, 133, 97 and 66 for
        // distances 1, 2, 3 and 4 or more.
        int firstAdjacentColor = withAlpha(secondaryTextColor, 0.78f);
        int secondAdjacentColor = withAlpha(secondaryTextColor, 0.52f);
        int thirdAdjacentColor = withAlpha(secondaryTextColor, 0.38f);
        int fadedColor = withAlpha(secondaryTextColor, 0.26f);
        float firstAdjacentTextSize = fragment.requireContext().getResources().getDimension(R.dimen.text_size_practice_strip_near_1);
        float secondAdjacentTextSize = fragment.requireContext().getResources().getDimension(R.dimen.text_size_practice_strip_near_2);
        float thirdAdjacentTextSize = fragment.requireContext().getResources().getDimension(R.dimen.text_size_practice_strip_near_3);
        float fadedTextSize = fragment.requireContext().getResources().getDimension(R.dimen.text_size_practice_strip_near_4);
        float currentTextSize = fragment.requireContext().getResources().getDimension(R.dimen.text_size_practice_strip_current);

        // An empty text hides all five slots; the loop below would find no characters anyway.
        if (textLength == 0) {
            for (int i = 0; i < 5; i++) {
                hideSlot(i, fadedTextSize);
            }
            return;
        }

        // During a drag the highlighted selection drives the styling; otherwise the resolved
        // current index does. When the text has no writing character, the window starts at 0 and
        // every slot gets distance 0.
        int activeIndex = selectedIndex != -1 ? clampIndex(selectedIndex) : resolveCurrentIndex();
        int windowStart = getWindowStart(activeIndex >= 0 ? activeIndex : 0);
        for (int i = 0; i < 5; i++) {
            View slot = slotViews[i];
            TextView slotText = slotTexts[i];
            // Example: active index 5 gives window start 3, so slots show characters 3 to 7 with
            // distances 2, 1, 0, 1, 2. Slots past the end of the text are hidden.
            int charIndex = windowStart + i;
            if (charIndex >= textLength) {
                hideSlot(i, fadedTextSize);
                continue;
            }
            // Reads displayText with indexes built from sourceText's length, which relies on
            // updateDisplayText keeping both lengths equal.
            char character = displayText.charAt(charIndex);
            int distance = activeIndex < 0 ? 0 : Math.abs(charIndex - activeIndex);
            int distanceAxis = Math.min(distance, 4);
            SlotStyle slotStyle;
            switch (distanceAxis) {
                case 0:
                    slotStyle = new SlotStyle(primaryTextColor, currentTextSize);
                    break;
                case 1:
                    slotStyle = new SlotStyle(firstAdjacentColor, firstAdjacentTextSize);
                    break;
                case 2:
                    slotStyle = new SlotStyle(secondAdjacentColor, secondAdjacentTextSize);
                    break;
                case 3:
                    slotStyle = new SlotStyle(thirdAdjacentColor, thirdAdjacentTextSize);
                    break;
                default:
                    slotStyle = new SlotStyle(fadedColor, fadedTextSize);
                    break;
            }
            // The active character and punctuation or spaces are not tappable; only other writing
            // characters are.
            boolean clickable = charIndex != activeIndex && isWritingChar(character);

            slot.setVisibility(View.VISIBLE);
            slot.setClickable(clickable);
            slot.setFocusable(clickable);
            slotText.setText(String.valueOf(character));
            slotText.setTypeface(typeface);
            slotText.setTextColor(slotStyle.color);
            slotText.setTextSize(TypedValue.COMPLEX_UNIT_PX, slotStyle.textSize);
            slotText.setBackground(null);
        }
    }

    /** 把笔帽样式和笔画粗细应用到书写视图。 */
    public void applyBrushStyle() {
        // The stroke width is applied after the cap style because applyStrokeWidth reads the cap
        // style again to map the value.
        int brushStyle = getBrushStyle();
        if (fingerDrawView != null) {
            fingerDrawView.setBrushStyle(clampBrushStyle(brushStyle));
        }
        applyStrokeWidth(getStrokeStyle());
    }

    /**
     * 根据手指移动距离逐步改变当前活跃索引。
     *
     * <p>这里会把手指越过的距离转换成整数格数，
     * 真正负责让整条文字带跟手补位的是 offset 本身。</p>
     *
     * @param rawOffset 当前手指相对于按下起点的累计横向偏移。
     */
    public void onSwipeDrag(float rawOffset) {
        // 记录本次拖动的原始位移。
        dragOffset = rawOffset;
        // Without a resolvable character or a measured strip, the raw offset is applied as is and
        // no selection changes.
        int activeIndex = resolveCurrentIndex();
        int slotSpacing = getSlotSpacing();
        if (activeIndex < 0 || slotSpacing == 0) {
            setSwipeOffset(rawOffset);
            return;
        }

        // Math.round 负责按“最近一整列”吸附，例如越过半个字后高亮索引就跟随变化。
        int steps = Math.round(-rawOffset / slotSpacing);
        int targetIndex = activeIndex;
        if (steps != 0) {
            int direction = Integer.signum(steps);
            // Each step skips punctuation and spaces; the walk stops early at the end of the text,
            // so targetIndex may move fewer steps than requested.
            for (int i = 0; i < Math.abs(steps); i++) {
                // findNextWritingChar 只移动“有意义的汉字”，避免高亮停在标点或空白上。
                int nextIndex = findNextWritingChar(targetIndex, direction, false);
                if (nextIndex < 0) {
                    break;
                }
                targetIndex = nextIndex;
            }
        }
        setSelectedIndex(targetIndex);

        // appliedWholeSteps 表示这次高亮迁移真实跨过了多少整列，
        // 用它记账才能保证底部选中索引和滚动余量始终一致。
        int appliedWholeSteps = 0;
        // This second walk counts the writing-character hops actually taken, which can be fewer
        // than steps at the ends. Example: spacing 100, rawOffset -160 gives steps 2. If only one
        // later character exists, appliedWholeSteps is 1 and the remainder is -60, clamped to -50;
        // if both exist, the remainder is -160 + 200 = 40.
        if (activeIndex != targetIndex) {
            int direction = Integer.signum(targetIndex - activeIndex);
            int walkedIndex = activeIndex;
            while (walkedIndex != targetIndex) {
                int nextIndex = findNextWritingChar(walkedIndex, direction, false);
                if (nextIndex < 0) {
                    break;
                }
                appliedWholeSteps += direction;
                walkedIndex = nextIndex;
            }
        }

        // normalizedOffset 是真正交给文字条的位移，限制在半格内：
        // 整数列交给选中高亮，小数余量只负责把整行拖到当前手指对应位置。
        float remainder = rawOffset + appliedWholeSteps * slotSpacing;
        float halfSlot = slotSpacing / 2f;
        float normalizedOffset = Math.max(-halfSlot, Math.min(halfSlot, remainder));
        setSwipeOffset(normalizedOffset);
    }

    public void applyGridImage(int style, boolean animate, boolean persist) {
        // The preference is written before the null and released checks, so the choice is saved
        // even when the image cannot be updated.
        if (persist) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext()).edit();
            editor.putInt("grid_style", style);
            editor.apply();
        }
        if (gridImage == null) {
            return;
        }
        // Any running zoom animation is stopped first, so a quick second change does not finish on
        // the old image.
        gridImage.clearAnimation();
        // After release only the saved preference changes; the image view is left alone.
        if (releaseFlag.enabled) {
            return;
        }
        // 3 and every unlisted value fall to grid_mi, which also serves as the startup default; 0
        // removes the grid entirely.
        final int resId = switch (style) {
            case 1 -> R.drawable.grid_kou;
            case 2 -> R.drawable.grid_tian;
            case 4 -> R.drawable.grid_jing;
            case 5 -> R.drawable.grid_mi_circle;
            case 6 -> R.drawable.grid_huigong;
            case 0 -> 0; // 无网格
            default -> R.drawable.grid_mi;
        };
        if (resId == 0) {
            gridImage.setImageDrawable(null);
        } else {
            gridImage.setImageResource(resId);
        }
        if (animate) {
            gridImage.startAnimation(AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.zoom_in_fade_in));
        }
    }

    /**
     * 统一更新高亮索引。索引变化时只刷新文字条样式，不改变当前真实文字。
     *
     * @param index 目标索引；传入 -1 时表示不设置任何选中高亮。
     */
    public void setSelectedIndex(int index) {
        // 选中索引必须先完成边界裁剪，避免越界值把槽位样式刷乱。
        int normalizedIndex = index >= 0 ? clampIndex(index) : -1;
        // A selection equal to the current one, after clamping, returns early and skips a full
        // strip refresh; any negative value means "none".
        if (selectedIndex == normalizedIndex) {
            return;
        }
        selectedIndex = normalizedIndex;
        updateStrip();
    }

    /**
     * 根据专注模式刷新布局：隐藏文字条和配置卡片，并调整工作区的布局偏移。
     */
    public void applyFocusMode() {
        // GONE removes the strip and config card from layout, so the workspace can take their
        // space.
        if (textStrip != null) {
            textStrip.setVisibility(focusMode ? View.GONE : View.VISIBLE);
        }
        if (configCard != null) {
            configCard.setVisibility(focusMode ? View.GONE : View.VISIBLE);
        }
        if (workspaceSurface != null) {
            // The workspace layout value is set to 0.5 in focus mode and 0 otherwise;
            // setLayoutParams is called again so the changed parameters are applied.
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) workspaceSurface.getLayoutParams();
            layoutParams.verticalBias = focusMode ? 0.5f : 0f;
            workspaceSurface.setLayoutParams(layoutParams);
        }
    }

    /**
     * 更新字符注释：当前字体需要注释且原文字符与显示字符不同时，显示原文字符。
     */
    public void updateAnnotation(@NonNull String currentStandard) {
        if (traditionalAnnotation == null) {
            return;
        }
        // Whether to annotate depends only on FontHints.shouldAnnotate for the current font,
        // which may be null.
        FontItem currentFont = findCurrentFontInfo();
        boolean necessary = FontHints.shouldAnnotate(currentFont);
        if (necessary && !currentStandard.isEmpty()) {
            // The source character is read at the same resolved index the displayed character came
            // from. Example: when displayText holds the simplified form of a traditional source
            // character, the source character is shown as the annotation.
            int charIndex = resolveCurrentIndex();
            String rawChar = charIndex >= 0 && sourceText != null
                    ? String.valueOf(sourceText.charAt(charIndex)) : "";
            if (!rawChar.isEmpty() && !rawChar.equals(currentStandard)) {
                traditionalAnnotation.setText(rawChar);
                traditionalAnnotation.setVisibility(View.VISIBLE);
            } else {
                // 原文字符与显示字符相同或没有有效字符，隐藏
                traditionalAnnotation.setText("");
                traditionalAnnotation.setVisibility(View.GONE);
            }
        } else {
            traditionalAnnotation.setText("");
            traditionalAnnotation.setVisibility(View.GONE);
        }
    }

    /**
     * 把笔画粗细样式传给书写视图；笔帽样式为 1 时先把 1、2 映射为 0、1，其余为 -1。
     */
    public void applyStrokeWidth(int brush) {
        if (fingerDrawView == null) {
            return;
        }
        // The mapping applies only when the cap style is 1. Example: stroke style 2 becomes 1,
        // style 1 becomes 0, any other becomes -1. For cap styles 0 and 2 the stroke style is
        // passed unchanged.
        if (clampBrushStyle(getBrushStyle()) == 1) {
            brush = switch (brush) {
                case 1 -> 0;
                case 2 -> 1;
                default -> -1;
            };
        }

        fingerDrawView.setStrokeWidth(brush);
    }

    /**
     * 拖动时文字条整体位移：一行 5 个字共用一个基准 offset。
     */
    public void setSwipeOffset(float offset) {
        // One shared offset moves all five slots together; layout positions stay the same, so
        // getSlotSpacing still measures the untranslated spacing.
        swipeOffset = offset;
        if (slotViews != null) {
            for (View slot : slotViews) {
                if (slot != null) {
                    slot.setTranslationX(offset);
                }
            }
        }
    }

    /**
     * When the font is not listed, only a normalized font_name is sent; type, char set and pen are
     * added only for a listed font.
     */
    public Bundle buildFontBundle(@Nullable FontItem currentFont) {
        Bundle params = new Bundle();
        params.putString("font_name", currentFont != null ? currentFont.fileName : normalizeFontName(CustomTextStore.getFontName(fragment.requireContext())));
        if (currentFont != null) {
            params.putString("font_type", currentFont.fontType);
            params.putString("font_char_set", currentFont.charSet);
            params.putString("pen_type", currentFont.penType);
        }
        return params;
    }

    /**
     * With a running animator, this only cancels it and does not call clearOverlays; the direct
     * cleanup runs only when no animator is stored.
     */
    public void cancelCharAnimation() {
        if (charAnimator != null) {
            charAnimator.cancel();
            charAnimator = null;
            return;
        }
        clearOverlays();
    }

    /**
     * 立即结束文字条切换动画；没有动画时清理残留的过渡视图。
     */
    public void cancelTransition() {
        // Follows the same pattern as cancelCharAnimation: a running strip animation is cancelled
        // without calling clearTransitionViews here, and leftover floating views are removed
        // directly only when no animator is stored.
        Animator animator = transitionSet;
        if (animator != null) {
            animator.cancel();
            transitionSet = null;
            return;
        }
        clearTransitionViews();
    }

    /**
     * Targets settleAnimator, the release spring-back. cancelSettle below targets snapAnimator.
     * Both end with offset 0 and no selection.
     */
    public void resetSwipe() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
        }
        dragOffset = 0f;
        setSwipeOffset(0f);
        setSelectedIndex(-1);
    }

    /** 结束吸附动画，让文字条停回中央待命位。 */
    public void cancelSettle() {
        // Both settle paths reset the offset and selection even when no animator was running, so
        // calling either always leaves the strip unshifted.
        if (snapAnimator != null) {
            snapAnimator.cancel();
            snapAnimator = null;
        }
        dragOffset = 0f;
        setSwipeOffset(0f);
        setSelectedIndex(-1);
    }

    /** 捕获底部文字条当前各槽位的矩形、文字和样式，左右划时作为过渡动画输入。 */
    @NonNull
    public CharSlotState[] captureSlotStates() {
        // Entries stay null for hidden, unmeasured or empty slots; navigateTo skips nulls, so such
        // slots are never animated.
        CharSlotState[] states = new CharSlotState[5];
        if (textStrip == null) {
            return states;
        }
        for (int i = 0; i < 5; i++) {
            View slot = slotViews[i];
            TextView slotText = slotTexts[i];
            if (slot.getVisibility() != View.VISIBLE || slotText.getWidth() == 0 || slotText.getHeight() == 0) {
                continue;
            }
            CharSequence text = slotText.getText();
            if (text == null || text.length() == 0) {
                continue;
            }
            Rect bounds = new Rect(0, 0, slotText.getWidth(), slotText.getHeight());
            // Bounds are converted from the text view's own coordinates into the strip's, the
            // space where floating views live in the strip's overlay.
            textStrip.offsetDescendantRectToMyCoords(slotText, bounds);
            states[i] = new CharSlotState(i, bounds, text, slotText.getCurrentTextColor(), slotText.getTextSize(), slotText.getTypeface());
        }
        return states;
    }

    /**
     * 点击保存时检查当前工作板是否真的有墨迹，必要时先申请存储权限再导出。
     * 空白板直接拦截，避免生成空白的导出图。
     */
    public void onSaveClicked() {
        // An empty board shows a prompt instead of exporting.
        if (fingerDrawView.hasWrite()) {
            // From Android Q on, saving goes ahead without requesting WRITE_EXTERNAL_STORAGE;
            // earlier versions need it granted first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveAndExport();
                return;
            }
            if (AndPermission.hasPermissions(fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveAndExport();
                return;
            }
            // When the permission is missing, it is requested; the granted and denied outcomes are
            // handled by result-listener variants 2 and 3.
            AndPermission.with(fragment)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(new FontAndStyleResultListener(this, 2))
                    .onDenied(new FontAndStyleResultListener(this, 3))
                    .start();
        } else {
            ToastHelper.show(fragment.requireContext(), fragment.getString(R.string.please_write_something));
        }
    }

    /**
     * 把索引裁剪到原文范围内；原文为空时返回 0。
     */
    public int clampIndex(int index) {
        // Example: with 5 characters, -3 becomes 0 and 9 becomes 4. An empty text gives 0, which
        // callers must not use as a character index without checking the text first.
        if (sourceText == null || sourceText.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, sourceText.length() - 1));
    }

    /** 把底部某个槽位切到隐藏占位态，保留槽位布局但不显示字符。 */
    public void hideSlot(int index, float textSize) {
        View slot = slotViews[index];
        TextView slotText = slotTexts[index];
        // INVISIBLE keeps the slot's space, so the remaining slots and the spacing measured by
        // getSlotSpacing stay the same.
        slot.setVisibility(View.INVISIBLE);
        slot.setClickable(false);
        slot.setFocusable(false);
        slotText.setText(null);
        slotText.setTypeface(typeface);
        // The text is reset to the faded style, so the next time the slot is shown, no leftover
        // style from an earlier animation remains.
        slotText.setTextColor(withAlpha(ContextCompat.getColor(fragment.requireContext(), R.color.text_secondary), 0.26f));
        slotText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        slotText.setBackground(null);
    }

    /**
     * 拖动结束时提交选中的字符：与起点不同则切换到该字符，页面处于前台时重新启动计时。
     */
    public void finishSwipe(int startIndex) {
        // The selection is read before being cleared below; without a drag selection, the resolved
        // current index is used, which makes a tap-and-release a no-op.
        int targetIndex = selectedIndex != -1 ? clampIndex(selectedIndex) : resolveCurrentIndex();
        dragOffset = 0f;
        setSwipeOffset(0f);
        selectedIndex = -1;
        // A target equal to the start index, or no writing character at all, only redraws the
        // strip and keeps the drawing.
        if (targetIndex >= 0 && targetIndex != startIndex) {
            currentIndex = targetIndex;
            CustomTextStore.saveLastPracticeIndex(fragment.requireContext(), currentIndex);
            String targetText = getCurrentCharacter();
            // However many characters the drag crossed, the signum keeps the direction at ±1, so
            // the page animation still runs. The strip itself is redrawn without the slide
            // animation.
            if (!animatePageChange(Integer.signum(targetIndex - startIndex), targetText)) {
                solidText.setText(targetText);
                outlineText.setText(targetText);
            }
            updateAnnotation(targetText);
            updateStrip();
            fingerDrawView.clear();
            fingerDrawView.setHasWrite(false);
            if (fragment.isResumed()) {
                writingTimer.start();
            }
        } else {
            updateStrip();
            if (fragment.isResumed()) {
                writingTimer.start();
            }
        }
    }

    /**
     * The snapshot fills the animation layer and is stretched with FIT_XY, so it lines up with the
     * text view it was taken from only if the layer matches that view's size. It is hidden from
     * accessibility so the text is not announced twice.
     */
    @NonNull
    public ImageView createSnapshotView(@NonNull Bitmap bitmap, float alpha) {
        ImageView imageView = new ImageView(fragment.requireContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageBitmap(bitmap);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAlpha(alpha);
        imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return imageView;
    }

    /**
     * The overlay is put into its start state right away, so it already sits over the old slot
     * before the AnimatorSet's first frame.
     */
    @NonNull
    public ValueAnimator createSlideAnimator(@NonNull TextView overlay,
                                             @NonNull CharSlotState startState,
                                             @NonNull CharSlotState endState,
                                             float startAlpha,
                                             float endAlpha) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimator.addUpdateListener(new SlideUpdateListener(this, overlay, startState, endState, startAlpha, endAlpha));
        applyTextState(overlay, startState, endState, 0, startAlpha, endAlpha);
        return valueAnimator;
    }

    /** 为左右划创建临时覆盖层文字，过渡动画结束后会从文字条的 overlay 中移除。 */
    @NonNull
    public TextView createFloatingView(@NonNull CharSlotState state) {
        // Layout settings are copied from the text view of the state's own slot, so the floating
        // copy measures to the same size as the real slot; entry states use their new slot's view.
        TextView slotText = slotTexts[state.index];
        TextView floatingView = new TextView(fragment.requireContext());
        floatingView.setText(state.text);
        floatingView.setTypeface(state.typeface);
        floatingView.setTextColor(state.color);
        floatingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, state.textSize);
        floatingView.setGravity(slotText.getGravity());
        floatingView.setIncludeFontPadding(slotText.getIncludeFontPadding());
        floatingView.setMinWidth(slotText.getMinWidth());
        floatingView.setMinHeight(slotText.getMinHeight());
        floatingView.setMaxLines(slotText.getMaxLines());
        floatingView.setPadding(slotText.getPaddingLeft(), slotText.getPaddingTop(), slotText.getPaddingRight(),
                slotText.getPaddingBottom());
        // The copy is placed at the state's centre in strip coordinates, the same space
        // captureSlotStates produced.
        centerViewAt(floatingView, state.bounds.exactCenterX(), state.bounds.exactCenterY());
        return floatingView;
    }

    /** 导出当前书写内容。 */
    public void saveAndExport() {
        // Saving always passes false to ExportHelper.save.
        exportHelper.save(false);
    }

    /**
     * 沿指定方向寻找下一个有效字符，空白和标点会被跳过。
     */
    public int findNextWritingChar(int currentIndex, int direction, boolean includeCurrent) {
        // Returns -1 for an empty text and when the search runs off either end.
        if (sourceText == null || sourceText.isEmpty()) {
            return -1;
        }
        // The start is clamped first. With includeCurrent false the first candidate is one step
        // away. Example: in "春，风" from 0 forward, index 1 is punctuation and is skipped, so the
        // result is 2.
        int index = clampIndex(currentIndex);
        if (!includeCurrent) {
            index += direction;
        }
        // The scan walks one character at a time, so it costs at most the text length and ends at
        // the first writing character.
        while (index >= 0 && index < sourceText.length()) {
            if (isWritingChar(sourceText.charAt(index))) {
                return index;
            }
            index += direction;
        }
        return -1;
    }
}
