/*
 * Handles clicks on the font preview screen, with the action code choosing the behavior. Code 0
 * toggles a popup that shows the current sample text vertically next to the info button. Code 1
 * applies an unlocked font or opens the purchase page. Any other code starts a rewarded ad to
 * unlock the font. All state lives on the shared FontPreviewFragment: its popup, fontItem,
 * adButton and unlockHelper fields are read and cleared here. The popup's dismiss listener clears
 * the same popup field, so the toggle follows whether a popup is open.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.buy.BuyFragment;
import com.norrofen.lianzi.font.FontPreviewFragment;
import com.norrofen.lianzi.main.MainApplication;
import com.norrofen.lianzi.ui.VerticalCalligraphyView;

import androidx.core.content.ContextCompat;
import ui.util.Transliterators;
import ads.response.parse.BezierMath;
import app.inappmessaging.dispatch.ActionListener;
import rewarded.RewardedAdHelper;
import toast.ToastHelper;

public final class FontPreviewClickListener implements View.OnClickListener {
    /**
     * Chooses which branch of onClick runs, so one listener class serves several buttons.
     */
    public final int action;
    public final FontPreviewFragment fragment;

    public FontPreviewClickListener(FontPreviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                FontPreviewFragment fragment = this.fragment;
                if (fragment.isAdded()) {
                    ViewAnimator viewAnimator = fragment.previewFlipper;
                    // The sample text comes from the page the flipper is showing, or from page 0
                    // when there is no flipper.
                    String sampleText = fragment.getSampleText(viewAnimator == null ? 0 : viewAnimator.getDisplayedChild());
                    String popupSampleText;
                    if (TextUtils.isEmpty(sampleText)) {
                        popupSampleText = "";
                    } else {
                        popupSampleText = sampleText.toString();
                        // On API 29 and later the text goes through the shared transliterator
                        // before it is shown; older versions show it unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            popupSampleText = Transliterators.transliterator.transliterate(popupSampleText);
                        }
                    }
                    if (!TextUtils.isEmpty(popupSampleText) && fragment.infoButton != null) {
                        PopupWindow popupWindow = fragment.popup;
                        // A second tap on the info button closes the open popup instead of opening
                        // another one.
                        if (popupWindow != null && popupWindow.isShowing()) {
                            fragment.popup.dismiss();
                            fragment.popup = null;
                        } else {
                            int padding = fragment.dpToPx(32);
                            // Carriage returns are removed and the text is split with a limit of
                            // -1, so trailing empty lines are kept; empty lines are then skipped
                            // in the counts.
                            String[] lines = popupSampleText.replace("\r", "").split("\n", -1);
                            int visibleLines = 0;
                            int maxChars = 0;
                            for (String line : lines) {
                                if (!line.isEmpty()) {
                                    visibleLines++;
                                    maxChars = Math.max(maxChars, line.length());
                                }
                            }
                            int[] textSize;
                            // Each non-empty line becomes a column, so the width is columns times
                            // the text size plus 15% gaps, and the height is the longest line
                            // times the text size plus 8% gaps. If 28dp is 84px, 2 lines of up to
                            // 5 characters give a width of 84*2+13=181 and a height of
                            // 84*5+7*4=448.
                            if (visibleLines != 0 && maxChars != 0) {
                                int textSizeDp = 28;
                                int textSizePx = fragment.dpToPx(textSizeDp);
                                int columnGapPx = Math.round(textSizePx * 0.15f);
                                int charGapPx = Math.round(textSizePx * 0.08f);
                                textSize = new int[2];
                                textSize[0] = textSizePx * visibleLines + columnGapPx * Math.max(0, visibleLines - 1);
                                textSize[1] = textSizePx * maxChars + charGapPx * Math.max(0, maxChars - 1);
                            } else {
                                textSize = new int[2];
                                textSize[0] = fragment.dpToPx(48);
                                textSize[1] = fragment.dpToPx(48);
                            }
                            FrameLayout contentLayout = new FrameLayout(fragment.requireContext());
                            contentLayout.setBackgroundResource(R.drawable.bg_traditional_info_popup);
                            contentLayout.setPadding(padding, padding, padding, padding);
                            VerticalCalligraphyView verticalTextView = new VerticalCalligraphyView(fragment.requireContext());
                            verticalTextView.setText(popupSampleText.replace("\r", ""));
                            verticalTextView.setTypeface(Typeface.DEFAULT);
                            verticalTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_inverse));
                            // The text view is centred inside the padded frame.
                            contentLayout.addView(verticalTextView, new FrameLayout.LayoutParams(textSize[0], textSize[1], Gravity.CENTER));
                            // Unspecified measure specs let the frame take its natural size, the
                            // text box plus padding, and that size becomes the popup's size.
                            contentLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            // The last argument makes the popup focusable, so it receives touches
                            // and back presses while it is open.
                            fragment.popup = new PopupWindow(contentLayout, contentLayout.getMeasuredWidth(), contentLayout.getMeasuredHeight(), true);
                            fragment.popup.setOutsideTouchable(true);
                            fragment.popup.setElevation(fragment.dpToPx(4));
                            fragment.popup.setOnDismissListener(new PopupDismissListener(fragment));
                            int[] location = new int[2];
                            fragment.infoButton.getLocationOnScreen(location);
                            // The popup is placed above and to the left of the info button with an
                            // 8dp gap. Both coordinates are clamped at 0 so it does not start past
                            // the top or left edge, and no gravity makes them plain screen
                            // coordinates.
                            int x = location[0] - fragment.popup.getWidth() - fragment.dpToPx(8);
                            int y = location[1] - fragment.popup.getHeight() - fragment.dpToPx(8);
                            fragment.popup.showAtLocation(fragment.infoButton, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
                        }
                    }
                }
                return;
            case 1:
                FontPreviewFragment fragment2 = this.fragment;
                // Nothing happens when no font is loaded.
                if (fragment2.fontItem != null) {
                    // A font already in use only shows a toast, and an unlocked font is applied
                    // before the screen is left; only a locked font reaches the purchase page
                    // below.
                    if (fragment2.isFontInUse()) {
                        ToastHelper.showToast(fragment2.requireContext(), fragment2.getString(R.string.font_already_in_use));
                        return;
                    }
                    if (fragment2.isFontUnlocked()) {
                        fragment2.selectFontAndReturn();
                        return;
                    }
                    // The analytics bundle always carries the entry point and font name, and adds
                    // the font type only when it is non-empty.
                    Bundle params = BezierMath.bundleOf("entry_point", "font_preview");
                    FontItem fontItem = fragment2.fontItem;
                    if (fontItem != null) {
                        params.putString("font_name", fontItem.fileName);
                        if (!TextUtils.isEmpty(fragment2.fontItem.fontType)) {
                            params.putString("font_type", fragment2.fontItem.fontType);
                        }
                    }
                    fragment2.logAnalyticsEvent("open_buy_page", params);
                    FragmentManager fm = fragment2.requireActivity().getSupportFragmentManager();
                    // Adds the purchase fragment over the container with slide animations (op 1 is
                    // an add) and a back-stack entry, so back returns to this preview.
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left, R.anim.fragment_enter_from_left, R.anim.fragment_exit_to_right);
                    transaction.add(R.id.container, new BuyFragment());
                    transaction.addToBackStack(null);
                    transaction.commit();
                    return;
                }
                return;
            default:
                FontPreviewFragment fragment3 = this.fragment;
                if (fragment3.adButton != null) {
                    if (fragment3.fontItem != null) {
                        Bundle adParams = new Bundle();
                        adParams.putString("font_name", fragment3.fontItem.fileName);
                        if (!TextUtils.isEmpty(fragment3.fontItem.fontType)) {
                            adParams.putString("font_type", fragment3.fontItem.fontType);
                        }
                        fragment3.logAnalyticsEvent("watch_rewarded_ad_for_font", adParams);
                    }
                    // The ad button is disabled first, so repeated taps cannot start a second ad.
                    fragment3.adButton.setEnabled(false);
                    RewardedAdHelper preloaded = fragment3.unlockHelper;
                    // A preloaded ad is taken and the field cleared so it is shown only once.
                    // Without one, loading waits until ads are initialized and then runs
                    // FontPreviewTask action 4.
                    if (preloaded != null) {
                        fragment3.unlockHelper = null;
                        preloaded.show(fragment3.requireActivity(), new ActionListener(9, fragment3));
                    } else {
                        ((MainApplication) fragment3.requireActivity().getApplication()).runWhenAdsInitialized(new FontPreviewTask(fragment3, 4));
                    }
                }
                return;
        }
    }
}
