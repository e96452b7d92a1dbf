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
                ChooseTextActions ca3 = (ChooseTextActions) host.deleteCallback;
                if (ca3 == null) break;
                Fragment f3 = ca3.fragment;
                AlertDialog.Builder b = new AlertDialog.Builder(f3.requireContext(), R.style.CustomTextDialogTheme);
                b.setTitle(R.string.delete_custom_text_title);
                b.setMessage(R.string.delete_custom_text_message);
                b.setNegativeButton(R.string.cancel, null);
                // Deletion happens only after the user confirms; confirming hands the fragment and
                // the record to DialogActionListener with code 3, while the search screen's delete
                // uses code 4.
                b.setPositiveButton(R.string.delete, new DialogActionListener(3, f3, customText));
                b.show();
                break;
            case 1:
                ChooseTextActions ca2 = (ChooseTextActions) host.editCallback;
                if (ca2 == null) break;
                ChooseTextFragment f2 = ca2.fragment;
                CustomText ct2 = customText;
                // Editing is left entirely to the fragment's showCustomTextDialog.
                f2.showCustomTextDialog(ct2);
                break;
            case 0:
                ChooseTextActions ca = (ChooseTextActions) host.selectCallback;
                if (ca == null) break;
                TextRecord ct = customText;
                String ttl = ct.title;
                int cc = ct.charCount;
                String cnt = ct.content;
                // The arguments go in the order count, title, content, which is the order of
                // useText's parameters.
                ca.useText(cc, ttl, cnt);
                break;
        }
    }
}
