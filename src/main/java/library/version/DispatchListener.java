/*
 * Implements many unrelated callback interfaces in one class, where each instance's kind and
 * target decide which of those methods it is meant to serve. Every method casts target to the type
 * it expects, so calling a method on an instance built for a different purpose fails with a
 * ClassCastException. The billing callbacks switch on kind: 13 drives a BuyFragment and updates
 * its flags directly, and any other kind drives a LegacyBuyFragment and posts its UI work through
 * runOnUiThread. The constructors pick the kind and build or receive the matching target, for
 * example a String[] of header pairs for kind 8 or a HashSet for the registry that
 * LibraryVersionSet reads.
 */
package library.version;

import recycler.BoundsCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.inappmessaging.dispatch.TaggedRunnable;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.Fragment;

import ads.response.parse.BezierMath;

import host.FragmentHost;

import inapp.FiamDisplay;
import inapp.FiamWindow;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.material.shape.AdjustedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.buy.LegacyBuyFragment;
import com.norrofen.lianzi.font.FontPreviewFragment;

import fiam.DismissListener;

import app.purchase.BillingErrorRunnable;
import app.purchase.BillingResultRunnable;
import app.purchase.BuyRefreshTask;
import app.purchase.FragmentRunnable;
import app.purchase.PurchaseManager;

import billing.PurchaseCallbacks;

import crypto.EngineFactory;

import com.google.firebase.FirebaseApp;

import actionbar.ToolbarBar;

import io.reactivex.FlowableOnSubscribe;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.NoSuchPaddingException;

import androidx.appcompat.view.menu.MenuBuilder;

import accessibility.ViewCommand;

import adloading.RewardedLoadCallback;

import io.reactivex.FlowableEmitter;

import lookup.ValueLookup;

import inappmodel.DismissType;

public final class DispatchListener implements BoundsCallback, ActivityResultCallback, DismissListener, PurchaseCallbacks, EngineFactory, ViewCommand, RewardedLoadCallback, MenuBuilder.Callback, FlowableOnSubscribe {
    // Selects which of the merged behaviours this instance carries out.
    public final int kind;
    /**
     * Its runtime type depends on kind: a fragment, layout manager, drawer, window, String[] or
     * collection, and each method casts it on use.
     */
    public Object target;
    public static volatile DispatchListener instance;
    public static DispatchListener defaultInstance;

    public DispatchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public static DispatchListener create(int i) {
        // Always builds a kind 19 instance whose target wraps the value ValueLookup returns for
        // the given key.
        return new DispatchListener(19, holder.ValueHolder.of(ValueLookup.get(i)));
    }

    @Override
    public int getChildEnd(View view) {
        // Measures a child's lower edge including its decoration inset and bottom margin; a bottom
        // of 100, inset 4 and margin 8 give 112.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override
    public void onPurchasesRefreshed() {
        // Kind 13 marks purchasesChecked, then logs, refreshes and shows the success message; other
        // kinds log the same event and post a BillingErrorRunnable with code 4 to the UI thread.
        switch (this.kind) {
            case 13:
                BuyFragment buyFragment = (BuyFragment) this.target;
                buyFragment.purchasesChecked = true;
                buyFragment.logAnalyticsEvent("restore_purchase_success", null);
                buyFragment.refreshBuyState();
                BuyFragment.showMessageOnUi(buyFragment, R.string.google_billing_restore_success, new Object[0]);
                break;
            default:
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                legacyFragment.logAnalyticsEvent("restore_purchase_success", null);
                legacyFragment.requireActivity().runOnUiThread(new BillingErrorRunnable(this, 4));
        }
    }

    @Override
    public void subscribe(FlowableEmitter listener) {
        // Wraps the emitter in a FragmentHost(26) and registers it with the analytics connector,
        // keeping the returned subscription on the AnalyticsEvents target.
        logging.Logging.logd("Subscribing to analytics events.");
        analytics.AnalyticsEvents analyticsConnector = (analytics.AnalyticsEvents) this.target;
        analyticsapi.EventConnector analyticsConnectorHandle = analyticsConnector.connector;
        FragmentHost fragmentHost = new FragmentHost(26);
        fragmentHost.listener = listener;
        analyticsConnector.subscription = analyticsConnectorHandle.registerListener(fragmentHost);
    }

    @Override
    public boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // Returns true and calls c(view, true) only when the static check on the view passes and
        // i(view) is not 2; otherwise the drawer is left alone and false is returned.
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public Object getInstance(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Delegates to the provider with a null second argument; both checked exceptions propagate
        // unchanged.
        return ((crypto.EngineProvider) this.target).getInstance(str, null);
    }

    @Override
    public void onDismiss() {
        FiamWindow fiamWindow = (FiamWindow) this.target;
        FiamDisplay display = fiamWindow.display;
        // The dismiss type is reported only when both a message and callbacks are present.
        if (display.currentMessage != null && display.callbacks != null) {
            DismissType dismissType = DismissType.AUTO;
            ((j4_2) display.callbacks).f(dismissType);
        }
        Activity activity = fiamWindow.activity;
        fiam.FiamLog.logd("Dismissing fiam");
        display.dismissFiam(activity);
        // Clearing both fields afterwards means a repeated dismissal finds them null and does not
        // report again.
        display.currentMessage = null;
        display.callbacks = null;
    }

    @Override
    public void onQueryFailed(BillingResult billingResult) {
        // Both branches log the failure and report it with the pending SKU; kind 13 shows a
        // message directly, while other kinds post a BillingErrorRunnable with code 3.
        switch (this.kind) {
            case 13:
                Log.e("BuyFragment", "Acknowledge purchase failed: " + billingResult.getDebugMessage());
                BuyFragment buyFragment = (BuyFragment) this.target;
                BuyFragment.reportPurchaseFailure(buyFragment, "acknowledge_purchase", buyFragment.pendingSku, billingResult);
                BuyFragment.showMessageOnUi(buyFragment, R.string.google_billing_acknowledge_failed, new Object[0]);
                break;
            default:
                Log.e("BuyFragmentNew", "Acknowledge purchase failed!: " + billingResult.getDebugMessage());
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                LegacyBuyFragment.reportPurchaseFailure(legacyFragment, "acknowledge_purchase", legacyFragment.pendingSku, billingResult);
                legacyFragment.requireActivity().runOnUiThread(new BillingErrorRunnable(this, 3));
        }
    }

    @Override
    public void onAdLoaded(Object obj) {
        rewarded.RewardedAdHelper rewardedAd = (rewarded.RewardedAdHelper) obj;
        FontPreviewFragment fragment = (FontPreviewFragment) this.target;
        // Clearing adRequested here, and also on load failure, resets the flag whichever way the
        // load ends.
        fragment.adRequested = false;
        fragment.unlockHelper = rewardedAd;
    }

    public CornerSize adjust(CornerSize cornerSize) {
        // Relative sizes pass through untouched; any other size is wrapped with the target's
        // offset negated, so an offset of 4 gives AdjustedCornerSize(-4, size).
        if (cornerSize instanceof RelativeCornerSize) {
            return cornerSize;
        }
        return new AdjustedCornerSize(-((shape.CornerOffset) this.target).getOffset(), cornerSize);
    }

    @Override
    public void onPurchaseNeedsAck(Purchase purchase) {
        switch (this.kind) {
            case 13:
                BuyFragment buyFragment = (BuyFragment) this.target;
                // Kind 13 sets purchasesChecked before handing the purchase over; other kinds pass
                // it straight to LegacyBuyFragment.
                buyFragment.purchasesChecked = true;
                BuyFragment.handlePurchase(buyFragment, purchase);
                break;
            default:
                LegacyBuyFragment.handlePurchase((LegacyBuyFragment) this.target, purchase);
        }
    }

    @Override
    public int getParentEnd() {
        RecyclerView.LayoutManager recyclerView = (RecyclerView.LayoutManager) this.target;
        int heightPx = recyclerView.getHeight();
        // The parent's usable end is its height minus bottom padding, so 800 with 16 padding gives
        // 784.
        return heightPx - recyclerView.getPaddingBottom();
    }

    @Override
    public void onProductDetailsFailed(BillingResult billingResult) {
        switch (this.kind) {
            case 13:
                Log.e("BuyFragment", "Query product details failed: " + billingResult.getDebugMessage());
                BuyFragment buyFragment = (BuyFragment) this.target;
                BuyFragment.reportPurchaseFailure(buyFragment, "query_product", null, billingResult);
                // Sets billingFailed and stores the failure text in errorMessage before
                // BuyRefreshTask(…, 1) runs, so the refresh sees both.
                buyFragment.billingFailed = true;
                buyFragment.errorMessage = buyFragment.appContext.getString(R.string.google_billing_query_product_failed);
                buyFragment.runOnUi(new BuyRefreshTask(buyFragment, 1));
                break;
            default:
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                // Clears billingReady first, then logs, reports and posts a BillingErrorRunnable
                // with code 2.
                legacyFragment.billingReady = false;
                Log.e("BuyFragmentNew", "Query product details failed!: " + billingResult.getDebugMessage());
                LegacyBuyFragment.reportPurchaseFailure(legacyFragment, "query_product", null, billingResult);
                legacyFragment.requireActivity().runOnUiThread(new BillingErrorRunnable(this, 2));
        }
    }

    @Override
    public void onProductsLoaded(ArrayList arrayList) {
        switch (this.kind) {
            case 13:
                BuyFragment buyFragment = (BuyFragment) this.target;
                buyFragment.billingReady = true;
                // Sets billingReady and clears billingFailed, undoing what the product-query and
                // setup failure paths set.
                buyFragment.billingFailed = false;
                buyFragment.runOnUi(new TaggedRunnable(13, this));
                buyFragment.refreshBuyState();
                break;
            default:
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                legacyFragment.billingReady = true;
                HashMap skuCache = legacyFragment.skuCache;
                // Clearing before refilling drops products missing from this list; if two details
                // share a product id, the later one wins.
                skuCache.clear();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ProductDetails productDetails = (ProductDetails) it.next();
                    skuCache.put(productDetails.getProductId(), productDetails);
                }
                // FragmentRunnable(…, 0) is posted only after the cache is rebuilt.
                legacyFragment.requireActivity().runOnUiThread(new FragmentRunnable(legacyFragment, 0));
        }
    }

    @Override
    public void onConnectionFailed(BillingResult billingResult) {
        switch (this.kind) {
            case 13:
                Log.e("BuyFragment", "Billing setup failed: " + billingResult.getDebugMessage());
                BuyFragment buyFragment = (BuyFragment) this.target;
                BuyFragment.reportPurchaseFailure(buyFragment, "billing_setup", null, billingResult);
                buyFragment.billingFailed = true;
                // The detail text is formatted from the response code and debug message; the
                // refresh then runs as in the product-query failure path.
                buyFragment.errorMessage = buyFragment.appContext.getString(R.string.google_billing_setup_failed_detail, new Object[]{Integer.valueOf(billingResult.getResponseCode()), billingResult.getDebugMessage()});
                buyFragment.runOnUi(new BuyRefreshTask(buyFragment, 1));
                break;
            default:
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                legacyFragment.billingReady = false;
                Log.e("BuyFragmentNew", "Billing setup failed!: " + billingResult.getDebugMessage());
                LegacyBuyFragment.reportPurchaseFailure(legacyFragment, "billing_setup", null, billingResult);
                // Other kinds pass the BillingResult itself to the posted BillingResultRunnable
                // (variant 1) rather than a fixed code.
                legacyFragment.requireActivity().runOnUiThread(new BillingResultRunnable(this, billingResult, 1));
        }
    }

    @Override
    public int getChildStart(View view) {
        // Measures a child's upper edge including its decoration inset and top margin; a top of
        // 50, inset 4 and margin 8 give 38.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public void onPurchasesFound(ArrayList arrayList) {
        switch (this.kind) {
            case 13:
                BuyFragment buyFragment = (BuyFragment) this.target;
                buyFragment.purchasesChecked = true;
                Context context = buyFragment.appContext;
                // The purchases are applied only when appContext is set, but the buy state is
                // refreshed either way.
                if (context != null) {
                    PurchaseManager.applyPurchases(context, arrayList);
                }
                buyFragment.refreshBuyState();
                break;
            default:
                // Other kinds act only on a non-empty list and only once productAdapter exists;
                // otherwise the result is ignored.
                if (!arrayList.isEmpty()) {
                    LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                    if (legacyFragment.productAdapter != null) {
                        legacyFragment.requireActivity().runOnUiThread(new FragmentRunnable(legacyFragment, 2));
                    }
                }
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        androidx.fragment.app.q0_2 fragmentManager = (androidx.fragment.app.q0_2) this.target;
        // pollLast removes the newest pending entry, so each delivered result uses up exactly one;
        // with none left, the result is logged and dropped.
        l0_2 pollLast = fragmentManager.E.pollLast();
        if (pollLast == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String str = pollLast.a;
        int i = pollLast.b;
        // The entry's a field is the lookup key, and its b field is passed to the fragment
        // together with the result code and data.
        Fragment fragment = fragmentManager.c.k(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
        } else {
            fragment.onActivityResult(i, result.getResultCode(), result.getData());
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuModel, MenuItem menuItem) {
        // Always returns false, so no menu item selection is handled here.
        return false;
    }

    @Override
    public void onNotReady(BillingResult billingResult) {
        switch (this.kind) {
            case 13:
                Log.e("BuyFragment", "Query purchase failed: " + billingResult.getDebugMessage());
                BuyFragment buyFragment = (BuyFragment) this.target;
                // Kind 13 sets purchasesChecked and refreshes just as the success path does; other
                // kinds post a BillingErrorRunnable with code 1.
                buyFragment.purchasesChecked = true;
                buyFragment.refreshBuyState();
                break;
            default:
                Log.e("BuyFragmentNew", "Query purchase failed!: " + billingResult.getDebugMessage());
                ((LegacyBuyFragment) this.target).requireActivity().runOnUiThread(new BillingErrorRunnable(this, 1));
        }
    }

    @Override
    public void onAdFailedToLoad(adloading.LoadError error) {
        Object target = this.target;
        ((FontPreviewFragment) target).adRequested = false;
        Log.w("FontPreviewFragment", "Preload rewarded ad failed: code=" + error.code + " message=" + error.message);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuModel) {
        ToolbarBar actionBar = (ToolbarBar) this.target;
        Window.Callback callback = actionBar.windowCallback;
        // If the overflow menu is showing, panel 108 is closed; otherwise it is opened only when
        // onPreparePanel(0, …) agrees.
        if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menuModel);
        } else if (callback.onPreparePanel(0, null, menuModel)) {
            callback.onMenuOpened(108, menuModel);
        }
    }

    public void saveBoolean(String str, boolean z) {
        FirebaseApp app = (FirebaseApp) this.target;
        // Runs checkNotDeleted before touching preferences, then writes one flag into the private
        // (mode 0) preference file.
        Application application = (Application) app.getApplicationContext();
        SharedPreferences sharedPreferences = application.getSharedPreferences("com.google.firebase.inappmessaging", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(str, z);
        // apply queues the write to disk without blocking the caller.
        editor.apply();
    }

    // For kind 8, lists the stored name/value pairs one per line.
    @Override
    public String toString() {
        if (this.kind != 8) return super.toString();
        StringBuilder sb = new StringBuilder();
        String[] strArr = (String[]) this.target;
        // Pairs are counted by integer division, so an odd-length array drops its trailing name; 5
        // entries print 2 lines.
        int length = strArr.length / 2;
        for (int i = 0; i < length; i++) {
            int i2 = i * 2;
            String str = null;
            // Within the loop both indices are always in range, so these branch conditions never
            // choose null; ["Host","x","Accept","y"] prints "Host: x\nAccept: y\n".
            sb.append((i2 < 0 || i2 >= strArr.length) ? null : strArr[i2]).append(": ");
            int i3 = i2 + 1;
            if (i3 >= 0 && i3 < strArr.length) {
                str = strArr[i3];
            }
            sb.append(str).append("\n");
        }
        return sb.toString();
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        switch (this.kind) {
            case 13:
                BuyFragment buyFragment = (BuyFragment) this.target;
                buyFragment.purchasesChecked = true;
                BuyFragment.handlePurchase(buyFragment, purchase);
                // Only the first product id is logged, and only kind 13 clears pendingSku here,
                // after handlePurchase has run.
                if (!purchase.getProducts().isEmpty()) {
                    String str = purchase.getProducts().get(0);
                    buyFragment.pendingSku = null;
                    Bundle bundle = BezierMath.bundleOf("sku_id", str);
                    bundle.putString("product_tier", buyFragment.getProductTier(str));
                    bundle.putString("buy_channel", "googleplay");
                    buyFragment.logAnalyticsEvent("purchase_success", bundle);
                }
                break;
            default:
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                LegacyBuyFragment.handlePurchase(legacyFragment, purchase);
                if (!purchase.getProducts().isEmpty()) {
                    String str = purchase.getProducts().get(0);
                    // Builds the same three analytics keys as kind 13 but leaves pendingSku
                    // unchanged.
                    Bundle bundle = new Bundle();
                    bundle.putString("sku_id", str);
                    bundle.putString("product_tier", legacyFragment.getProductTier(str));
                    bundle.putString("buy_channel", "googleplay");
                    legacyFragment.logAnalyticsEvent("purchase_success", bundle);
                }
        }
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    @Override
    public void onSetupFailed(BillingResult billingResult) {
        switch (this.kind) {
            case 13:
                Log.e("BuyFragment", "Restore purchase failed: " + billingResult.getDebugMessage());
                BuyFragment buyFragment = (BuyFragment) this.target;
                Bundle bundle = new Bundle();
                bundle.putInt("response_code", billingResult.getResponseCode());
                // The debug message is added to the bundle only when non-null, while the response
                // code is always recorded.
                if (billingResult.getDebugMessage() != null) {
                    bundle.putString("debug_message", billingResult.getDebugMessage());
                }
                buyFragment.logAnalyticsEvent("restore_purchase_failed", bundle);
                BuyFragment.showMessageOnUi(buyFragment, R.string.google_billing_restore_failed_detail, new Object[]{billingResult.getDebugMessage()});
                break;
            default:
                Log.e("BuyFragmentNew", "Restore purchase failed!: " + billingResult.getDebugMessage());
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("response_code", billingResult.getResponseCode());
                if (billingResult.getDebugMessage() != null) {
                    bundle2.putString("debug_message", billingResult.getDebugMessage());
                }
                legacyFragment.logAnalyticsEvent("restore_purchase_failed", bundle2);
                // Other kinds post the BillingResult to a BillingResultRunnable with variant 0
                // after logging the event.
                legacyFragment.requireActivity().runOnUiThread(new BillingResultRunnable(this, billingResult, 0));
        }
    }

    @Override
    public int getParentStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public void onPurchaseLaunchFailed(BillingResult billingResult) {
        // Both branches report the failure with the pending SKU; kind 13 shows a message, while
        // other kinds post a BillingErrorRunnable with code 0.
        switch (this.kind) {
            case 13:
                Log.e("BuyFragment", "Launch billing flow failed: " + billingResult.getDebugMessage());
                BuyFragment buyFragment = (BuyFragment) this.target;
                BuyFragment.reportPurchaseFailure(buyFragment, "launch_billing_flow", buyFragment.pendingSku, billingResult);
                BuyFragment.showMessageOnUi(buyFragment, R.string.google_billing_launch_flow_failed, new Object[0]);
                break;
            default:
                Log.e("BuyFragmentNew", "Launch billing flow failed!: " + billingResult.getDebugMessage());
                LegacyBuyFragment legacyFragment = (LegacyBuyFragment) this.target;
                LegacyBuyFragment.reportPurchaseFailure(legacyFragment, "launch_billing_flow", legacyFragment.pendingSku, billingResult);
                legacyFragment.requireActivity().runOnUiThread(new BillingErrorRunnable(this, 0));
        }
    }

    public DispatchListener(okhttp3.Headers.Builder listener) {
        this.kind = 8;
        okhttp3.Headers headers = listener.build();
        ArrayList values = new ArrayList();
        for (int n = 0; n < headers.size(); n++) { values.add(headers.name(n)); values.add(headers.value(n)); }
        int size = values.size();
        // toArray returns a new array, so later changes to the builder's list do not alter what
        // toString prints.
        this.target = (String[]) values.toArray(new String[size]);
    }

    public DispatchListener(TextView v) {
        this.kind = 26;
        // Kind 26 holds a TextViewHelper built around the given view.
        this.target = new textview.TextViewHelper(v);
    }

    public DispatchListener(int i, boolean b) {
        // The boolean is ignored and target stays null, so no method that casts target can be used
        // on this instance.
        this.kind = i;
    }

    public DispatchListener(int type) {
        this.kind = type;
        // Picks the target by kind: a ConcurrentHashMap for 23, a plain Object for 15, and
        // otherwise an empty HashSet, the form LibraryVersionSet.describe expects from its store.
        switch (kind) {
            case 23:
                this.target = new ConcurrentHashMap<>();
                new ThreadLocal<>();
                break;
            case 15:
                this.target = new Object();
                new Handler(Looper.getMainLooper(), new handlers.HandlerCallback(0, this));
                break;
            default:
                this.target = new HashSet();
                break;
        }
    }
}
