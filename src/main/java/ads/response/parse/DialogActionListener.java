/*
 * Confirms deleting a custom text: removes its custom_text row, then kind 3 refreshes the
 * ChooseTextFragment list and kind 4 reruns the TextSearchResultFragment search.
 */
package ads.response.parse;

import android.content.DialogInterface;

import app.textstore.CustomText;
import app.textstore.FontDatabase;

import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Kind 3 takes the ChooseTextFragment branch, and any other value is treated as
     * TextSearchResultFragment.
     */
    public final int kind;
    public final Object fragment;
    public final Object record;

    public DialogActionListener(int kind, Object fragment, Object record) {
        this.kind = kind;
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast comes before the switch, so a record that is not a CustomText throws before any
        // row is touched.
        CustomText text = (CustomText) record;
        switch (kind) {
            case 3: {
                ChooseTextFragment chooser = (ChooseTextFragment) fragment;
                // The row is deleted before the refresh, so the reloaded list no longer has it.
                delete(chooser.textDatabase, text);
                chooser.refreshList();
                return;
            }
            default: {
                TextSearchResultFragment search = (TextSearchResultFragment) fragment;
                delete(search.dictionaryDatabase, text);
                search.performSearch();
            }
        }
    }

    private static void delete(FontDatabase database, CustomText text) {
        // The id is bound as a string argument. If no row matches, the table is left unchanged,
        // and the returned row count is ignored.
        database.writableDb.delete("custom_text", "id = ?", new String[]{String.valueOf(text.id)});
    }
}
