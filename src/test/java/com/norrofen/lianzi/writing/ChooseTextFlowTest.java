/*
 * Drives the text chooser through MainActivity's own views under Robolectric. Each test opens the
 * chooser from the practice screen, clicks list rows, dialog buttons and the search field, and
 * checks what the practice screen then shows. Every helper works on the one activity built in
 * setUp and idles the main looper after a click, so fragment transactions finish before the next
 * lookup. top() reads whatever fragment currently fills R.id.container, so it must be called again
 * after each navigation. Search results can arrive after the query is sent, so await polls for
 * them.
 */
package com.norrofen.lianzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.MainActivity;

import app.textstore.FontDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The text chooser as the practice screen opens it: categories, preview, own texts, search. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTextFlowTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        FontDatabase.instance = null; // the shared instance would outlive each test's files
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the work posted during setup finish before a test reads any view.
        ShadowLooper.idleMainLooper();
    }

    private ChooseTextFragment openChooser() {
        // The cast assumes the click put a ChooseTextFragment into the container; any other
        // fragment there makes it throw ClassCastException.
        activity.findViewById(R.id.action_choose_text).performClick();
        ShadowLooper.idleMainLooper();
        return (ChooseTextFragment) top();
    }

    private Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private String glyph() {
        return ((TextView) activity.findViewById(R.id.background_text_solid)).getText().toString();
    }

    private static View row(ListView list, int position) {
        // Builds the row straight from the adapter with no view to reuse, so it works whether or
        // not the ListView has laid out that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static String subtitle(View row) {
        return ((TextView) row.findViewById(R.id.text_subtitle)).getText().toString();
    }

    private static void clickRow(ListView list, int position) {
        // Passes the adapter's own item id, so the list's click listener receives the same
        // position and id that a real tap would give.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Types into the latest dialog and presses its positive button. The dialog is returned so the
     * caller can see whether it stayed open, which is how a refused input shows.
     */
    private static AlertDialog enter(String content) {
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.custom_text_content_input)).setText(content);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    private static void search(TextSearchResultFragment search, String query) {
        EditText input = search.getView().findViewById(R.id.search_input);
        input.setText(query);
        // Sends the keyboard's search action to the field, the way pressing the search key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static void await(TextSearchResultFragment search, int results) throws InterruptedException {
        // Polls up to 100 times with 20 ms sleeps, about two seconds, and idles the looper each
        // round so results posted back are applied. The final assert reports the count if it never
        // matched.
        for (int i = 0; i < 100 && search.resultAdapter.getCount() != results; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(results, search.resultAdapter.getCount());
    }

    @Test
    public void categoryTextIsPreviewedAndBecomesThePracticeText() {
        ChooseTextFragment chooser = openChooser();
        // Nothing recent and no own text: the categories tab opens.
        assertEquals(2, chooser.tabMode);
        ListView categories = chooser.getView().findViewById(R.id.text_list);
        // The categories tab lists three categories.
        assertEquals(3, categories.getAdapter().getCount());
        clickRow(categories, 0);

        ListView texts = top().getView().findViewById(R.id.text_list);
        // The subtitle count matches the preview below, which has 20 characters once the
        // punctuation and line breaks are left out (four lines of five).
        assertEquals("李白 · 20字", subtitle(row(texts, 0)));
        clickRow(texts, 0);
        TextView content = top().getView().findViewById(R.id.preview_content);
        assertEquals("床前明月光，\n疑是地上霜。\n举头望明月，\n低头思故乡。", content.getText().toString());

        click(top().getView().findViewById(R.id.button_select_text));
        // Chooser, list and preview are left together, and the practice screen shows the text.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // The practice glyph is the first character of the chosen text.
        assertEquals("床", glyph());
    }

    @Test
    public void practiceScreenTakesChosenTextAfterClassicPageIsClosed() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_linmo, 0);
        ShadowLooper.idleMainLooper();
        assertTrue(top() instanceof LinmoFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        clickRow(openChooser().getView().findViewById(R.id.text_list), 0);
        clickRow(top().getView().findViewById(R.id.text_list), 0);
        click(top().getView().findViewById(R.id.button_select_text));
        assertEquals("床", glyph());
    }

    @Test
    public void ownTextIsRefusedWhenEmptyThenCreatedEditedUsedAndDeleted() {
        ChooseTextFragment chooser = openChooser();
        click(chooser.getView().findViewById(R.id.tab_custom));
        ListView list = chooser.getView().findViewById(R.id.text_list);
        click(row(list, 0).findViewById(R.id.section_action));
        // The input holds only spaces and punctuation, so it counts as empty: the dialog stays
        // open and a toast asks for content.
        assertTrue(enter("  ，。 ").isShowing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(enter("永字八法").isShowing());
        // Row 0 of this tab carries the create action, so the new text appears at row 1. Its count
        // of 4 is the four characters of the input.
        assertEquals("自定义 · 4字", subtitle(row(list, 1)));

        click(row(list, 1).findViewById(R.id.button_edit));
        // The edit dialog opens filled with the stored content.
        assertEquals("永字八法", ((EditText) dialog().findViewById(R.id.custom_text_content_input)).getText().toString());
        assertFalse(enter("春眠不觉晓").isShowing());
        // The edited text has five characters, so the subtitle changes from 4 to 5.
        assertEquals("自定义 · 5字", subtitle(row(list, 1)));

        click(row(list, 1).findViewById(R.id.button_practice));
        assertEquals("春", glyph());

        // Opened again, the chooser starts on the recent tab; the own text is deleted on confirm.
        chooser = openChooser();
        // Once a text has been practised, the recent tab (mode 0) opens first and lists just that
        // one text.
        assertEquals(0, chooser.tabMode);
        assertEquals(1, chooser.adapter.getCount());
        click(chooser.getView().findViewById(R.id.tab_custom));
        list = chooser.getView().findViewById(R.id.text_list);
        click(row(list, 1).findViewById(R.id.button_delete));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the deletion leaves one row in the own-texts list.
        assertEquals(1, chooser.adapter.getCount());
    }

    @Test
    public void searchFindsBothKindsDeletesThereAndHintsWhenNothingMatches() throws InterruptedException {
        // Writes an own text straight into the database. The chooser then opens on the own-texts
        // tab, and the text contains the searched character.
        FontDatabase.getInstance(activity).writableDb.execSQL(
                "INSERT INTO custom_text(title, content, char_count, created_at) VALUES ('月', '月落乌啼霜满天', 7, 1)");
        ChooseTextFragment chooser = openChooser();
        // With an own text and nothing recent, the own-texts tab opens.
        assertEquals(1, chooser.tabMode);
        click(chooser.getView().findViewById(R.id.search_bar));
        TextSearchResultFragment search = (TextSearchResultFragment) top();
        search(search, "月");
        // Three matches are expected. Deleting row 2 after confirmation must bring the count down
        // to two.
        await(search, 3);

        ListView results = search.getView().findViewById(R.id.search_result_list);
        click(row(results, 2).findViewById(R.id.button_delete));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(search, 2);

        search(search, "鑫");
        await(search, 0);
        // A query with no match shows the traditional-character hint and the empty message.
        assertEquals(View.VISIBLE, search.getView().findViewById(R.id.traditional_search_hint).getVisibility());
        assertEquals("没有找到相关文本",
                ((TextView) search.getView().findViewById(R.id.empty_view)).getText().toString());

        click(search.getView().findViewById(R.id.button_back));
        // Back returns to the same chooser instance. Its own-texts list holds one row, because the
        // own text was deleted from the search page.
        assertSame(chooser, top());
        assertEquals(1, chooser.adapter.getCount());
    }
}
