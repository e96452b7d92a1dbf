package com.norrofen.lianzi.buy;

import android.app.ProgressDialog;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.purchase.ActionClickListener;

import com.norrofen.lianzi.main.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 激活界面
 */
public class ActiveAppFragment extends BaseFragment {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public ProgressDialog progressDialog;

    @Override
    public final void onDestroyView() {
        disposables.clear();
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public final int getLayoutResId() {
        return com.norrofen.lianzi.R.layout.fragment_active;
    }

    @Override
    public final void initView(View view) {
        hideHeaderActionButton();
        // Turn on the options menu and refresh it if the fragment is already shown.
        setHasOptionsMenu(true);

        EditText edittext_code = (EditText) view.findViewById(com.norrofen.lianzi.R.id.register_code);
        ((Button) view.findViewById(com.norrofen.lianzi.R.id.active_button)).setOnClickListener(
                new ActionClickListener(0, this, edittext_code));
        ((TextView) view.findViewById(com.norrofen.lianzi.R.id.how_to_get_register_code)).setText(
                com.norrofen.lianzi.R.string.get_active_code);
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so a second call finds null and does
        // nothing.
        progressDialog = null;
    }


    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Clearing leaves the screen with no menu items, even though the menu was turned on.
        menu.clear();
    }
}
