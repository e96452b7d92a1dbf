/*
 * Handles a tap on a text row in one of three ways picked by mode. Mode 0 hands the record to the
 * adapter's selectCallback. Mode 1 opens an edit dialog for a custom text through editCallback.
 * Any other mode asks the user to confirm deleting a custom text through deleteCallback. The
 * adapter's callback fields are read at click time, not at construction, so the tap sees whatever
 * callback is set at that moment, and a null callback makes the tap do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import ads.response.parse.CancelListener;
import ads.response.parse.DialogActionListener;

import app.inappmessaging.dispatch.DispatchRunnable;
import app.textstore.CustomText;
import app.textstore.TextRecord;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

import androidx.appcompat.app.AlertDialog;

public final class TextItemClickListener implements View.OnClickListener {
    public final int mode;

    public TextItemClickListener(ListItemAdapter adapter, TextRecord item, int mode) {
        this.mode = mode;
        this.host = adapter;
        this.item = item;
    }

    public final ListItemAdapter host;
    public final TextRecord item;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                // Only CustomText records can be deleted; a plain TextRecord, or a missing
                // deleteCallback, makes the tap a no-op.
                TextSearchSelectCallback tc2 = (TextSearchSelectCallback) host.deleteCallback;
                if (tc2 != null && item instanceof CustomText) {
                    CustomText ct = (CustomText) item;
                    Fragment f = tc2.fragment;
                    AlertDialog.Builder b = new AlertDialog.Builder(f.requireContext(), R.style.CustomTextDialogTheme);
                    b.setTitle(R.string.delete_custom_text_title);
                    b.setMessage(R.string.delete_custom_text_message);
                    b.setNegativeButton(R.string.cancel, null);
                    // Cancel has no listener; confirming hands the fragment and the record to
                    // DialogActionListener with code 4.
                    b.setPositiveButton(R.string.delete, new DialogActionListener(4, f, ct));
                    b.show();
                }
                break;
            case 1:
                TextSearchSelectCallback tc = (TextSearchSelectCallback) host.editCallback;
                if (tc == null) break;
                if (item instanceof CustomText) {
                    CustomText ct = (CustomText) item;
                    TextSearchResultFragment f = tc.fragment;
                    Context ctx = f.requireContext();
                    // The fields are prefilled with the current title and content, so Save
                    // rewrites the whole record rather than appending to it.
                    View vv = LayoutInflater.from(ctx).inflate(R.layout.dialog_custom_text_input, null, false);
                    EditText ti = vv.findViewById(R.id.custom_text_title_input);
                    EditText ci = vv.findViewById(R.id.custom_text_content_input);
                    ti.setText(ct.title);
                    ci.setText(ct.content);
                    AlertDialog.Builder b = new AlertDialog.Builder(ctx, R.style.CustomTextDialogTheme);
                    b.setTitle(R.string.edit_custom_text);
                    b.setView(vv);
                    b.setNegativeButton(R.string.cancel, new CancelListener(3, f));
                    // Save gets a null listener here and its real listener after show(), so
                    // tapping it does not close the dialog by itself;
                    // CustomTextDialogClickListener dismisses it only when the content is valid
                    // and leaves it open with a toast otherwise.
                    b.setPositiveButton(R.string.save, null);
                    AlertDialog ad = b.create();
                    ad.show();
                    // Mode 1 sends the save to the branch that updates this record and reruns the
                    // fragment's search.
                    ad.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CustomTextDialogClickListener(f, ad, ct, ti, ci, 1));
                    ci.requestFocus();
                    ci.post(new DispatchRunnable(16, f, ci));
                }
                break;
            case 0:
                TextActionCallback c = (TextActionCallback) host.selectCallback;
                if (c != null) c.selectText(item);
                break;
        }
    }
}
