/*
 * Dispatches a click to one of three unrelated actions, chosen by the mode given at construction,
 * with target and arg cast to the types that mode expects. The default mode builds and shows a
 * bottom-sheet picker of three switch intervals and wires each option to a DurationClickListener;
 * all of them share a one-element selection array. Mode 0 validates a typed register code, hides
 * the keyboard, checks the network and shows a progress dialog. It then posts a JSON register
 * request, whose success and error are handled by two ActivationResultConsumer instances. Mode 1
 * forwards a TextItem's fields to the adapter's ChooseTextActions listener.
 */
package app.purchase;

import android.app.ProgressDialog;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.ActiveAppFragment;
import com.norrofen.lianzi.writing.PracticeHomeFragment;
import com.norrofen.shared.repository.DataManager;

import app.ui.ChooseTextActions;
import app.ui.DurationClickListener;
import app.ui.IntervalRunnable;
import app.ui.ListItemAdapter;
import app.ui.TextItem;

import okhttp3.RequestBody;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import okhttp3.MediaType;
import toast.ToastHelper;
import utils.FontNameUtils;

import java.util.HashMap;

/**
 * Click listener whose behaviour is selected by {@code mode}:
 *  - 0: submits the register code typed into an ActiveAppFragment
 *  - 1: hands a text item to the list adapter's listener
 *  - anything else: opens the switch-interval picker of a PracticeHomeFragment
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; a wrong pairing of mode with target and arg types fails with a
     * ClassCastException on the first click, not at construction.
     */
    public final int mode;

    // Meaning depends on the mode: the fragment or adapter, and the view or item it works on.
    public final Object target;
    public final Object arg;

    public ActionClickListener(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        // The default branch is written first, but Java still routes 0 and 1 to their own cases;
        // every other value, including negatives, opens the interval picker.
        switch (mode) {
            /*─────────────────────────────────
             * Switch-interval picker bottom sheet
             *────────────────────────────────*/
            default: {
                PracticeHomeFragment fragment = (PracticeHomeFragment) target;
                TextView toggleIcon = (TextView) arg;

                // Returns before creating any dialog when fragment.isAdded() is false, so nothing is
                // inflated or shown in that state.
                if (!fragment.isAdded()) {
                    return;
                }

                BottomSheetDialog dialog = new BottomSheetDialog(
                        fragment.requireContext(),
                        R.style.SecondaryBottomSheetDialogTheme
                );

                View contentView = LayoutInflater.from(fragment.requireContext())
                        .inflate(R.layout.bottom_sheet_switch_interval_picker,
                                new FrameLayout(fragment.requireContext()), false);

                // A one-element array, so the initial highlight and each option's
                // DurationClickListener read and write the same selected index. The stored
                // "switch_interval" value defaults to 1200 when unset and is mapped to an index by
                // intervalIndex.
                int[] currentSelection = new int[] {
                        PracticeHomeFragment.intervalIndex(
                                PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                                        .getLong("switch_interval", 1200L)
                        )
                };

                // Exactly three options: the three id arrays, the switch_time string array and
                // intervalDurationsMs are all read at the same index and must each hold at least
                // three entries.
                for (int i = 0; i < 3; i++) {
                    View option = contentView.findViewById(PracticeHomeFragment.intervalOptionIds[i]);
                    TextView label = contentView.findViewById(PracticeHomeFragment.intervalLabelIds[i]);
                    TextView duration = contentView.findViewById(PracticeHomeFragment.intervalDurationIds[i]);

                    // Each view is null-checked, so a layout lacking one of the ids skips that
                    // part instead of crashing.
                    if (label != null) {
                        label.setText(fragment.getResources().getStringArray(R.array.switch_time)[i]);
                    }
                    if (duration != null) {
                        // Milliseconds are divided by 1000f to give seconds; an entry of 1200 is
                        // formatted as 1.2.
                        duration.setText(fragment.getString(
                                R.string.switch_interval_duration_seconds,
                                PracticeHomeFragment.intervalDurationsMs[i] / 1000f
                        ));
                    }

                    if (option != null) {
                        option.setOnClickListener(new DurationClickListener(fragment, i, currentSelection, dialog, toggleIcon, contentView));
                    }
                }

                // Highlights the stored selection before the dialog is shown, so the first frame
                // already marks the current option.
                fragment.updateIntervalSelection(contentView, currentSelection[0]);
                dialog.setContentView(contentView);
                dialog.show();

                // Posted to the content view's queue, so IntervalRunnable runs after show()
                // returns, on a later turn of the main thread.
                contentView.post(new IntervalRunnable(fragment,contentView,0) );
                break;
            }

            /*─────────────────────────────────
             * Register code activation
             *────────────────────────────────*/
            case 0: {
                ActiveAppFragment fragment = (ActiveAppFragment) target;
                EditText registerCodeInput = (EditText) arg;

                // A null Editable is treated as an empty code, so both cases end at the same
                // prompt.
                final String code = registerCodeInput.getText() == null
                        ? ""
                        : registerCodeInput.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastHelper.show(fragment.requireContext(), fragment.getString(R.string.please_input_register_code));
                    return;
                }

                // The keyboard is hidden using the focused view's window token; with no focused
                // view, or no input method service, this step is skipped.
                View focusedView = fragment.requireActivity().getCurrentFocus();
                if (focusedView != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) fragment
                            .requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }

                Context context = fragment.requireContext();
                // Checked before analytics and the progress dialog, so an offline attempt logs no
                // start event and shows no spinner.
                if (!FontNameUtils.isNetworkAvailable(context)) {
                    ToastHelper.show(context, fragment.getString(R.string.no_network_connection));
                    return;
                }

                Context appContext = context.getApplicationContext();
                android.os.Bundle params = new android.os.Bundle();
                params.putString("buy_channel", "activation_code");
                params.putString("product_tier", "premium");
                fragment.logAnalyticsEvent("start_activation", params);
                String processingText = appContext.getString(R.string.registering);

                // Any earlier progress dialog is dismissed before the field is replaced, so only
                // one is tracked at a time and the result consumers dismiss that one.
                fragment.dismissProgressDialog();
                fragment.progressDialog = new ProgressDialog(context);
                fragment.progressDialog.setMessage(processingText);
                fragment.progressDialog.show();

                // Serialized with Gson into a flat JSON object of five string fields; appVersion
                // is a fixed value and uuid is read from Settings.Secure.ANDROID_ID.
                HashMap<String, String> map = new HashMap<>();
                map.put("packageName", appContext.getPackageName());
                map.put("registerCode", code);
                map.put("appName", appContext.getResources()
                        .getString(R.string.app_name));
                map.put("appVersion", "2.4");
                String uuid = Settings.Secure.getString(
                        appContext.getContentResolver(),
                        Settings.Secure.ANDROID_ID
                );
                map.put("uuid", uuid);

                String json = new Gson().toJson(map);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
                // Mode 0 of ActivationResultConsumer receives the HttpResponse and mode 1 receives
                // the error; the resulting subscription is handed to fragment.disposables.
                fragment.disposables.add(
                        DataManager.getInstance(context)
                                .register(requestBody)
                                .subscribe(
                                        new ActivationResultConsumer(fragment, appContext, 0),
                                        new ActivationResultConsumer(fragment, appContext, 1)
                                )
                );
                break;
            }

            /*─────────────────────────────────
             * Hand the text item to the adapter's listener
             *────────────────────────────────*/
            case 1: {
                ListItemAdapter adapterRef = (ListItemAdapter) target;
                TextItem textRef = (TextItem) arg;

                // selectCallback is cast to ChooseTextActions; when it is null the click does
                // nothing.
                ChooseTextActions listener = (ChooseTextActions) adapterRef.selectCallback;
                if (listener != null) {
                    String label = textRef.label;
                    String content = textRef.content;
                    int charCount = textRef.charCount;
                    // Arguments are passed as character count, then label, then content.
                    listener.useText(charCount, label, content);
                }
                break;
            }
        }
    }
}
