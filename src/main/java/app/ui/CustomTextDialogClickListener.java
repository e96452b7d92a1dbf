/*
 * Validates and saves the custom-text dialog when its save button is tapped. Both modes read the
 * content field, clean it and count its characters with FontNameUtils. They reject the input with
 * a toast, leaving the dialog open, when the cleaned text is empty or counts zero characters.
 * Otherwise the title is resolved against the content, the text is stored, the keyboard is hidden,
 * the dialog is dismissed and the owning fragment's list is refreshed. Mode 0 serves
 * ChooseTextFragment and can create or update; any other mode serves TextSearchResultFragment and
 * only updates.
 */
package app.ui;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

import androidx.appcompat.app.AlertDialog;

import app.textstore.CustomText;
import app.textstore.FontDatabase;

import app.analytics.AnalyticsHelper;
import toast.ToastHelper;
import utils.FontNameUtils;

public final class CustomTextDialogClickListener implements View.OnClickListener {
    public final int mode;

    /**
     * Cast to ChooseTextFragment in mode 0 and to TextSearchResultFragment otherwise; pairing a
     * mode with the wrong fragment throws ClassCastException on the first tap.
     */
    public final BaseFragment owner;

    public CustomTextDialogClickListener(BaseFragment baseFragment, AlertDialog alertDialogHandle, CustomText customText, EditText titleInput, EditText contentInput, int mode) {
        this.mode = mode;
        this.owner = baseFragment;
        this.dialog = alertDialogHandle;
        this.customText = customText;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
    }

    public final AlertDialog dialog;
    /**
     * Null in mode 0 means a new text is being created; the non-zero modes read its id without a
     * null check, so they need a non-null record.
     */
    public final CustomText customText;
    public final EditText titleInput;
    public final EditText contentInput;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ChooseTextFragment chooseFragment = (ChooseTextFragment) this.owner;
                // A null Editable is treated as empty text, which then fails the check below.
                String content = contentInput.getText() != null ? contentInput.getText().toString() : "";
                content = FontNameUtils.cleanText(content);
                int charCount = FontNameUtils.countCharacters(content);
                // Both tests are needed: cleaned content can be non-empty yet count zero
                // characters, and either case is refused.
                if (!TextUtils.isEmpty(content) && charCount != 0) {
                    String title = titleInput.getText() != null ? titleInput.getText().toString() : "";
                    // The stored title is whatever resolveTitle returns for the typed title and
                    // the content, not the typed text itself.
                    title = FontNameUtils.resolveTitle(title, content);
                    if (customText == null) {
                        FontDatabase database = chooseFragment.textDatabase;
                        // The creation time is wall-clock milliseconds, taken once for each save.
                        long now = System.currentTimeMillis();
                        database.getClass();
                        ContentValues values = new ContentValues();
                        values.put("title", title);
                        values.put("content", content);
                        values.put("char_count", charCount);
                        values.put("created_at", now);
                        // New rows go straight into the custom_text table through writableDb, so
                        // these column names must match that table.
                        database.writableDb.insert("custom_text", null, values);
                        Bundle params = new Bundle();
                        // Only the character count is logged, never the title or the content.
                        params.putLong("char_count", charCount);
                        chooseFragment.logAnalyticsEvent("custom_text_created", params);
                        AnalyticsHelper.hideSoftInput(chooseFragment.requireContext());
                        dialog.dismiss();
                        chooseFragment.refreshList();
                    } else {
                        FontDatabase database = chooseFragment.textDatabase;
                        long id = customText.id;
                        // Editing keeps the row id and rewrites the count, title and content
                        // together.
                        database.updateCustomText(charCount, title, content, id);
                        AnalyticsHelper.hideSoftInput(chooseFragment.requireContext());
                        dialog.dismiss();
                        chooseFragment.refreshList();
                    }
                } else {
                    ToastHelper.show(chooseFragment.requireContext(), chooseFragment.getString(R.string.please_input_something));
                }
                break;
            default:
                TextSearchResultFragment searchFragment = (TextSearchResultFragment) this.owner;
                String updatedContent = contentInput.getText() != null ? contentInput.getText().toString() : "";
                updatedContent = FontNameUtils.cleanText(updatedContent);
                int updatedCharCount = FontNameUtils.countCharacters(updatedContent);
                if (!TextUtils.isEmpty(updatedContent) && updatedCharCount != 0) {
                    String title = titleInput.getText() != null ? titleInput.getText().toString() : "";
                    title = FontNameUtils.resolveTitle(title, updatedContent);
                    // This path only updates and has no create branch, so customText must already
                    // be set.
                    searchFragment.dictionaryDatabase.updateCustomText(updatedCharCount, title, updatedContent, customText.id);
                    AnalyticsHelper.hideSoftInput(searchFragment.requireContext());
                    this.dialog.dismiss();
                    // Rerunning the search reloads the results, so the edited title and content
                    // appear in the list.
                    searchFragment.performSearch();
                } else {
                    ToastHelper.show(searchFragment.requireContext(), searchFragment.getString(R.string.please_input_something));
                }
                break;
        }
    }
}
