/*
 * Serves the practice container's navigation drawer in two roles. As an insets listener, it copies
 * the top of getInsets(1) and the bottom of getInsets(2) into the fragment, applies them to the
 * content and pads the drawer header. As an item listener, it maps the selected menu id to a new
 * screen fragment and adds that screen over the container with a bottom-slide animation and a
 * back-stack entry; for the buy page it may also log an analytics event.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import ads.response.parse.BezierMath;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.about.AboutFragment;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.feedback.FeedbackFragment;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.more.MoreFragment;
import com.norrofen.lianzi.settings.SettingsFragment;
import com.norrofen.lianzi.writing.LinmoFragment;
import com.norrofen.lianzi.writing.PracticeContainerFragment;
import com.norrofen.lianzi.writing.PracticeHomeFragment;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import com.google.android.material.navigation.NavigationView;


/**
 * 侧边栏监听器
 */
public final class PracticeDrawerListener implements NavigationView.OnNavigationItemSelectedListener, OnApplyWindowInsetsListener {
    public final PracticeContainerFragment fragment;

    public PracticeDrawerListener(PracticeContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        PracticeContainerFragment f = fragment;
        f.topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        f.bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        f.applyContentTopInset();
        f.applyContentBottomInset();
        // Without a header view only the content insets are applied; the insets object is returned
        // unchanged in both cases.
        if (f.navHeader == null) return insets;
        f.navHeader.setPadding(
                f.navHeader.getPaddingLeft(),
                Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM ? 0 : f.topInset,
                f.navHeader.getPaddingRight(),
                f.navHeader.getPaddingBottom());
        return insets;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        PracticeContainerFragment f = fragment;
        // closeDrawers() is called for every item, including ids that match no screen.
        f.drawerLayout.closeDrawers();

        Fragment target = null;
        int id = item.getItemId();
        if (id == R.id.nav_settings) {
            target = new SettingsFragment();
        } else if (id == R.id.nav_buy) {
            target = new BuyFragment();
        } else if (id == R.id.nav_more) {
            target = new MoreFragment();
        } else if (id == R.id.nav_feedback) {
            target = new FeedbackFragment();
        } else if (id == R.id.nav_about) {
            target = new AboutFragment();
        } else if (id == R.id.nav_linmo) {
            target = new LinmoFragment();
            // The classic page's controller takes over choose_text_result/choose_font_result, and
            // they are removed when it is destroyed; the practice screen then registers again.
            target.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                Fragment practice = f.getChildFragmentManager().findFragmentByTag("tag_practice");
                if (event == Lifecycle.Event.ON_DESTROY && practice instanceof PracticeHomeFragment
                        && ((PracticeHomeFragment) practice).controller != null) {
                    PracticeController controller = ((PracticeHomeFragment) practice).controller;
                    FragmentManager manager = f.requireActivity().getSupportFragmentManager();
                    manager.setFragmentResultListener("choose_text_result", practice, new FontAndStyleResultListener(controller, 0));
                    manager.setFragmentResultListener("choose_font_result", practice, new FontAndStyleResultListener(controller, 1));
                }
            });
        }

        // An unmatched id returns false, telling the navigation view the item was not handled.
        if (target != null) {
            // The buy event is sent only when isAdded() allows it; the screen opens either
            // way.
            if (item.getItemId() == R.id.nav_buy && f.isAdded()) {
                Bundle params = BezierMath.bundleOf("entry_point", "drawer");
                Context appContext = f.requireContext().getApplicationContext();

                FirebaseAnalytics fa = null;
                // getIdentifier returns 0 for a missing resource. Analytics is used only when the
                // enable_firebase_analytics bool exists and is true and the google_app_id string
                // exists and is non-empty; otherwise the event is dropped without error.
                int resId = appContext.getResources().getIdentifier("enable_firebase_analytics", "bool", appContext.getPackageName());
                if (resId != 0 && appContext.getResources().getBoolean(resId)) {
                    resId = appContext.getResources().getIdentifier("google_app_id", "string", appContext.getPackageName());
                    if (resId != 0 && !TextUtils.isEmpty(appContext.getString(resId))) {
                        fa = FirebaseAnalytics.getInstance(appContext);
                    }
                }
                if (fa != null) {
                    fa.logEvent("open_buy_page", params);
                }
            }

            FragmentManager tx = f.requireActivity().getSupportFragmentManager();
            // The pop animations reuse the same enter and exit resources. commit() is a
            // plain commit, so it throws if the fragment manager has already saved
            // its state.
            FragmentTransaction at = tx.beginTransaction();
            at.setCustomAnimations(R.anim.fragment_enter_from_bottom, R.anim.fragment_exit_to_bottom,
                    R.anim.fragment_enter_from_bottom, R.anim.fragment_exit_to_bottom);
            at.add(R.id.container, target);
            at.addToBackStack(null);
            at.commit();
            return true;
        }
        return false;
    }

}
