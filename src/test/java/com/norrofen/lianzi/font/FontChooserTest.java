package com.norrofen.lianzi.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.main.MainActivity;
import com.norrofen.lianzi.main.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads_mobile_sdk.aq0;
import app.font.FontItem;
import nativeads.NativeAdContent;

/** The font chooser as a user reaches it: practice screen → font action → grid → preview. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FontChooserTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Starts the app, lets the ads SDK finish initializing and opens the grid from the practice screen. */
    private ChooseFontFragment openGrid() throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Robolectric creates the manifest's Picasso provider only when it is resolved.
        activity.getContentResolver().acquireContentProviderClient("com.norrofen.lianzi.com.squareup.picasso").close();
        MainApplication app = (MainApplication) activity.getApplication();
        for (int i = 0; i < 500 && !app.isAdsInitialized(); i++) {
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.action_choose_font).performClick();
        ShadowLooper.idleMainLooper();
        return (ChooseFontFragment) top();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    private List<String> shownFonts(ChooseFontFragment grid) {
        List<String> names = new ArrayList<>();
        for (FontItem font : grid.adapter.fonts) names.add(font.fileName);
        return names;
    }

    /** Taps the grid card of the named font and returns the preview it opens. */
    private FontPreviewFragment openPreview(ChooseFontFragment grid, String fileName) {
        int position = grid.adapter.items.indexOf(grid.adapter.fonts.get(shownFonts(grid).indexOf(fileName)));
        grid.recyclerView.scrollToPosition(position);
        card(grid, position, R.id.font_card).performClick();
        ShadowLooper.idleMainLooper();
        return (FontPreviewFragment) top();
    }

    /** Lays the grid out on a phone-sized area and returns a view of the card at position. */
    private View card(ChooseFontFragment grid, int position, int viewId) {
        RecyclerView list = grid.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    // Every font in the database order, locks on locked fonts, one full-width native ad.
    @Test
    public void gridListsFontsWithLocksAndNativeAd() throws Exception {
        ChooseFontFragment grid = openGrid();
        assertEquals(16, grid.allFonts.size());
        assertEquals(Arrays.asList("yanti_fj", "yingbikaishu_fj", "wangxizhi_fj", "shoujinti_fj"),
                shownFonts(grid).subList(0, 4));
        assertTrue(grid.adapter.items.get(6) instanceof NativeAdContent);
        GridLayoutManager layout = (GridLayoutManager) grid.recyclerView.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        assertEquals(2, layout.getSpanSizeLookup().getSpanSize(6));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(0));
        assertEquals(View.GONE, card(grid, 0, R.id.lock_mark).getVisibility());
        assertEquals(View.VISIBLE, card(grid, 2, R.id.lock_mark).getVisibility());
    }

    // The chips filter by pen type and character set together; a second tap clears a chip.
    @Test
    public void filterChipsCombineReplaceAndClear() throws Exception {
        ChooseFontFragment grid = openGrid();
        grid.penHardFilter.performClick();
        assertEquals(Arrays.asList("yingbikaishu_fj", "xuejingleiti_j"), shownFonts(grid));
        assertTrue(grid.penHardFilter.isSelected());
        grid.simplifiedFilter.performClick();
        assertEquals(Arrays.asList("xuejingleiti_j"), shownFonts(grid));
        grid.bothCharSetFilter.performClick();
        assertEquals(Arrays.asList("yingbikaishu_fj"), shownFonts(grid));
        assertFalse(grid.simplifiedFilter.isSelected());
        grid.bothCharSetFilter.performClick();
        grid.penHardFilter.performClick();
        assertEquals(16, grid.adapter.fonts.size());
        grid.penBrushFilter.performClick();
        assertEquals(14, grid.adapter.fonts.size());
    }

    // A card opens its preview; tabs and a leftward swipe change the sample page.
    @Test
    public void cardOpensPreviewThatPagesByTabAndSwipe() throws Exception {
        FontPreviewFragment preview = openPreview(openGrid(), "liuti_fj");
        assertEquals("liuti_fj", preview.fontItem.fileName);
        assertEquals("柳公权楷书", ((TextView) preview.requireView().findViewById(R.id.preview_title)).getText().toString());
        assertEquals("天道酬勤\n宁静致远", preview.previewViews[3].text);
        preview.tabIndicators[3].performClick();
        assertEquals(3, preview.previewFlipper.getDisplayedChild());
        assertTrue(preview.tabIndicators[3].isSelected());
        View surface = preview.requireView().findViewById(R.id.preview_gesture_surface);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 800, 400, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 405, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 410, 0));
        assertEquals(4, preview.previewFlipper.getDisplayedChild());
    }

    // A simplified-only font has the info button; it opens the popup and a second tap closes it.
    @Test
    public void traditionalInfoPopupToggles() throws Exception {
        FontPreviewFragment preview = openPreview(openGrid(), "liuti_fj");
        assertEquals(View.VISIBLE, preview.infoButton.getVisibility());
        preview.infoButton.performClick();
        assertTrue(preview.popup.isShowing());
        preview.infoButton.performClick();
        assertNull(preview.popup);
    }

    // A locked font offers the ad and opens the buy page from its action button.
    @Test
    public void lockedFontActionOpensBuyPage() throws Exception {
        FontPreviewFragment preview = openPreview(openGrid(), "liuti_fj");
        assertEquals(preview.getString(R.string.buy), preview.actionButton.getText().toString());
        assertEquals(View.VISIBLE, preview.adButton.getVisibility());
        preview.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof BuyFragment);
    }

    // The font in use only says so; an unlocked font is applied and the grid comes back.
    @Test
    public void inUseFontToastsAndUnlockedFontIsSelected() throws Exception {
        ChooseFontFragment grid = openGrid();
        FontPreviewFragment preview = openPreview(grid, "yanti_fj");
        assertEquals(preview.getString(R.string.font_in_use), preview.actionButton.getText().toString());
        assertEquals(View.GONE, preview.adButton.getVisibility());
        assertEquals(View.GONE, preview.infoButton.getVisibility());
        preview.actionButton.performClick();
        assertEquals(preview.getString(R.string.font_already_in_use), ShadowToast.getTextOfLatestToast());
        activity.getSupportFragmentManager().popBackStack();
        ShadowLooper.idleMainLooper();
        preview = openPreview(grid, "yingbikaishu_fj");
        assertEquals(preview.getString(R.string.enter_practice), preview.actionButton.getText().toString());
        preview.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("yingbikaishu_fj", prefs().getString("font", null));
        assertEquals(1, prefs().getInt("practice_brush_style", -1));
        assertTrue(top() instanceof ChooseFontFragment);
    }

    // The preloaded rewarded ad's reward applies the locked font once and returns to the grid.
    @Test
    public void preloadedRewardSelectsFontAndReturnsToGrid() throws Exception {
        ChooseFontFragment grid = openGrid();
        FontPreviewFragment preview = openPreview(grid, "liuti_fj");
        assertNotNull(preview.unlockHelper);
        preview.adButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("liuti_fj", prefs().getString("font", null));
        assertTrue(top() instanceof ChooseFontFragment);
        preview = openPreview(grid, "outi_fj");
        assertEquals(preview.getString(R.string.buy), preview.actionButton.getText().toString());
    }

    // Without a preloaded ad, the tap loads one, shows it and the reward selects the font.
    @Test
    public void rewardLoadedOnTapSelectsFont() throws Exception {
        FontPreviewFragment preview = openPreview(openGrid(), "outi_fj");
        preview.unlockHelper = null;
        preview.adButton.performClick();
        assertFalse(preview.adButton.isEnabled());
        ShadowLooper.idleMainLooper();
        assertEquals("outi_fj", prefs().getString("font", null));
        assertTrue(top() instanceof ChooseFontFragment);
    }

    // A turn of the device right after the tap detaches the preview before its ad request runs;
    // the request is dropped without a crash.
    @Test
    public void rewardRequestForDetachedPreviewIsDropped() throws Exception {
        FontPreviewFragment preview = openPreview(openGrid(), "outi_fj");
        preview.unlockHelper = null;
        preview.adButton.performClick();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertFalse(preview.isAdded());
        assertNotEquals("outi_fj", prefs().getString("font", null));
    }

    // A failed rewarded load gives the watch-ad button back with a toast.
    @Test
    public void failedRewardedLoadReenablesAdButton() throws Exception {
        FontPreviewFragment preview = openPreview(openGrid(), "outi_fj");
        preview.unlockHelper = null;
        Object sdk = aq0.b.a;
        aq0.b.a = null; // the SDK reports "not initialized" to the load
        try {
            preview.adButton.performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            aq0.b.a = sdk;
        }
        assertTrue(preview.adButton.isEnabled());
        assertEquals(View.VISIBLE, preview.adButton.getVisibility());
        assertEquals(preview.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast());
        assertSame(preview, top());
    }

    // Becoming premium (register_level 2) unlocks the open preview and drops the grid's ad.
    @Test
    public void premiumLevelUnlocksFontAndRemovesAd() throws Exception {
        ChooseFontFragment grid = openGrid();
        FontPreviewFragment preview = openPreview(grid, "liuti_fj");
        prefs().edit().putInt("register_level", 2).commit();
        ShadowLooper.idleMainLooper();
        assertEquals(preview.getString(R.string.enter_practice), preview.actionButton.getText().toString());
        assertEquals(View.GONE, preview.adButton.getVisibility());
        assertNull(grid.adapter.nativeAd);
        assertEquals(16, grid.adapter.getItemCount());
    }
}
