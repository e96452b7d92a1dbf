/*
 * Receives the outcome of the register request started by ActionClickListener. One instance, in
 * mode 0, takes the server's HttpResponse; another, in any other mode, takes the failure
 * Throwable. Both dismiss the fragment's progress dialog first and then report the outcome with a
 * toast, mapping response codes to messages. Success also raises the register level to 2, logs an
 * analytics event and calls the activity's back dispatcher.
 */
package app.purchase;

import android.content.Context;
import android.util.Log;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.ActiveAppFragment;
import com.norrofen.shared.http.HttpResponse;

import io.reactivex.functions.Consumer;
import ef.CustomTextStore;
import toast.ToastHelper;

/**
 * Handles the result of the activation request: mode 0 receives the
 * HttpResponse, any other mode receives the request error.
 */
public final class ActivationResultConsumer implements Consumer<Object> {

    private static final int MODE_HTTP_RESPONSE = 0;

    public final int mode;

    public final ActiveAppFragment fragment;
    public final Context context;
    public ActivationResultConsumer(
            ActiveAppFragment fragment,
            Context context,
            int mode
            ) {

        this.mode = mode;

        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void accept(Object data) {
        switch (mode) {

            // The progress dialog is dismissed before the fragment.isAdded() check, so it is closed even
            // when no toast follows.
            case MODE_HTTP_RESPONSE: {
                HttpResponse response = (HttpResponse) data;

                fragment.dismissProgressDialog();
                if (!fragment.isAdded()) {
                    return;
                }

                // Code 0 is success, and 1000 and 1001 each have their own message. Any other code
                // is logged with its message and data before a generic failure toast.
                if (response.code == 0) {
                    CustomTextStore.setRegisterLevel(context, 2);
                    android.os.Bundle params = new android.os.Bundle();
                    params.putString("buy_channel", "activation_code");
                    params.putString("product_tier", "premium");
                    fragment.logAnalyticsEvent("activation_success", params);
                    ToastHelper.show(context, context.getString(R.string.active_success));
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                } else if (response.code == 1000) {
                    ToastHelper.show(context, context.getString(R.string.register_code_not_exists));
                } else if (response.code == 1001) {
                    ToastHelper.show(context, context.getString(R.string.register_code_in_use));
                } else {
                    Log.w(
                            "ActiveAppFragment",
                            "Activation failed. code=" + response.code
                                    + ", message=" + response.message
                                    + ", data=" + response.data
                    );
                    ToastHelper.show(context, context.getString(R.string.active_failed));
                }
                break;
            }

            default: {
                // Logged before the fragment.isAdded() check, so failures are recorded even when nothing
                // is shown.
                Throwable throwable = (Throwable) data;

                fragment.dismissProgressDialog();
                Log.e(
                        "ActiveAppFragment",
                        "Activation request failed",
                        throwable
                );
                if (!fragment.isAdded()) {
                    return;
                }
                ToastHelper.show(context, context.getString(R.string.active_failed));
                break;
            }
        }
    }
}
