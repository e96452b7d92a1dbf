/*
 * Result (kind 0) and error (kind 1) of the "more apps" request: fills MoreFragment's items and
 * the list's adapter together, so a row's position indexes the same LinkItem.
 */
package callbacks;

import android.view.View;
import android.widget.ArrayAdapter;

import com.norrofen.lianzi.more.MoreFragment;
import com.norrofen.shared.http.HttpResponse;
import com.norrofen.shared.repository.bean.AppBean;

import app.links.LinkItem;
import io.reactivex.functions.Consumer;
import toast.ToastHelper;

import java.util.List;

public final class ApiCallback implements Consumer<Object> {
    private final MoreFragment fragment;
    /**
     * Kind 1 reads the result as a Throwable, and any other kind reads it as an HttpResponse.
     */
    private final int kind;

    public ApiCallback(MoreFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        // The spinner is hidden first, so it goes away on a thrown error, a failing code and a
        // success alike.
        fragment.progressIndicator.setVisibility(View.GONE);
        if (kind == 1) {
            ToastHelper.showToast(fragment.requireContext(), ((Throwable) result).getMessage());
            return;
        }
        HttpResponse<List<AppBean>> response = (HttpResponse<List<AppBean>>) result;
        // A non-zero code or null data shows the server's message and leaves the earlier items and
        // adapter as they were.
        if (response.code != 0 || response.data == null) {
            ToastHelper.showToast(fragment.requireContext(), response.message);
            return;
        }
        // Clearing first makes a repeated response replace the rows instead of appending to them.
        fragment.items.clear();
        for (AppBean app : response.data) {
            fragment.items.add(new LinkItem(app.name, app.url));
        }
        // ArrayAdapter shows each LinkItem's toString, which is its name.
        fragment.listView.setAdapter(new ArrayAdapter<Object>(fragment.requireContext(),
                android.R.layout.simple_list_item_1, fragment.items));
    }
}
