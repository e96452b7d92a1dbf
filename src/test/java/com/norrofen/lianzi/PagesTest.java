/*
 * Robolectric tests that drive the app's pages the way a user does: each page test builds a fresh
 * MainActivity, opens a page through the navigation drawer and checks the views and the intents or
 * server records that follow. Network results arrive on background threads, so the tests poll with
 * waitFor, which also runs the main looper so posted callbacks land. The server rule is shared by
 * the whole class. The last test calls the messaging service directly and reads the posted
 * notification.
 */
package com.norrofen.lianzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.norrofen.lianzi.main.MainActivity;
import com.norrofen.lianzi.main.MyFirebaseMessagingService;
import com.norrofen.lianzi.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * The rule is static, so one server serves every test in the class; the feedback test
     * therefore reads the last recorded entry rather than the first.
     */
    @ClassRule
    public static final ServerStandIn SERVER = new ServerStandIn();

    /**
     * The condition is checked before each sleep, so it returns at once when already true;
     * otherwise it polls up to 500 rounds of 10 ms, about five seconds. On timeout it returns
     * quietly and the next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the app and opens a page from the drawer, as a user does. */
    private static MainActivity openPage(int navId) {
        // setup runs the activity through creation to a resumed, visible state, so the drawer and
        // its menu exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(navId, 0);
        // Runs the fragment transaction that the menu action queued on the main looper, so the
        // page's views can be found right after.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // The more page lists the server's other apps, and a tapped row opens its link.
    @Test
    public void moreListsOtherAppsAndOpensTappedLink() throws Exception {
        MainActivity activity = openPage(R.id.nav_more);
        ListView list = activity.findViewById(R.id.more_list);
        // The adapter is set only once the server's list has loaded, so its presence marks the end
        // of the request.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("书法字典", list.getAdapter().getItem(0).toString());
        assertEquals(View.GONE, activity.findViewById(R.id.more_progressbar).getVisibility());
        // Taps position 1, the second row; the link of that row must be the data of the next
        // started activity.
        list.performItemClick(null, 1, 1);
        assertEquals("https://www.inkservice.example/apps/guwen",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    // The typed feedback reaches the server as JSON, the user is told and the input cleared.
    @Test
    public void feedbackIsSentAndInputCleared() throws Exception {
        MainActivity activity = openPage(R.id.nav_feedback);
        EditText input = activity.findViewById(R.id.feedback_text);
        input.setText("字帖再多一些");
        ((View) input.getParent()).findViewById(R.id.header_action_button).performClick();
        // An emptied input is the sign that the send finished, so the server's record is read only
        // after it.
        waitFor(() -> input.getText().length() == 0);
        assertTrue(SERVER.server.feedbacks.get(SERVER.server.feedbacks.size() - 1).contains("\"content\":\"字帖再多一些\""));
        assertEquals(activity.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());

        // The page's view made anew (detached and attached again) still sends.
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment page = manager.findFragmentById(R.id.container);
        // Detaching and attaching with commitNow destroys and rebuilds the page's view
        // synchronously, so the input found next is a new view whose send action must be wired
        // again.
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        EditText again = activity.findViewById(R.id.feedback_text);
        again.setText("多谢");
        ((View) again.getParent()).findViewById(R.id.header_action_button).performClick();
        waitFor(() -> again.getText().length() == 0);
        assertTrue(SERVER.server.feedbacks.get(SERVER.server.feedbacks.size() - 1).contains("\"content\":\"多谢\""));
    }

    // The resume switch stores its inverted flag, and the language chosen in the dialog
    // becomes the app's language and the row's selection.
    @Test
    public void settingsStoreSwitchAndApplyChosenLanguage() {
        MainActivity activity = openPage(R.id.nav_settings);
        // One tap turns the switch on, and the stored flag is the inverse, resume_dialog_disabled.
        activity.findViewById(R.id.resume_dialog_switch).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity)
                .getBoolean("resume_dialog_disabled", false));
        activity.findViewById(R.id.language_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists 13 languages; the item at position 3 is chosen and the positive button
        // confirms it.
        assertEquals(13, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 3, 3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing item 3 must set the application locales to en-US.
        assertEquals("en-US", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals(3, SettingsFragment.getSelectedLanguageIndex());
        // Application locales are process-wide state, so they are reset here for the tests that
        // follow.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    // The about page shows the version; a double tap on the icon opens the store page once.
    @Test
    public void aboutShowsVersionAndOpensStorePageOnce() {
        MainActivity activity = openPage(R.id.nav_about);
        assertEquals("版本 2.4", ((TextView) activity.findViewById(R.id.app_version)).getText().toString());
        // Two taps in a row; the loop below drains every started activity and counts only VIEW
        // intents, so exactly one means the second tap opened nothing.
        activity.findViewById(R.id.app_icon).performClick();
        activity.findViewById(R.id.app_icon).performClick();
        List<String> opened = new ArrayList<>();
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) {
                opened.add(i.getDataString());
            }
        }
        assertEquals(1, opened.size());
        assertTrue(opened.get(0).endsWith("details?id=com.norrofen.lianzi"));
    }

    // A push message with a notification part is shown as notification 1001.
    @Test
    public void pushMessageIsShownAsNotification() {
        // setupService creates the service and runs its onCreate.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        // This flag marks the bundle as carrying a notification part, so the message exposes the
        // title and body set below.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "练字提醒");
        data.putString("gcm.notification.body", "今天还没有练字");
        // Called directly, without Firebase delivery, so the notification is posted synchronously.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification returns null for any id the service did not post, and the assertions
        // below then fail.
        Notification notification = shadowOf(manager).getNotification(1001);
        assertEquals("练字提醒", shadowOf(notification).getContentTitle());
        assertEquals("今天还没有练字", shadowOf(notification).getContentText());
    }
}
