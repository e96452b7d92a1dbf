package com.norrofen.lianzi.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import server.ServerStandIn;

// The buy page runs on the Play Billing stand-in, which ends every purchase flow unpaid; the
// tests that buy set it to paid first (setPaidForTests), as only tests may.
@RunWith(RobolectricTestRunner.class)
public class BuyFlowTest {
    @ClassRule
    public static final ServerStandIn SERVER = new ServerStandIn();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void unpaid() {
        BillingClient.setPaidForTests(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int registerLevel() {
        return prefs().getInt("register_level", 0);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private BuyFragment openBuyPage() {
        BuyFragment page = new BuyFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.container, page).addToBackStack(null).commit();
        idle();
        return page;
    }

    // The page connects, shows the catalog's prices with buy buttons, and a purchase flow
    // ends unpaid, so nothing is unlocked.
    @Test
    public void buyPageShowsPricesAndUnpaidFlowUnlocksNothing() {
        BuyFragment page = openBuyPage();
        assertEquals("12.00\u2009¥", page.basicPriceText.getText().toString());
        assertEquals("30.00\u2009¥", page.premiumPriceText.getText().toString());
        assertTrue(page.rootView.findViewById(R.id.header_action_button).isEnabled());
        assertEquals(View.VISIBLE, page.basicBuyButton.getVisibility());

        page.basicBuyButton.performClick();
        idle();
        assertEquals(0, registerLevel());
        assertEquals(View.VISIBLE, page.basicBuyButton.getVisibility());
        assertEquals(View.GONE, page.basicStatusText.getVisibility());
    }

    // A paid flow is acknowledged, and the yearly premium raises the level to 2 and
    // marks both cards purchased (premium includes ad removal).
    @Test
    public void paidPremiumIsAcknowledgedAndUnlocks() {
        BillingClient.setPaidForTests(true);
        BuyFragment page = openBuyPage();
        page.premiumBuyButton.performClick();
        idle();
        assertEquals(2, registerLevel());
        assertEquals(page.getString(R.string.purchased), page.premiumStatusText.getText().toString());
        assertEquals(View.GONE, page.premiumBuyButton.getVisibility());
        assertEquals(View.GONE, page.basicBuyButton.getVisibility());
    }

    // Restoring with no purchase at all is reported as a failure.
    @Test
    public void restoreWithoutPurchasesReportsFailure() {
        BuyFragment page = openBuyPage();
        page.rootView.findViewById(R.id.header_action_button).performClick();
        idle();
        assertEquals(page.getString(R.string.google_billing_restore_failed_detail, "No purchase found"),
                ShadowToast.getTextOfLatestToast());
    }

    // The activity's entitlement sync sets the level from Play's purchases on each new
    // connection: a remove-ads purchase gives 1 over a stale 2, and no purchase gives 0.
    @Test
    public void entitlementSyncFollowsPlayPurchases() {
        BillingClient.setPaidForTests(true);
        openBuyPage().basicBuyButton.performClick();
        idle();
        activity.getSupportFragmentManager().popBackStackImmediate();
        prefs().edit().putInt("register_level", 2).apply();
        controller.pause().resume();
        idle();
        assertEquals(1, registerLevel());

        BillingClient.setPaidForTests(false);
        activity.stopGooglePlayEntitlementSync();
        controller.pause().resume();
        idle();
        assertEquals(0, registerLevel());
    }

    // The list page opens from the buy page's secondary button; a paid row tap raises the
    // level and the row reads purchased.
    @Test
    public void legacyListBuysFromItsRows() {
        BillingClient.setPaidForTests(true);
        openBuyPage().secondaryActionButton.performClick();
        idle();
        LegacyBuyFragment list = (LegacyBuyFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        ListView rows = list.productList;
        assertEquals(2, rows.getAdapter().getCount());
        rows.performItemClick(null, 1, 0);
        idle();
        assertEquals(2, registerLevel());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(list.getString(R.string.purchased),
                ((TextView) row.findViewById(R.id.item_state)).getText().toString());
    }

    // The register-code page opens from the buy page's footer link; the server refuses the
    // code, so the licence check holds and the level stays 0.
    @Test
    public void registerCodeIsRefused() throws Exception {
        openBuyPage().footerLinkText.performClick();
        idle();
        ActiveAppFragment active = (ActiveAppFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        active.getView().findViewById(R.id.active_button).performClick();
        idle();
        assertEquals(active.getString(R.string.please_input_register_code), ShadowToast.getTextOfLatestToast());

        ((EditText) active.getView().findViewById(R.id.register_code)).setText("LZ-0000-TEST");
        active.getView().findViewById(R.id.active_button).performClick();
        for (int i = 0; i < 50 && !active.getString(R.string.register_code_not_exists).equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals(active.getString(R.string.register_code_not_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(0, registerLevel());
    }
}
