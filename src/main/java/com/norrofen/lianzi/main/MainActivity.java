/*
 * Hosts the app's single fragment container and its side drawer. It adds the practice fragment on
 * first creation, swaps in the buy, more, feedback and about pages from the drawer as back-stack
 * entries, and routes back presses through a dispatcher callback. It also applies an enlarged font
 * scale when a preference is set, colors the status bar from the theme, sends a one-time install
 * record and asks for notification permission. Each resume, unless the buy page is showing, keeps
 * a Google Play billing connection alive and refreshes purchases; onDestroy closes that
 * connection.
 */
package com.norrofen.lianzi.main;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import host.FragmentHost;

import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.about.AboutFragment;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.feedback.FeedbackFragment;
import com.norrofen.lianzi.more.MoreFragment;
import com.norrofen.lianzi.writing.PracticeContainerFragment;
import com.norrofen.shared.repository.DataManager;
import com.norrofen.shared.repository.bean.InstallLogBean;

import app.purchase.PurchaseManager;


import hb.InstallObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import app.navigation.FragmentNavigator;

import billing.BillingManager;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final int TIME_INTERVAL = 2000;
    public long mBackPressed;
    /**
     * Created on first use in onResume and cleared, together with its billing connection, by
     * stopGooglePlayEntitlementSync; null means no billing state is held.
     */
    private PurchaseManager googlePlayEntitlementSync;

    /**
     * With no focused view there is no window token to pass, so the keyboard is left as is.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
     * request. It is asked for only while not yet granted.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    0
            );
        }
    }

    /**
     * Same lookup as BaseFragment.resolveThemeColor but against the activity's theme: a color
     * value first, then a ColorDrawable's color, otherwise null.
     */
    @Nullable
    private Integer resolveThemeColor(int attrId) {
        TypedArray attributes = obtainStyledAttributes(new int[]{attrId});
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

    /**
     * False while the container holds BuyFragment, which makes onResume skip the billing sync on
     * that page.
     */
    private boolean shouldSyncGooglePlayEntitlements() {
        return !(getSupportFragmentManager().findFragmentById(R.id.container) instanceof BuyFragment);
    }

    /**
     * Called at creation and when focus mode ends. It uses the same header-then-window-background
     * rule and luminance threshold as BaseFragment.onResume, so both agree on status bar color and
     * icon contrast.
     */
    private void syncStatusBarWithFragmentBackground() {
        Integer statusColor = resolveThemeColor(R.attr.fragmentHeaderBackgroundColor);
        if (statusColor == null) {
            statusColor = resolveThemeColor(android.R.attr.windowBackground);
        }
        if (statusColor == null) {
            return;
        }

        getWindow().setStatusBarColor(statusColor);
        WindowInsetsControllerCompat insetsController =
                new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        boolean lightStatusBar = ColorUtils.calculateLuminance(statusColor) > 0.5;
        insetsController.setAppearanceLightStatusBars(lightStatusBar);
    }

    /**
     * Wraps the base context before the activity is attached, so the font scale applies to every
     * resource and view the activity inflates. The scale is set to 1.25 outright, replacing the
     * system scale rather than multiplying it; with the preference off or missing, the context
     * passes through unchanged.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        boolean isElderMode = prefs.getBoolean("elder_mode_enabled", false);

        if (isElderMode) {
            android.content.res.Configuration config = new android.content.res.Configuration(
                    newBase.getResources().getConfiguration());
            config.fontScale = 1.25F;
            super.attachBaseContext(newBase.createConfigurationContext(config));
        } else {
            // Standard mode
            super.attachBaseContext(newBase);
        }
    }

    /**
     * Hides the keyboard first so it doesn't stay on screen after the page changes, then goes
     * through the same dispatcher as the system back gesture.
     */
    public void onBackButtonClick(View view) {
        hideKeyboard();
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        syncStatusBarWithFragmentBackground();

        // install_flag guards the install record: it is built and sent only on a launch where the
        // flag is still false. The flag is written true right afterwards, independent of the
        // asynchronous request's result.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        boolean install_flag = sp.getBoolean("install_flag", false);
        if (!install_flag) {
            String os = "android " + android.os.Build.VERSION.RELEASE;
            String manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;
            // If the model already starts with the manufacturer, only the model is formatted and
            // sent. Otherwise the formatted manufacturer is joined to the raw model with a space,
            // so manufacturer M with model X5 becomes formatName(M) + " X5".
            if (model.startsWith(manufacturer)) {
                model = FragmentNavigator.formatName(model);
            } else {
                manufacturer = FragmentNavigator.formatName(manufacturer);
                model = manufacturer + " " + model;
            }

            InstallLogBean bean = new InstallLogBean(getPackageName(), getString(R.string.app_name),
                    "2.4", os, model, "googleplay");
            // The bean is serialized to JSON as the request body, and InstallObserver receives the
            // subscription's result.
            DataManager.getInstance(this).install(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean)))
                    .subscribe(new InstallObserver());
        }
        sp.edit().putBoolean("install_flag", true).apply();
        requestNotificationPermission();

        // A non-null state means the fragment manager restores the existing container fragment, so
        // adding another here would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, new PracticeContainerFragment())
                    .commit();
        }
        // Registered with this activity as lifecycle owner, so the callback stops receiving back
        // presses once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new MainBackPressedCallback(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no action; all other items go to the default
        // handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The first allowed resume creates the BillingManager, starts its connection and returns
     * without a refresh. Later resumes refresh purchases only when the client reports ready, so a
     * client that is still connecting is left alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!shouldSyncGooglePlayEntitlements()) {
            return;
        }
        if (googlePlayEntitlementSync == null) {
            googlePlayEntitlementSync = new PurchaseManager(this);
        }
        PurchaseManager sync = googlePlayEntitlementSync;
        BillingManager billingManager = sync.billingManager;
        if (billingManager == null) {
            // 首次进入时建立 Google Play 结算连接
            sync.billingManager = new BillingManager(sync.activity,
                    PurchaseManager.buildProductList(sync.appContext), new FragmentHost(11, sync));
            sync.billingManager.startConnection();
            return;
        }
        BillingClient billingClient = billingManager.billingClient;
        if (billingClient != null && billingClient.isReady()) {
            // 连接已就绪时重新同步已购项目
            sync.billingManager.refreshPurchases();
        }
    }

    /**
     * Closes the billing connection before the activity goes away so the client doesn't outlive
     * it.
     */
    @Override
    public void onDestroy() {
        stopGooglePlayEntitlementSync();
        super.onDestroy();
    }

    /**
     * 设置专注模式（隐藏状态栏和导航栏）
     *
     * @param focus true：进入专注模式，隐藏系统栏；false：退出专注模式，显示系统栏
     */
    public void setFocusImmersiveMode(boolean focus) {
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

        // 专注模式下内容绘制到系统栏之下，退出时恢复适配系统栏
        WindowCompat.setDecorFitsSystemWindows(getWindow(), !focus);
        // With swipe behavior the bars appear only for a moment and then hide again, so focus mode
        // stays in effect.
        if (focus) {
            // 隐藏系统栏（状态栏和导航栏）
            windowInsetsController.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
        } else {
            // 显示系统栏
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars());
            // Applies the theme color and icon contrast again once the bars are visible.
            syncStatusBarWithFragmentBackground();
        }
    }

    /**
     * Replaces the current page with the chosen one and adds the swap to the back stack, so back
     * returns to the previous page. An unknown id opens nothing, but the drawer is still closed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();

        BaseFragment fragment = null;

        if (id == R.id.nav_buy) {
            fragment = new BuyFragment();
        } else if (id == R.id.nav_more) {
            fragment = new MoreFragment();
        } else if (id == R.id.nav_feedback) {
            fragment = new FeedbackFragment();
        } else if (id == R.id.nav_about) {
            fragment = new AboutFragment();
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .addToBackStack(null)
                    .commit();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null) {
            drawer.closeDrawers();
        }
        return false;
    }

    /**
     * Tears down from the innermost object outward and nulls each reference. A second call does
     * nothing, and the next onResume builds a fresh PurchaseManager and connection.
     */
    public void stopGooglePlayEntitlementSync() {
        PurchaseManager sync = googlePlayEntitlementSync;
        if (sync != null) {
            BillingManager billingManager = sync.billingManager;
            if (billingManager != null) {
                BillingClient billingClient = billingManager.billingClient;
                if (billingClient != null) {
                    billingClient.endConnection();
                    billingManager.billingClient = null;
                }
                sync.billingManager = null;
            }
            googlePlayEntitlementSync = null;
        }
    }
}
