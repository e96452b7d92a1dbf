package com.norrofen.lianzi.writing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrofen.lianzi.R;

import app.textstore.FontDatabase;

import ef.CustomTextStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The text chooser over the bundled database: categories, preview, own texts, search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChooseTextFlowTest {
    private AppCompatActivity activity;
    private FragmentManager fm;
    private final AtomicReference<String> chosen = new AtomicReference<>();

    @Before
    public void setUp() {
        FontDatabase.instance = null;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        activity.setContentView(container);
        fm = activity.getSupportFragmentManager();
        fm.setFragmentResultListener("choose_text_result", activity,
                (key, result) -> chosen.set(result.getString("selectedText")));
    }

    private ChooseTextFragment openChooser() {
        fm.beginTransaction().add(R.id.container, new ChooseTextFragment(), null).addToBackStack("choose_text").commit();
        ShadowLooper.idleMainLooper();
        return (ChooseTextFragment) top();
    }

    private Fragment top() {
        return fm.findFragmentById(R.id.container);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void awaitCount(TextSearchResultFragment search, int count) throws InterruptedException {
        for (int i = 0; i < 100 && search.resultAdapter.getCount() != count; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void categoryTextIsPreviewedChosenAndRemembered() {
        ChooseTextFragment chooser = openChooser();
        // No recent or own text yet: the categories tab opens.
        assertEquals(2, chooser.tabMode);
        ListView categories = chooser.getView().findViewById(R.id.text_list);
        assertEquals(3, categories.getAdapter().getCount());
        clickRow(categories, 0);

        ListView texts = top().getView().findViewById(R.id.text_list);
        assertEquals("李白 · 20字", ((TextView) row(texts, 0).findViewById(R.id.text_subtitle)).getText().toString());
        clickRow(texts, 0);
        TextView content = top().getView().findViewById(R.id.preview_content);
        assertEquals("床前明月光，\n疑是地上霜。\n举头望明月，\n低头思故乡。", content.getText().toString());

        top().getView().findViewById(R.id.button_select_text).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("床前明月光，疑是地上霜。举头望明月，低头思故乡。", chosen.get());
        // The chooser itself is left, with everything above it.
        assertEquals(0, fm.getBackStackEntryCount());
        assertEquals("静夜思", CustomTextStore.getRecentTexts(activity).get(0)[0]);
        assertEquals(0, openChooser().tabMode);
    }

    @Test
    public void ownTextIsCreatedRefusedWhenEmptyAndUsed() {
        ChooseTextFragment chooser = openChooser();
        chooser.getView().findViewById(R.id.tab_custom).performClick();
        ListView list = chooser.getView().findViewById(R.id.text_list);
        row(list, 0).findViewById(R.id.section_action).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.custom_text_content_input)).setText("  ，。 ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.custom_text_content_input)).setText("永字八法");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, list.getAdapter().getCount());
        View own = row(list, 1);
        assertEquals("自定义 · 4字", ((TextView) own.findViewById(R.id.text_subtitle)).getText().toString());

        own.findViewById(R.id.button_practice).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("永字八法", chosen.get());
    }

    @Test
    public void searchFindsBothKindsAndDeletingThereRefreshesTheChooser() throws InterruptedException {
        ChooseTextFragment chooser = openChooser();
        FontDatabase.getInstance(activity).writableDb.execSQL(
                "INSERT INTO custom_text(title, content, char_count, created_at) VALUES ('月', '月落乌啼霜满天', 7, 1)");
        chooser.getView().findViewById(R.id.tab_custom).performClick();
        assertEquals(2, chooser.adapter.getCount());

        chooser.getView().findViewById(R.id.search_bar).performClick();
        ShadowLooper.idleMainLooper();
        TextSearchResultFragment search = (TextSearchResultFragment) top();
        ((EditText) search.getView().findViewById(R.id.search_input)).setText("月");
        search.performSearch();
        awaitCount(search, 3);
        assertEquals(3, search.resultAdapter.getCount());

        ListView results = search.getView().findViewById(R.id.search_result_list);
        row(results, 2).findViewById(R.id.button_delete).performClick();
        ShadowLooper.idleMainLooper();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        awaitCount(search, 2);
        assertEquals(2, search.resultAdapter.getCount());

        search.getView().findViewById(R.id.button_back).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(chooser, top());
        assertEquals(1, chooser.adapter.getCount());
    }
}
