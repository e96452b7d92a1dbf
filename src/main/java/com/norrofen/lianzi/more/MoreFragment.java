/*
 * Fetches a list of other apps from a server when the screen's view is built, and shows a progress
 * indicator while the request runs. The request is a JSON body naming this app's package and the
 * platform. Both the result handler and the error handler get this fragment (ApiCallback with 0
 * and 1). The subscription goes into compositeDisposable, which onDestroyView() clears.
 */
package com.norrofen.lianzi.more;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.gson.Gson;
import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.shared.repository.DataManager;

import app.purchase.ItemClickHandler;

import io.reactivex.disposables.Disposable;

import callbacks.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import io.reactivex.disposables.CompositeDisposable;

import toast.ToastHelper;

import app.navigation.FragmentNavigator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import utils.FontNameUtils;

public class MoreFragment extends BaseFragment {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public ListView listView;
    public CircularProgressIndicator progressIndicator;
    /**
     * Raw list that initView resets to empty each time the view is built; it is filled by code
     * outside this class.
     */
    public ArrayList items;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_more;
    }

    @Override
    public final void initView(View view) {
        listView = view.findViewById(R.id.more_list);
        progressIndicator = view.findViewById(R.id.more_progressbar);
        items = new ArrayList();
        listView.setOnItemClickListener(new ItemClickHandler(this, 1));
        // With no network, no request is sent: only a toast appears, and the progress indicator
        // keeps its layout visibility.
        if (FontNameUtils.isNetworkAvailable(requireContext())) {
            progressIndicator.setVisibility(View.VISIBLE);
            Log.d("MoreAppFragment", "loadMoreApps: start");
            HashMap<String, String> body = new HashMap<>();
            body.put("packageName", requireContext().getPackageName());
            body.put("platform", "android");
            // Gson serialises the map as an object, for example {"packageName":"<this
            // package>","platform":"android"}, in the order HashMap iterates.
            String json = new Gson().toJson(body);
            Log.d("MoreAppFragment", "loadMoreApps: request body = " + json);
            // The body is declared as JSON so that the server parses it as such.
            RequestBody requestBody = RequestBody.create(MediaType.get("application/json"), json);
            Disposable disposable = DataManager.getInstance(requireContext()).getApp(requestBody)
                    .subscribe(new ApiCallback(this, 0), new ApiCallback(this, 1));
            // Holding the subscription here is what lets onDestroyView() release it later.
            compositeDisposable.add(disposable);
            // Runs right after the request starts, not when the request finishes.
            FragmentNavigator.closeOverlay();
        } else {
            ToastHelper.showToast(requireContext(), getString(R.string.no_network_connection));
        }
    }

    @Override
    public final void onDestroyView() {
        // Subscriptions are released before the superclass teardown runs.
        compositeDisposable.clear();
        super.onDestroyView();
    }
}
