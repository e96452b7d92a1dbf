/*
 * Handles the use, edit and delete actions on a custom text row in ChooseTextFragment's list. Mode
 * 0 reads the adapter's selectCallback, mode 1 reads its editCallback and any other mode reads its
 * deleteCallback. Each is cast to ChooseTextActions and read at tap time, and a null callback makes
 * the tap do nothing.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import ads.response.parse.DialogActionListener;

import app.textstore.CustomText;
import app.textstore.TextRecord;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.writing.ChooseTextFragment;

import androidx.appcompat.app.AlertDialog;

public final class CustomTextMenuListener implements View.OnClickListener {
    public final int mode;

    public final CustomText customText;

    public CustomTextMenuListener(ListItemAdapter adapter, CustomText customText, int mode) {
        this.mode = mode;
        this.host = adapter;
        this.customText = customText;
    }


    public final ListItemAdapter host;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                ChooseTextActions deleteActions = (ChooseTextActions) host.deleteCallback;
                if (deleteActions == null) break;
                Fragment fragment = deleteActions.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.CustomTextDialogTheme);
                builder.setTitle(R.string.delete_custom_text_title);
                builder.setMessage(R.string.delete_custom_text_message);
                builder.setNegativeButton(R.string.cancel, null);
                // Deletion happens only after the user confirms; confirming hands the fragment and
                // the record to DialogActionListener with code 3, while the search screen's delete
                // uses code 4.
                builder.setPositiveButton(R.string.delete, new DialogActionListener(3, fragment, customText));
                builder.show();
                break;
            case 1:
                ChooseTextActions editActions = (ChooseTextActions) host.editCallback;
                if (editActions == null) break;
                ChooseTextFragment chooseTextFragment = editActions.fragment;
                // Editing is left entirely to the fragment's showCustomTextDialog.
                chooseTextFragment.showCustomTextDialog(customText);
                break;
            case 0:
                ChooseTextActions selectActions = (ChooseTextActions) host.selectCallback;
                if (selectActions == null) break;
                TextRecord record = customText;
                String title = record.title;
                int charCount = record.charCount;
                String content = record.content;
                // The arguments go in the order count, title, content, which is the order of
                // useText's parameters.
                selectActions.useText(charCount, title, content);
                break;
        }
    }
}
