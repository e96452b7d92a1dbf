/*
 * Provides a base fragment that inflates a subclass layout, wires the page header's back button to
 * the activity's back dispatcher, and pads the header and root view for system bars and display
 * cutouts. onCreateView records three values: the header's base height, the header's top padding
 * and the root's bottom padding. An insets listener then adds the current inset sizes to those
 * saved values on every dispatch, so repeated dispatches never pile up. onResume colors the status
 * bar from the theme, asks for insets again and logs a screen view; logAnalyticsEvent uses the
 * same check and logs only when the analytics resources are configured. rootView, and so the
 * header helpers and inset state, is valid only between onCreateView and onDestroyView.
 */
package com.norrofen.lianzi.main;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.ui.PageHeaderView;

public abstract class BaseFragment extends Fragment {

    /**
     * The view found by findPageHeader; null when the layout has none, and again after
     * onDestroyView.
     */
    public View headerView;
    /**
     * Header height in pixels before any inset is added; the listener sets the real height to this
     * value plus the top inset.
     */
    public int headerHeight;
    /**
     * Header top padding as inflated, kept so the inset is always added to the original value.
     */
    public int headerPaddingTop;
    /**
     * Root bottom padding as inflated, kept for the same reason for the bottom inset.
     */
    public int rootPaddingBottom;
    public View rootView;

    public abstract int getLayoutResId();

    /**
     * Called once per view creation with the inflated root, after the back button is wired and
     * before the header is measured, so layout param changes made here are seen by the height
     * logic below.
     */
    public abstract void initView(View view);

    /**
     * Subclasses can override this to point inset handling at another view; the default
     * page_header lookup may return null.
     */
    public View findPageHeader(View rootView) {
        return rootView.findViewById(R.id.page_header);
    }

    /**
     * Final so every subclass goes through the same inflation and inset setup; subclasses
     * customize only through getLayoutResId, initView and findPageHeader.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);

        // Back-button wiring always uses page_header, even when findPageHeader is overridden to
        // return a different view.
        PageHeaderView pageHeader = rootView.findViewById(R.id.page_header);
        if (pageHeader != null) {
            pageHeader.setOnBackClickListener(
                    v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        }

        initView(rootView);
        headerView = findPageHeader(rootView);
        if (headerView == null) {
            headerHeight = 0;
            headerPaddingTop = 0;
        } else {
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            // A positive explicit height is kept; MATCH_PARENT and WRAP_CONTENT are negative, so
            // such headers fall back to the theme's actionBarSize, or to 0 when that attribute
            // doesn't resolve.
            if (lp != null && lp.height > 0) {
                headerHeight = lp.height;
            } else {
                TypedValue tv = new TypedValue();
                if (requireContext().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true)) {
                    headerHeight =
                            TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
                } else {
                    headerHeight = 0;
                }
            }

            // Saved once here so each inset pass adds to the original padding, not to a padding it
            // already enlarged.
            headerPaddingTop = headerView.getPaddingTop();
        }

        if (rootView != null) {
            rootPaddingBottom = rootView.getPaddingBottom();
            // Each dispatch recomputes from the saved values. With headerHeight 168 px,
            // headerPaddingTop 0 and a 72 px top inset, the header becomes 240 px tall with 72 px
            // top padding, and a second dispatch with the same insets yields the same numbers. The
            // cast requires the header's parent to use margin layout params.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets bars = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                if (headerView != null) {
                    ViewGroup.MarginLayoutParams headerLp =
                            (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
                    headerLp.height = headerHeight + bars.top;
                    headerView.setLayoutParams(headerLp);
                    headerView.setPadding(headerView.getPaddingLeft(),
                            headerPaddingTop + bars.top, headerView.getPaddingRight(),
                            headerView.getPaddingBottom());
                }

                // Only the root's bottom padding grows, by the bottom bar inset. The top inset is
                // handled only through the header, so a layout without a header gets no top
                // padding.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                        rootPaddingBottom + bars.bottom);
                return insets;
            });
            // Requests a dispatch so the padding is applied even if the system delivered insets
            // before this listener was set.
            ViewCompat.requestApplyInsets(rootView);
        }

        return rootView;
    }

    /**
     * These header helpers look up page_header on every call. They do nothing before onCreateView,
     * after onDestroyView, or when the layout has no PageHeaderView.
     */
    public final void setHeaderActionButton(String text, View.OnClickListener listener) {
        if (rootView != null) {
            PageHeaderView pageHeader = rootView.findViewById(R.id.page_header);
            if (pageHeader != null) {
                pageHeader.setActionButton(text, listener);
            }
        }
    }

    public final void hideHeaderActionButton() {
        if (rootView != null) {
            PageHeaderView pageHeader = rootView.findViewById(R.id.page_header);
            if (pageHeader != null) {
                pageHeader.hideActionButton();
            }
        }
    }

    public final void setHeaderActionButtonEnabled(boolean enabled) {
        if (rootView != null) {
            PageHeaderView pageHeader = rootView.findViewById(R.id.page_header);
            if (pageHeader != null) {
                pageHeader.setActionButtonEnabled(enabled);
            }
        }
    }

    /**
     * Drops the view references and resets the saved values, so the destroyed view isn't held and
     * the next onCreateView measures everything afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView = null;
        headerHeight = 0;
        headerPaddingTop = 0;
        rootPaddingBottom = 0;
        rootView = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // 当 Fragment 显示时，退出 MainActivity 的专注模式
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setFocusImmersiveMode(false);
        }

        // Prefers the theme's header background color and falls back to the window background. If
        // neither resolves to a plain color, the status bar is left unchanged.
        Integer statusColor = resolveThemeColor(R.attr.fragmentHeaderBackgroundColor);
        if (statusColor == null) {
            statusColor = resolveThemeColor(android.R.attr.windowBackground);
        }

        if (statusColor != null) {
            android.view.Window window = requireActivity().getWindow();
            window.setStatusBarColor(statusColor);

            WindowInsetsControllerCompat insetsController =
                    new WindowInsetsControllerCompat(window, window.getDecorView());
            // Luminance above 0.5 selects a light status bar with dark icons: white (1.0) gets
            // dark icons, black (0.0) keeps light icons.
            boolean lightStatusBar = ColorUtils.calculateLuminance(statusColor) > 0.5;
            insetsController.setAppearanceLightStatusBars(lightStatusBar);
        }

        // 重新分发一次 insets，使 header 与底部内边距按当前系统栏更新
        if (rootView != null) {
            ViewCompat.requestApplyInsets(rootView);
        }

        // Screen name and screen class are both the runtime subclass's simple name, so each
        // subclass is reported as its own screen.
        if (isAdded()) {
            String screenName = getClass().getSimpleName();
            FirebaseAnalytics analytics = null;
            android.content.Context appContext = requireContext().getApplicationContext();
            // getIdentifier returns 0 when a resource isn't packaged. Analytics is created only
            // when enable_firebase_analytics exists and is true and google_app_id exists and is
            // non-empty; otherwise the event is dropped silently.
            int enableFlagResId = appContext.getResources().getIdentifier(
                    "enable_firebase_analytics", "bool", appContext.getPackageName());
            if (enableFlagResId != 0
                    && appContext.getResources().getBoolean(enableFlagResId)) {
                int googleAppIdResId = appContext.getResources().getIdentifier(
                        "google_app_id", "string", appContext.getPackageName());
                if (googleAppIdResId != 0
                        && !TextUtils.isEmpty(appContext.getString(googleAppIdResId))) {
                    analytics = FirebaseAnalytics.getInstance(appContext);
                }
            }
            Bundle bundle = new Bundle();
            String screenClass = getClass().getSimpleName();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass);
            if (analytics != null) {
                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            }
        }
    }

    /**
     * Uses the same resource check as onResume. Nothing is logged when the fragment isn't added,
     * when either resource is missing, or when the flag is false.
     */
    public final void logAnalyticsEvent(String eventName, Bundle params) {
        if (isAdded()) {
            FirebaseAnalytics analytics = null;
            android.content.Context appContext = requireContext().getApplicationContext();
            int enableFlagResId = appContext.getResources().getIdentifier(
                    "enable_firebase_analytics", "bool", appContext.getPackageName());
            if (enableFlagResId != 0
                    && appContext.getResources().getBoolean(enableFlagResId)) {
                int googleAppIdResId = appContext.getResources().getIdentifier(
                        "google_app_id", "string", appContext.getPackageName());
                if (googleAppIdResId != 0
                        && !TextUtils.isEmpty(appContext.getString(googleAppIdResId))) {
                    analytics = FirebaseAnalytics.getInstance(appContext);
                }
            }
            if (analytics != null) {
                analytics.logEvent(eventName, params);
            }
        }
    }

    /**
     * Returns the value of a direct color attribute, or the color of a ColorDrawable the attribute
     * points to; any other drawable, or an unset attribute, gives null. The TypedArray is recycled
     * before the checks, which only use values already read out. requireContext means the fragment
     * must be attached.
     */
    public final Integer resolveThemeColor(int attrId) {
        TypedArray attributes =
                requireContext().obtainStyledAttributes(new int[] {attrId});
        TypedValue typedValue = attributes.peekValue(0);
        Drawable drawable = attributes.getDrawable(0);
        attributes.recycle();

        if (typedValue != null
                && typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data;
        }
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return null;
    }
}
