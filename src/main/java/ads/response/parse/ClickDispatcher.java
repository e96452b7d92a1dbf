/*
 * Routes click events from many unrelated screens through one listener class. The kind set at
 * construction picks a branch in onClick, and that branch casts target to the type it expects. The
 * branches cover sending feedback, clearing a text field, toggling password visibility, back
 * navigation, a language picker dialog and a header item action. If kind and the real type of
 * target do not match, the click fails with ClassCastException, so callers must always pair them
 * correctly.
 */
package ads.response.parse;

import ads_mobile_sdk.jy;
import ads_mobile_sdk.rk1;
import ads_mobile_sdk.tn2;
import ads_mobile_sdk.vo0;

import app.analytics.AnalyticsHelper;

import android.os.Build;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.feedback.FeedbackFragment;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.settings.SettingsFragment;
import com.norrofen.lianzi.writing.LinmoFragment;
import com.norrofen.shared.repository.DataManager;
import com.norrofen.shared.repository.bean.FeedbackBean;

import feedback.FeedbackConsumer;

import app.ui.HeaderListItem;

import settings.LanguageDialogListener;

import utils.FontNameUtils;

import java.util.regex.Pattern;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * kind and target stay fixed for the listener's lifetime; any kind outside 0 to 10 falls to
     * the default branch.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                jy.a((tn2)target, view);
                return;
            case 1:
                rk1.a((rk1)target, view);
                return;
            case 2:
                vo0.a((vo0)target, view);
                return;
            case 3:
                ((MaterialDatePicker)target).getSelection();
                throw null;
            case 4: {
                // The input is stored on the fragment before it is checked, so the send step below
                // reads fragment.feedbackText rather than the view.
                FeedbackFragment fragment = (FeedbackFragment)target;
                EditText input = fragment.feedbackInput;
                String text = input.getText().toString();
                fragment.feedbackText = text;
                // Only an empty string is rejected, with a short toast; whitespace-only text
                // passes and is sent.
                if (text.isEmpty()) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.please_input_something), 0).show();
                    return;
                }

                // AnalyticsHelper.record runs before the network check, so it still runs when the
                // send is then stopped for lack of a network.
                AnalyticsHelper.record(fragment.getActivity());
                if (!FontNameUtils.isNetworkAvailable(fragment.getActivity())) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.no_network_connection), 0).show();
                    return;
                }

                Log.d("FeedbackFragment", "sendFeedback: start");
                // The bean carries the app name from resources, a fixed version string, the
                // platform name, the device model and the feedback text; its first, sixth and
                // seventh fields are null.
                FeedbackBean bean = new FeedbackBean(null, fragment.getActivity().getResources().getString(R.string.app_name), "2.4", "Android", Build.MODEL, null, null, fragment.feedbackText);
                Gson gson = new Gson();
                String body = gson.toJson(bean);
                Log.d("FeedbackFragment", "sendFeedback: request body = " + body);
                // The JSON text is wrapped with an application/json media type before it goes to
                // the repository.
                okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), body);
                DataManager dataManager = DataManager.getInstance(fragment.requireContext());
                // Success and error both go to FeedbackConsumer, told apart by mode 0 or 1, and
                // the returned subscription is passed to fragment.feedbackSender.add.
                fragment.feedbackSender.add(dataManager.insertFeedback(requestBody).subscribe(new FeedbackConsumer(fragment, 0), new FeedbackConsumer(fragment, 1)));
                return;
            }
            case 5: {
                // Clears the field's text in place and then calls p; a null field does nothing,
                // while a null Editable skips only the clear and p still runs.
                g8.d_2 clearDelegate = (g8.d_2)target;
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable editable = clearDelegate.i.getText();
                    if (editable != null) {
                        editable.clear();
                    }

                    clearDelegate.p();
                }

                return;
            }
            case 6:
                ((g8.k_2)target).t();
                return;
            case 7: {
                // Toggles between masked and plain text: an existing PasswordTransformationMethod
                // is removed, and any other method, or none, is replaced with one.
                g8.v_2 passwordDelegate = (g8.v_2)target;
                TextView field = passwordDelegate.f;
                if (field != null) {
                    // The selection end is read before the change and set again after it; a
                    // negative value, meaning no selection, is not restored.
                    int selectionEnd = field.getSelectionEnd();
                    TextView current = passwordDelegate.f;
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }

                    passwordDelegate.p();
                    return;
                }

                return;
            }
            case 8:
                ((BaseFragment)target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 9: {
                SettingsFragment fragment = (SettingsFragment)target;
                // Builds a single-choice list of 13 entries: a localized system-default label at
                // index 0, then the first 12 entries of SettingsFragment.languageNames, so that
                // array must hold at least 12 names.
                String[] names = new String[13];
                names[0] = fragment.getString(R.string.language_system_default);

                for(int index = 1; index < 13; ++index) {
                    names[index] = SettingsFragment.languageNames[index - 1];
                }

                // The selected index lives in a one-element array that both listeners share, so
                // they see the same changing value; it also sets the item that is checked first.
                int[] selection = new int[]{SettingsFragment.getSelectedLanguageIndex()};
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AppDialogTheme);
                builder.setTitle(R.string.language);
                LanguageDialogListener choiceListener = new LanguageDialogListener(selection);
                // The items, the choice listener and the checked index form one single-choice list.
                builder.setSingleChoiceItems(names, selection[0], choiceListener);
                builder.setPositiveButton(R.string.ok, new LanguageDialogListener(fragment, selection));
                // Cancel gets no listener, so it does nothing beyond the dialog's own default
                // handling.
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
                return;
            }
            case 10:
                ((HeaderListItem)target).action.run();
                return;
            default:
                ((LinmoFragment)target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public final int kind;
    public final Object target;
}
