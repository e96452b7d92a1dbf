/*
 * Checks the practice screen that MainActivity opens by default. Each test builds a fresh activity
 * with start() and steers it by clicks, drawer menu actions, raw touch events and preferences set
 * beforehand. The preferences are the application's default ones: values put in before start() are
 * what the screen reads at creation, and values it stores are read back to check choices. home()
 * reaches PracticeHomeFragment by tag through the container's child fragment manager, which
 * exposes its controller. The @After hook resets the billing paid flag, so a purchase in one test
 * does not carry into the next.
 */
package com.norrofen.lianzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.BillingClient;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ui.PracticeController;


/** The practice screen as MainActivity starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PracticeScreenTest {
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void unpaid() {
        BillingClient.setPaidForTests(false);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private PracticeHomeFragment home(MainActivity activity) {
        PracticeContainerFragment container = (PracticeContainerFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return (PracticeHomeFragment) container.getChildFragmentManager().findFragmentByTag("tag_practice");
    }

    private String glyph(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.background_text_solid)).getText().toString();
    }

    @Test
    public void startShowsDefaultTextAndFontThenNavigates() {
        MainActivity activity = start();
        // With no stored choices, the default font is shown and the first character of the default
        // text is the glyph.
        assertEquals("颜真卿楷书", ((TextView) activity.findViewById(R.id.practice_current_font_value)).getText().toString());
        assertEquals("天", glyph(activity));
        // At index 0, "previous" is refused with a toast. "Next" moves to index 1, and that index
        // is stored as last_practice_index.
        activity.findViewById(R.id.previous_arrow).performClick();
        assertEquals(activity.getString(R.string.already_first_one), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.next_arrow).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("地", glyph(activity));
        assertEquals(1, prefs().getInt("last_practice_index", -1));
    }

    // A simplified-only font shows the source's traditional form above the glyph, also after a
    // drag of the strip by one slot.
    @Test
    public void stripDragMovesOnAndAnnotatesTheNewCharacter() {
        // The font and text are stored before start, so the screen opens with them. The glyph is
        // the simplified form of the first character, and the annotation shows the source's own
        // form.
        prefs().edit().putString("font", "liuti_fj").putString("write_text", "書畫龍鳳").apply();
        MainActivity activity = start();
        TextView annotation = activity.findViewById(R.id.practice_traditional_annotation);
        assertEquals("书", glyph(activity));
        assertEquals("書", annotation.getText().toString());
        PracticeController controller = home(activity).controller;
        View slot = controller.slotViews[0];
        int cell = controller.getSlotSpacing();
        // All three events share down time t, at y 10. The finger moves left by exactly one slot
        // spacing, from x 300 to 300 − cell, and lifts there.
        long t = SystemClock.uptimeMillis();
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 10, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 300 - cell, 10, 0));
        slot.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300 - cell, 10, 0));
        // Runs one second of scheduled time so delayed work from the drag completes; one slot to
        // the left moves on to the second character.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("画", glyph(activity));
        assertEquals("畫", annotation.getText().toString());
    }

    @Test
    public void resumeDialogGoesBackToSavedCharacter() {
        // A stored index of 3 makes start offer to resume. Confirming goes to the fourth character
        // of the default text.
        prefs().edit().putInt("last_practice_index", 3).apply();
        MainActivity activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("黄", glyph(activity));
    }

    @Test
    public void styleSheetTabsShowPanelsAndStoreChoices() {
        MainActivity activity = start();
        activity.findViewById(R.id.action_choose_brush).performClick();
        ShadowLooper.idleMainLooper();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TabLayout tabs = sheet.findViewById(R.id.style_tabs);
        // The sheet has four tabs. Selecting tab 2 shows the grid panel and hides the stroke
        // panel.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.style_panel_grid).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.style_panel_stroke).getVisibility());
        sheet.findViewById(R.id.style_option_grid_tian).performClick();
        // The tian grid option is stored as grid style 2.
        assertEquals(2, prefs().getInt("grid_style", -1));
        tabs.getTabAt(3).select();
        sheet.findViewById(R.id.more_auto_switch_interval_row).performClick();
        ShadowLooper.idleMainLooper();
        Dialog interval = ShadowDialog.getLatestDialog();
        interval.findViewById(R.id.switch_interval_option_slow).performClick();
        // Tab 3's interval row opens a second dialog, whose slow option stores 2000 ms.
        assertEquals(2000L, prefs().getLong("switch_interval", -1));
    }

    /**
     * Renders the view at its laid-out size into an ARGB bitmap; a width or height of zero would
     * make createBitmap throw.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void outlineStyleShowsHollowGlyph() {
        MainActivity activity = start();
        activity.findViewById(R.id.action_choose_brush).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.style_option_font_outline).performClick();
        ShadowLooper.idleMainLooper();
        View outline = activity.findViewById(R.id.background_text_outline);
        assertEquals(View.VISIBLE, outline.getVisibility());
        // Hollow: inside the strokes of the same glyph filled, the outline leaves pixels unpainted.
        Bitmap hollow = drawn(outline);
        Bitmap filled = drawn(activity.findViewById(R.id.background_text_solid));
        int inside = 0;
        int unpainted = 0;
        // Every pixel the solid glyph paints counts as inside, and also as unpainted when the
        // outline bitmap is 0 there. The test needs more than a quarter of the inside pixels
        // unpainted: with 1000 inside, at least 251 must be unpainted.
        for (int x = 0; x < filled.getWidth(); x++) {
            for (int y = 0; y < filled.getHeight(); y++) {
                if (filled.getPixel(x, y) != 0) {
                    inside++;
                    unpainted += hollow.getPixel(x, y) == 0 ? 1 : 0;
                }
            }
        }
        assertTrue(unpainted * 4 > inside);
    }

    @Test
    public void autoSwitchMovesOnAfterIdleTime() {
        // Auto switch is on, with a 600 ms idle interval.
        prefs().edit().putBoolean("auto_switch_to_next_word", true).putLong("switch_interval", 600L).apply();
        MainActivity activity = start();
        FingerDrawView canvas = activity.findViewById(R.id.fingerdrawview);
        Strokes.write(canvas);
        assertTrue(canvas.hasWrite());
        // 300 ms of looper time alone does not switch, because the looper's scheduled time does
        // not advance the wall clock.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("天", glyph(activity));
        // The idle time is measured on the wall clock.
        try {
            // 700 ms of real time passes the 600 ms interval; the next idle then moves on to the
            // second character.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("地", glyph(activity));
    }

    @Test
    public void traceToggleFocusModeAndDrawer() {
        MainActivity activity = start();
        PracticeHomeFragment home = home(activity);
        activity.findViewById(R.id.bottom_visibility_icon).performClick();
        // Tapping the visibility icon hides the trace in the controller.
        assertFalse(home.controller.traceVisible);
        activity.findViewById(R.id.btn_toggle_focus_mode).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.focus_mode_header).getVisibility());
        // Focus mode hides the header and is stored as enabled. Exiting it and then picking the
        // classic page from the drawer replaces the container's fragment.
        assertTrue(prefs().getBoolean("practice_focus_mode_enabled", false));
        activity.findViewById(R.id.btn_exit_focus_mode).performClick();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_linmo, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LinmoFragment);
    }

    @Test
    public void backClosesPageThenNeedsTwoPressesToExit() {
        MainActivity activity = start();
        activity.findViewById(R.id.action_choose_text).performClick();
        ShadowLooper.idleMainLooper();
        // The first back closes the chooser page. The second only shows a toast, and a third press
        // straight after it finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void focusModeSurvivesRecreateAndIndicatorReturnsUnderMode() {
        // Stored before the build, so focus mode is on when the activity is created and again
        // after it is recreated.
        prefs().edit().putBoolean("practice_focus_mode_enabled", true).apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.focus_mode_header).getVisibility());
        activity.findViewById(R.id.btn_exit_focus_mode).performClick();
        ShadowLooper.idleMainLooper();
        View practiceMode = activity.findViewById(R.id.btn_mode_practice);
        View indicator = activity.findViewById(R.id.mode_toggle_indicator);
        // After focus mode is left, the mode indicator must match the practice button's laid-out
        // width and sit at its x position, within half a pixel.
        assertTrue(practiceMode.getWidth() > 0);
        assertEquals(practiceMode.getWidth(), indicator.getLayoutParams().width);
        assertEquals(practiceMode.getX(), indicator.getTranslationX(), 0.5f);
    }

    /**
     * Looks only at direct children of the content frame for a TextView whose text starts with the
     * given prefix; returns null when there is none.
     */
    private static View interstitial(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("Stand-in interstitial")) {
                return child;
            }
        }
        return null;
    }

    /**
     * Clicks the clear button the given number of times, then idles the looper once for all of
     * them.
     */
    private static void clear(MainActivity activity, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(R.id.clearImage).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void everyThirtiethClearShowsInterstitialUnlessAdFree() {
        MainActivity activity = start();
        // 29 clears raise linmo_count to 29 with no interstitial. The 30th resets the count to 0
        // and shows one, and a tap on it removes it.
        clear(activity, 29);
        assertEquals(29, prefs().getInt("linmo_count", -1));
        assertNull(interstitial(activity));
        clear(activity, 1);
        assertEquals(0, prefs().getInt("linmo_count", -1));
        interstitial(activity).performClick();
        assertNull(interstitial(activity));

        // Ad removal bought on the billing stand-in, which only a test may set to paid.
        BillingClient.setPaidForTests(true);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_buy, 0);
        ShadowLooper.idleMainLooper();
        ((BuyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).basicBuyButton.performClick();
        ShadowLooper.idleMainLooper();
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // With ad removal bought, 30 clears still reset the count to 0, but no interstitial
        // appears.
        clear(activity, 30);
        assertEquals(0, prefs().getInt("linmo_count", -1));
        assertNull(interstitial(activity));
    }
}
