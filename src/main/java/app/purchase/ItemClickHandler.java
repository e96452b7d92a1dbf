/*
 * Routes a tap on a list row to one of five screen-specific actions, chosen by the kind given at
 * construction and applied to the fragment it was built with. Each branch casts the stored
 * fragment to the class it expects, so kind and fragment must agree or the tap throws
 * ClassCastException. Purchase rows either report an owned product or log and start a purchase.
 * Link rows open their URL outside the app. Text rows load or reuse their content and push a
 * preview or category-list fragment over the current screen. Toasts go through the shared
 * FragmentNavigator.lastToast field, which each toast here cancels and replaces.
 */
package app.purchase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsHelper;
import app.links.LinkItem;
import app.navigation.FragmentNavigator;
import app.textstore.CharSetInfo;
import app.textstore.CustomText;
import app.textstore.TextRecord;
import app.ui.CustomTextEntry;
import app.ui.ListEntry;
import app.ui.TextItem;
import app.ui.CategoryEntry;
import billing.ProductItem;
import ads.response.parse.BezierMath;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.LegacyBuyFragment;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.more.MoreFragment;
import com.norrofen.lianzi.writing.CategoryTextListFragment;
import com.norrofen.lianzi.writing.ChooseTextFragment;
import com.norrofen.lianzi.writing.TextPreviewFragment;
import com.norrofen.lianzi.writing.TextSearchResultFragment;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    /**
     * Values 0 to 3 pick a branch in onItemClick; any other value falls through to the
     * search-result branch.
     */
    static final int kind_buy_fragment = 0;
    static final int kind_more_fragment = 1;
    static final int kind_category_fragment = 2;
    static final int kind_choose_text_fragment = 3;
    public final BaseFragment fragment;
    public final int kind;

    public ItemClickHandler(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        switch (kind) {
            case kind_buy_fragment:
                LegacyBuyFragment buyFragment = (LegacyBuyFragment) this.fragment;
                ProductItem product = (ProductItem) parent.getItemAtPosition(position);
                // State 1 marks a product that is already purchased.
                if (product.state == 1) {
                    FragmentActivity activity = buyFragment.requireActivity();
                    String text = buyFragment.getString(R.string.already_purchased);
                    // Cancelling the previous toast first makes repeated taps replace the message
                    // instead of queueing several. The new toast is stored back in the shared
                    // field so the next toast can cancel this one.
                    Toast lastToast = FragmentNavigator.lastToast;
                    if (lastToast != null) {
                        lastToast.cancel();
                    }
                    (FragmentNavigator.lastToast = Toast.makeText(activity, text, Toast.LENGTH_SHORT)).show();
                } else {
                    // Recorded on the fragment before the billing flow is launched, so the value
                    // is already in place once launchPurchase starts the flow.
                    buyFragment.pendingSku = product.productId;
                    Bundle p = BezierMath.bundleOf("sku_id", product.productId);
                    p.putString("product_tier", buyFragment.getProductTier(product.productId));
                    p.putString("buy_channel", "googleplay");
                    // Logged on every tap of an unowned product, before launchPurchase, so the
                    // event counts attempts whether or not the purchase completes.
                    buyFragment.logAnalyticsEvent("start_purchase", p);
                    buyFragment.billingHelper.launchPurchaseFlow(product.productId);
                }
                break;
            case kind_more_fragment:
                MoreFragment moreFragment = (MoreFragment) this.fragment;
                // The tap position indexes the fragment's own items list rather than the adapter,
                // so that list must hold the same rows in the same order as the list shows.
                LinkItem linkItem = (LinkItem) moreFragment.items.get(position);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // ACTION_VIEW with the parsed URL lets the system choose an app to open it.
                intent.setData(Uri.parse(linkItem.url));
                moreFragment.startActivity(intent);
                break;
            case kind_category_fragment:
                CategoryTextListFragment categoryFragment = (CategoryTextListFragment) this.fragment;
                TextRecord textItem = (TextRecord) categoryFragment.adapter.getItem(position);
                if (textItem != null) {
                    // Content is loaded from the database by record id. A null or empty result
                    // leaves the user on the current screen.
                    String content = categoryFragment.textDatabase.getTextContent(textItem.id);
                    if (!TextUtils.isEmpty(content)) {
                        Fragment nextFragment = new TextPreviewFragment();
                        nextFragment.setArguments(TextPreviewFragment.createArguments(textItem.title, textItem.subtitle, textItem.charCount, content));
                        FragmentManager fm = categoryFragment.requireActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        // The four arguments are enter, exit, pop-enter and pop-exit, so the
                        // preview slides in from the right and slides back out when popped.
                        ft.setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right, R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right);
                        // add keeps the current fragment underneath instead of replacing it. The
                        // unnamed back-stack entry lets Back remove the preview and show this list
                        // again.
                        ft.add(R.id.container, nextFragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                }
                break;
            case kind_choose_text_fragment:
                ChooseTextFragment chooseTextFragment = (ChooseTextFragment) this.fragment;
                ListEntry entry = (ListEntry) chooseTextFragment.adapter.getItem(position);
                if (entry instanceof TextItem) {
                    TextItem item = (TextItem) entry;
                    // Plain text rows carry their content directly and have no subtitle, so null
                    // is passed for it.
                    chooseTextFragment.openTextPreview(item.label, null, item.charCount, item.content);
                } else if (entry instanceof CustomTextEntry) {
                    // Custom-text rows wrap a full TextRecord, and its title, subtitle, count and
                    // content are all forwarded.
                    TextRecord p = ((CustomTextEntry) entry).source;
                    chooseTextFragment.openTextPreview(p.title, p.subtitle, p.charCount, p.content);
                } else if (entry instanceof CategoryEntry) {
                    // Category rows open a list for that category, passing its code as categoryId
                    // and its name as categoryName. Rows of any other type are ignored.
                    CharSetInfo item = ((CategoryEntry) entry).charSetInfo;
                    Fragment nextFragment = new CategoryTextListFragment();
                    Bundle args = new Bundle();
                    args.putInt("categoryId", item.code);
                    args.putString("categoryName", item.name);
                    nextFragment.setArguments(args);
                    FragmentManager fm = chooseTextFragment.requireActivity().getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right, R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right);
                    ft.add(R.id.container, nextFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                break;
            default:
                // Any kind other than 0 to 3 lands here, so the fragment is treated as a
                // search-result screen.
                TextSearchResultFragment resultFragment = (TextSearchResultFragment) this.fragment;
                TextRecord result = (TextRecord) resultFragment.resultAdapter.getItem(position);
                if (result != null) {
                    // Entries without stored content, other than custom texts, load it from the database.
                    String content = result.content;
                    // For example, a database text with empty content is reloaded by id. A
                    // CustomText with empty content stays empty and so opens nothing.
                    if (TextUtils.isEmpty(content) && !(result instanceof CustomText)) {
                        content = resultFragment.dictionaryDatabase.getTextContent(result.id);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        // Search use is tracked only when a preview will actually open.
                        AnalyticsHelper.trackSearch(resultFragment.requireContext());
                        Fragment nextFragment = new TextPreviewFragment();
                        nextFragment.setArguments(TextPreviewFragment.createArguments(
                                result.title, result.subtitle, result.charCount, content));
                        FragmentManager fm = resultFragment.requireActivity().getSupportFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right,
                                R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_right);
                        ft.add(R.id.container, nextFragment);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                }
                break;
        }
    }
}
