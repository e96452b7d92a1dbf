/*
 * Hosts two mode fragments, tagged "tag_practice" and "tag_freewriting", in one container and
 * chooses between them by currentModeTag. onCreateView inflates the layout, wires the header
 * buttons and the drawer, creates any missing mode fragment and commits one transaction arranged by
 * the selected tag; onResume repeats that check and commits again when visibility drifts. Focus
 * mode is stored per mode in default shared preferences. toggleFocusMode flips the current mode's
 * flag, passes it to the matching child and then to applyFocusMode, which rearranges the header,
 * exit button, paddings and the activity's immersive state. onDestroyView cancels the indicator
 * animation and clears all view references and state.
 */
package com.norrofen.lianzi.writing;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.MainActivity;

import java.util.WeakHashMap;

import app.ui.PracticeModeClickListener;
import app.ui.PracticeDrawerListener;
import app.ui.DelayedModeRefresh;
import app.ui.PracticeWidthAnimator;
import app.ui.PracticeController;

import app.navigation.FragmentNavigator;

import ads.response.parse.BezierMath;

/**
 * Container that hosts mode-specific practice UI and switches between them.
 */
public class PracticeContainerFragment extends Fragment {

    // Tag for current mode fragment, used to retain state between config changes.
    public String currentModeTag = "tag_practice";
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public View navHeader;
    public View contentShell;
    public View focusModeHeader;
    public View modeContentContainer;
    public View modeToggle;
    public View modeToggleIndicator;
    public MaterialButton practiceModeButton;
    public MaterialButton freewritingModeButton;
    public View openDrawerButton;
    public AppCompatImageButton toggleFocusModeButton;
    public AppCompatImageButton exitFocusModeButton;
    /**
     * Mirrors the last value given to applyFocusMode; the inset methods read it to drop content
     * padding while focus mode is on.
     */
    public boolean focusMode;
    /**
     * Nothing in this class sets it to true; when it is true, applyFocusMode keeps the exit button
     * hidden even in focus mode.
     */
    public boolean exitButtonSuppressed;
    /**
     * Used as content and header padding only on SDK 35 and above; onDestroyView resets both insets
     * to 0.
     */
    public int topInset;
    public int bottomInset;
    /**
     * Kept so a running indicator animation can be cancelled before a new one starts, or when
     * onDestroyView clears the views.
     */
    public ValueAnimator indicatorAnimator;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the views found below stay in fields until onDestroyView.
        View root = inflater.inflate(R.layout.fragment_practice_container, container, false);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        contentShell = root.findViewById(R.id.content_shell);
        focusModeHeader = root.findViewById(R.id.focus_mode_header);
        modeContentContainer = root.findViewById(R.id.mode_content_container);
        modeToggle = root.findViewById(R.id.mode_toggle);
        openDrawerButton = root.findViewById(R.id.btn_open_drawer);
        toggleFocusModeButton = root.findViewById(R.id.btn_toggle_focus_mode);
        exitFocusModeButton = root.findViewById(R.id.btn_exit_focus_mode);
        // The same listener class is used with ids 0 to 4 across the header and mode buttons, each
        // instance built with this fragment.
        openDrawerButton.setOnClickListener(new PracticeModeClickListener(this, 0));
        toggleFocusModeButton.setOnClickListener(new PracticeModeClickListener(this, 1));
        exitFocusModeButton.setOnClickListener(new PracticeModeClickListener(this, 2));
        navigationView = root.findViewById(R.id.nav_view);
        // When the navigation view reports a header, its first child is kept so applyFocusMode can
        // set its top padding.
        navHeader = navigationView.getHeaderCount() > 0 ? navigationView.getHeaderView(0) : null;

        NavigationView nav = navigationView;
        View btnDrawer = openDrawerButton;
        View btnFocus = toggleFocusModeButton;
        View btnExitFocus = exitFocusModeButton;


        // Elder mode only changes sizes: larger padding on the three header buttons and a larger
        // drawer icon size. It is read once, when the view is built.
        boolean elderMode = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean("elder_mode_enabled", false);
        int padding = getResources().getDimensionPixelSize(
                elderMode ? R.dimen.practice_header_icon_button_padding_elder : R.dimen.practice_header_icon_button_padding);
        btnDrawer.setPadding(padding, padding, padding, padding);
        btnFocus.setPadding(padding, padding, padding, padding);
        btnExitFocus.setPadding(padding, padding, padding, padding);

        nav.setItemIconSize(getResources().getDimensionPixelSize(
                elderMode ? R.dimen.navigation_drawer_item_icon_size_elder : R.dimen.navigation_drawer_item_icon_size));

        // Window insets on the drawer layout go to a PracticeDrawerListener, and a fresh inset
        // pass is requested right after it is set.
        if (drawerLayout != null) {
            PracticeDrawerListener insetsListener = new PracticeDrawerListener(this);
            ViewCompat.setOnApplyWindowInsetsListener(drawerLayout, insetsListener);
            if (drawerLayout != null) {
                ViewCompat.requestApplyInsets(drawerLayout);
            }
        }

        // A separate PracticeDrawerListener instance handles drawer item selection.
        navigationView.setNavigationItemSelectedListener(new PracticeDrawerListener(this));

        // The tag saved by onSaveInstanceState survives recreation; with no saved state, practice
        // is the default.
        if (savedInstanceState != null) {
            currentModeTag = savedInstanceState.getString("state_current_mode_tag", "tag_practice");
        } else {
            currentModeTag = "tag_practice";
        }

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Fragments are looked up by tag before new ones are made, so after recreation the
        // restored instances are reused rather than added twice.
        Fragment practiceFragment = getChildFragmentManager().findFragmentByTag("tag_practice");
        if (practiceFragment == null) {
            practiceFragment = new PracticeHomeFragment();
            ft.add(R.id.mode_content_container, practiceFragment, "tag_practice");
        }

        Fragment freewritingFragment = getChildFragmentManager().findFragmentByTag("tag_freewriting");
        if (freewritingFragment == null) {
            freewritingFragment = new FreewritingFragment();
            ft.add(R.id.mode_content_container, freewritingFragment, "tag_freewriting");
        }


        // Each call gets one of the two mode fragments, chosen by currentModeTag; any tag other
        // than freewriting falls back to practice.
        if ("tag_freewriting".equals(currentModeTag)) {
            ft.hide(practiceFragment);
            ft.show(freewritingFragment);
        } else {
            ft.show(practiceFragment);
            ft.hide(freewritingFragment);
        }
        // Committed at once, so the children exist when this method returns.
        ft.commitNow();

        modeToggleIndicator = root.findViewById(R.id.mode_toggle_indicator);
        practiceModeButton = root.findViewById(R.id.btn_mode_practice);
        freewritingModeButton = root.findViewById(R.id.btn_mode_freewriting);
        practiceModeButton.setOnClickListener(new PracticeModeClickListener(this, 3));
        freewritingModeButton.setOnClickListener(new PracticeModeClickListener(this, 4));
        // A second refresh with the same flag is posted to the toggle, so it runs on a later turn
        // of the main thread, after this method has returned.
        boolean isFreewritingModeSelected = "tag_freewriting".equals(currentModeTag);
        setModeSelected(isFreewritingModeSelected, false);
        modeToggle.post(new DelayedModeRefresh(this, isFreewritingModeSelected));
        // Pushes both stored focus flags to the children and applies the current mode's flag to
        // this container.
        syncFocusModeToFragments();

        return root;
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only the mode tag is saved; focus mode is read back from preferences instead.
        outState.putString("state_current_mode_tag", currentModeTag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Fragment practice = getChildFragmentManager().findFragmentByTag("tag_practice");
        Fragment freewriting = getChildFragmentManager().findFragmentByTag("tag_freewriting");
        if (practice != null && freewriting != null) {
            boolean freewritingSelected = "tag_freewriting".equals(currentModeTag);
            boolean practiceVisible = practice.isAdded() && !practice.isHidden();
            boolean freewritingVisible = freewriting.isAdded() && !freewriting.isHidden();
            // Commits again only when a fragment's state disagrees with currentModeTag, for
            // example freewriting selected while practice still counts as visible.
            if (practiceVisible != !freewritingSelected || freewritingVisible != freewritingSelected) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setReorderingAllowed(true);
                ft.show(freewritingSelected ? freewriting : practice);
                ft.hide(!freewritingSelected ? freewriting : practice);
                ft.commitNowAllowingStateLoss();
            }
        }
        // Runs whether or not a transaction was needed, reading both focus flags from preferences
        // again.
        syncFocusModeToFragments();
    }

    @Override
    public final void onDestroyView() {
        // The running indicator animation is stopped and dropped before the view fields are
        // nulled.
        if (indicatorAnimator != null) {
            indicatorAnimator.cancel();
            indicatorAnimator = null;
        }
        drawerLayout = null;
        navigationView = null;
        navHeader = null;
        contentShell = null;
        focusModeHeader = null;
        modeContentContainer = null;
        modeToggle = null;
        modeToggleIndicator = null;
        practiceModeButton = null;
        freewritingModeButton = null;
        openDrawerButton = null;
        toggleFocusModeButton = null;
        exitFocusModeButton = null;
        // State is reset as well, so a later onCreateView starts from practice unless saved state
        // names another mode.
        currentModeTag = "tag_practice";
        focusMode = false;
        exitButtonSuppressed = false;
        topInset = 0;
        bottomInset = 0;
        super.onDestroyView();
    }

    /**
     * Reads and flips only the current mode's flag, so practice and freewriting keep separate
     * focus settings.
     */
    public final void toggleFocusMode() {
        boolean currentFocus;
        if ("tag_freewriting".equals(currentModeTag)) {
            currentFocus = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getBoolean("freewriting_focus_mode_enabled", false);
        } else {
            currentFocus = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getBoolean("practice_focus_mode_enabled", false);
        }
        boolean newFocus = !currentFocus;
        if ("tag_freewriting".equals(currentModeTag)) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit();
            editor.putBoolean("freewriting_focus_mode_enabled", newFocus);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit();
            editor.putBoolean("practice_focus_mode_enabled", newFocus);
            editor.apply();
        }
        // Entering focus mode (the flag was false) closes the drawer and shows the entered
        // hint; leaving does neither.
        if (!currentFocus
                && drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        if (!currentFocus) {
            FragmentNavigator.show(
                    requireActivity(), getString(R.string.focus_mode_entered_hint));
        }
        // The event records the new state as the string "true" or "false".
        Bundle params = new Bundle();
        params.putString("enabled", String.valueOf(newFocus));
        Context context = requireContext().getApplicationContext();
        // Analytics is used only when a boolean resource enable_firebase_analytics exists and is
        // true, and a non-empty google_app_id string resource exists. A lookup result of 0 means
        // the resource is missing.
        int analyticsToggleRes = context.getResources().getIdentifier(
                "enable_firebase_analytics", "bool", context.getPackageName());
        FirebaseAnalytics analytics = null;
        if (analyticsToggleRes != 0
                && context.getResources().getBoolean(analyticsToggleRes)) {
            int googleAppIdRes = context.getResources().getIdentifier(
                    "google_app_id", "string", context.getPackageName());
            if (googleAppIdRes != 0 && !TextUtils.isEmpty(context.getString(googleAppIdRes))) {
                analytics = FirebaseAnalytics.getInstance(context);
            }
        }
        if (analytics != null) {
            analytics.logEvent("focus_mode_toggled", params);
        }
        // Freewriting and practice each persist and restore their own focus-mode state.
        if ("tag_freewriting".equals(currentModeTag)) {
            Fragment freewriting = getChildFragmentManager().findFragmentByTag("tag_freewriting");
            if (freewriting instanceof FreewritingFragment) {
                ((FreewritingFragment) freewriting).applyFocusMode(newFocus);
            }
        } else {
            // Practice gets the flag through its controller; when the controller is null, only
            // this container is updated.
            Fragment practice = getChildFragmentManager().findFragmentByTag("tag_practice");
            if (practice instanceof PracticeHomeFragment) {
                PracticeController controller = ((PracticeHomeFragment) practice).controller;
                if (controller != null) {
                    controller.focusMode = newFocus;
                    controller.applyFocusMode();
                }
            }
        }
        // Container changes come last, after the child has its new flag.
        applyFocusMode(newFocus);
    }

    public final void applyFocusMode(boolean enabled) {
        // Stored before the inset methods below, which read focusMode.
        focusMode = enabled;
        if (focusModeHeader != null) {
            focusModeHeader.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
        if (!enabled) {
            animateModeIndicator("tag_freewriting".equals(currentModeTag), false);
        }
        if (exitFocusModeButton != null) {
            exitFocusModeButton.setVisibility(
                    focusMode && !exitButtonSuppressed ? View.VISIBLE : View.GONE);
        }
        // Top is applied, then bottom; each call keeps the other edge's current padding.
        applyContentTopInset();
        applyContentBottomInset();
        if (navHeader != null) {
            // Below SDK 35 the header gets no top padding; from 35 on it gets topInset, whether
            // focus mode is on or off.
            navHeader.setPadding(navHeader.getPaddingLeft(), Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM ? 0 : topInset,
                    navHeader.getPaddingRight(), navHeader.getPaddingBottom());
        }
        if (modeContentContainer != null) {
            // The mode container's top padding is always forced to 0.
            modeContentContainer.setPadding(modeContentContainer.getPaddingLeft(), 0,
                    modeContentContainer.getPaddingRight(), modeContentContainer.getPaddingBottom());
        }
        // Guarded by isAdded(), like the two blocks below. The icon and description show the action the
        // button will take next.
        if (toggleFocusModeButton != null && isAdded()) {
            toggleFocusModeButton.setImageResource(
                    enabled ? R.drawable.ic_fullscreen_exit_24dp_1f1f1f
                            : R.drawable.ic_focus_mode_enter_24dp_1f1f1f);
            String description = getString(enabled ? R.string.exit_focus_mode : R.string.enter_focus_mode);
            toggleFocusModeButton.setContentDescription(description);
            TooltipCompat.setTooltipText(toggleFocusModeButton, description);
        }
        if (exitFocusModeButton != null && isAdded()) {
            String description = getString(R.string.exit_focus_mode);
            exitFocusModeButton.setContentDescription(description);
            TooltipCompat.setTooltipText(exitFocusModeButton, description);
        }
        if (exitFocusModeButton != null && isAdded()) {
            exitFocusModeButton.setBackgroundResource(R.drawable.bg_focus_overlay_action_button);
            ImageViewCompat.setImageTintList(
                    exitFocusModeButton, ColorStateList.valueOf(Color.WHITE));
        }

        // Only a MainActivity host receives the immersive setting; other hosts skip it.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).setFocusImmersiveMode(enabled);
        }

        // Insets are requested again after the visibility and padding changes above.
        if (drawerLayout != null) {
            ViewCompat.requestApplyInsets(drawerLayout);
        }
    }

    /**
     * Unlike toggleFocusMode, this writes nothing. It reads both flags, applies each to its own
     * child, then applies the current mode's flag to the container.
     */
    public final void syncFocusModeToFragments() {
        Fragment practice = getChildFragmentManager().findFragmentByTag("tag_practice");
        if (practice instanceof PracticeHomeFragment) {
            boolean practiceFocusMode = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getBoolean("practice_focus_mode_enabled", false);
            PracticeController controller = ((PracticeHomeFragment) practice).controller;
            if (controller != null) {
                controller.focusMode = practiceFocusMode;
                controller.applyFocusMode();
            }
        }
        Fragment freewriting = getChildFragmentManager().findFragmentByTag("tag_freewriting");
        if (freewriting instanceof FreewritingFragment) {
            ((FreewritingFragment) freewriting).applyFocusMode(
                    PreferenceManager.getDefaultSharedPreferences(requireContext())
                            .getBoolean("freewriting_focus_mode_enabled", false));
        }
        // Example: with tag_freewriting current, the freewriting flag true and the practice flag
        // false, the container enters focus mode even though practice has it off.
        applyFocusMode("tag_freewriting".equals(currentModeTag)
                ? PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("freewriting_focus_mode_enabled", false)
                : PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("practice_focus_mode_enabled", false));
    }

    public final void applyContentBottomInset() {
        if (contentShell == null) {
            return;
        }

        // Bottom padding is bottomInset only on SDK 35 and above outside focus mode, and 0
        // otherwise. Example: SDK 35, not focused, bottomInset 48 gives 48; in focus mode it gives
        // 0.
        contentShell.setPadding(contentShell.getPaddingLeft(), contentShell.getPaddingTop(),
                contentShell.getPaddingRight(),
                focusMode || Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM ? 0 : bottomInset);
    }

    public final void applyContentTopInset() {
        if (contentShell == null) {
            return;
        }
        // Same rule for the top edge, using topInset.
        contentShell.setPadding(contentShell.getPaddingLeft(),
                focusMode || Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM ? 0 : topInset,
                contentShell.getPaddingRight(), contentShell.getPaddingBottom());
    }

    public final void swapFragments(String tagToShow, String tagToHide) {
        Fragment fragmentToShow = getChildFragmentManager().findFragmentByTag(tagToShow);
        Fragment fragmentToHide = getChildFragmentManager().findFragmentByTag(tagToHide);
        // Does nothing unless both tags resolve. Unlike onCreateView, it creates no fragment and leaves
        // currentModeTag unchanged.
        if (fragmentToShow != null && fragmentToHide != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.show(fragmentToShow);
            ft.hide(fragmentToHide);
            ft.commit();
        }
    }

    public final void setModeSelected(boolean freewritingSelected, boolean animate) {
        // Returns early when the buttons are absent, as before onCreateView has run or after
        // onDestroyView.
        if (practiceModeButton == null || freewritingModeButton == null) {
            return;
        }
        practiceModeButton.setSelected(!freewritingSelected);
        freewritingModeButton.setSelected(freewritingSelected);
        animateModeIndicator(freewritingSelected, animate);
    }

    public final void animateModeIndicator(boolean freewritingSelected, boolean animate) {
        if (modeToggleIndicator == null || practiceModeButton == null || freewritingModeButton == null) {
            return;
        }
        // A width of 0 means the button has not been laid out yet, so the call is posted to the
        // button and retried until it has a width; in focus mode the header is hidden, so the
        // retry stops and applyFocusMode places the indicator when focus mode ends.
        View selectedButton = freewritingSelected ? freewritingModeButton : practiceModeButton;
        if (selectedButton.getWidth() == 0) {
            if (!focusMode) {
                selectedButton.post(() -> animateModeIndicator(freewritingSelected, animate));
            }
            return;
        }

        ViewGroup.LayoutParams indicatorParams = modeToggleIndicator.getLayoutParams();
        int targetWidth = selectedButton.getWidth();
        float targetTranslationX = selectedButton.getX();
        // Without animation, or when the indicator has no width yet, the indicator jumps straight
        // to the button's width and x.
        if (!animate || modeToggleIndicator.getWidth() == 0) {
            indicatorParams.width = targetWidth;
            modeToggleIndicator.setLayoutParams(indicatorParams);
            modeToggleIndicator.setTranslationX(targetTranslationX);
            return;
        }

        // A running animation is cancelled first. The new one starts from the indicator's current
        // width and translation, so an interrupted move carries on from where it stopped.
        if (indicatorAnimator != null) {
            indicatorAnimator.cancel();
        }
        int fromWidth = modeToggleIndicator.getWidth();
        float fromTranslationX = modeToggleIndicator.getTranslationX();
        // Runs from 0 to 1 over 220 ms with deceleration; PracticeWidthAnimator receives the start
        // and end width and translation.
        indicatorAnimator = ValueAnimator.ofFloat(0f, 1f);
        indicatorAnimator.setDuration(220L);
        indicatorAnimator.setInterpolator(new DecelerateInterpolator());
        indicatorAnimator.addUpdateListener(
                new PracticeWidthAnimator(this, fromWidth, targetWidth, fromTranslationX, targetTranslationX));
        indicatorAnimator.start();
    }

    public final void logModeSwitch(String modeTag) {
        // Skipped when isAdded() is false. Otherwise it uses the same analytics check as
        // toggleFocusMode, with the event switch_mode and the tag under the key mode.
        if (!isAdded()) {
            return;
        }
        Bundle params = BezierMath.bundleOf("mode", modeTag);
        Context context = requireContext().getApplicationContext();
        int analyticsToggleRes = context.getResources().getIdentifier(
                "enable_firebase_analytics", "bool", context.getPackageName());
        FirebaseAnalytics analytics = null;
        if (analyticsToggleRes != 0
                && context.getResources().getBoolean(analyticsToggleRes)) {
            int googleAppIdRes = context.getResources().getIdentifier(
                    "google_app_id", "string", context.getPackageName());
            if (googleAppIdRes != 0 && !TextUtils.isEmpty(context.getString(googleAppIdRes))) {
                analytics = FirebaseAnalytics.getInstance(context);
            }
        }
        if (analytics != null) {
            analytics.logEvent("switch_mode", params);
        }
    }

}
