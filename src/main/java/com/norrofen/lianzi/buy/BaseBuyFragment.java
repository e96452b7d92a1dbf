/*
 * Base for purchase screens built on one shared layout. initView looks up the basic and premium
 * cards, price sections, buttons, status texts, footer link, progress bar and error view, and puts
 * them in a hidden, idle starting state. It then hands the view to bindSubclassViews so a subclass
 * can fill it in. The styling helpers return early on a null view, so subclasses can call them
 * whatever the layout holds. onDestroyView nulls every view field before super.onDestroyView so
 * that none of them outlives the view.
 */
package com.norrofen.lianzi.buy;

import strings.FontNameUtil;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.norrofen.lianzi.main.BaseFragment;

import androidx.core.content.ContextCompat;

public abstract class BaseBuyFragment extends BaseFragment {

    public LinearLayout basicCard;
    public LinearLayout premiumCard;
    public LinearLayout basicPriceSection;
    public LinearLayout premiumPriceSection;
    public MaterialButton basicBuyButton;
    public MaterialButton premiumBuyButton;
    public MaterialButton secondaryActionButton;
    public TextView basicStatusText;
    public TextView premiumStatusText;
    public TextView basicPriceText;
    public TextView premiumPriceText;
    public TextView footerLinkText;
    public ProgressBar progressBar;
    public TextView errorText;

    @Override
    public final int getLayoutResId() {
        return com.norrofen.lianzi.R.layout.fragment_buy;
    }

    @Override
    public final void initView(View view) {
        hideHeaderActionButton();
        basicCard = view.findViewById(com.norrofen.lianzi.R.id.buy_basic_card);
        premiumCard = view.findViewById(com.norrofen.lianzi.R.id.buy_premium_card);
        basicPriceSection = view.findViewById(com.norrofen.lianzi.R.id.buy_basic_price_section);
        premiumPriceSection = view.findViewById(com.norrofen.lianzi.R.id.buy_premium_price_section);
        basicBuyButton = view.findViewById(com.norrofen.lianzi.R.id.button_buy_basic);
        premiumBuyButton = view.findViewById(com.norrofen.lianzi.R.id.button_buy_premium);
        secondaryActionButton = view.findViewById(com.norrofen.lianzi.R.id.buy_secondary_action_button);
        basicStatusText = view.findViewById(com.norrofen.lianzi.R.id.buy_basic_status);
        premiumStatusText = view.findViewById(com.norrofen.lianzi.R.id.buy_premium_status);
        basicPriceText = view.findViewById(com.norrofen.lianzi.R.id.buy_basic_price);
        premiumPriceText = view.findViewById(com.norrofen.lianzi.R.id.buy_premium_price);
        footerLinkText = view.findViewById(com.norrofen.lianzi.R.id.buy_footer_link);
        progressBar = view.findViewById(com.norrofen.lianzi.R.id.buy_progress);
        errorText = view.findViewById(com.norrofen.lianzi.R.id.buy_error_view);

        // Underlines the footer text so it reads as a link; it stays hidden until a subclass shows
        // it.
        footerLinkText.setPaintFlags(footerLinkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Starting state: the secondary button is hidden with no listener, the footer is hidden
        // and unclickable, progress is off and both cards are gone; subclasses reveal what
        // applies.
        hideButton(secondaryActionButton);
        if (footerLinkText != null) {
            footerLinkText.setVisibility(View.GONE);
            footerLinkText.setOnClickListener(null);
        }
        setProgressVisible(false);
        if (basicCard != null) {
            basicCard.setVisibility(View.GONE);
        }
        if (premiumCard != null) {
            premiumCard.setVisibility(View.GONE);
        }

        // Called last, so a subclass sees every field above already bound and reset.
        bindSubclassViews(view);
    }

    /**
     * Not final, so a subclass can clear its own views before calling this.
     */
    @Override
    public void onDestroyView() {
        basicCard = null;
        premiumCard = null;
        basicPriceSection = null;
        premiumPriceSection = null;
        basicBuyButton = null;
        premiumBuyButton = null;
        secondaryActionButton = null;
        basicStatusText = null;
        premiumStatusText = null;
        basicPriceText = null;
        premiumPriceText = null;
        footerLinkText = null;
        progressBar = null;
        errorText = null;
        super.onDestroyView();
    }

    /**
     * Splits a price at its first and last digit: the digit run keeps normal style, and the text
     * before and after it is combined through FontNameUtil.joinParts. The result is placed after a
     * thin space as a superscript, at the price_currency size and in the text_secondary colour.
     * For example, "US$ 12.99" has digits at 4..8 and renders "12.99" followed by a superscript
     * "US$". With no digit, or no non-digit text, the original priceText is shown unchanged.
     */
    public final void setPriceText(TextView view, CharSequence priceText) {
        if (view == null) {
            return;
        }
        String source = priceText.toString().trim();
        int digitStart = findDigitIndex(source, true);
        int digitEnd = findDigitIndex(source, false);
        CharSequence rendered = priceText;
        if (digitStart != -1 && digitEnd != -1 && digitStart <= digitEnd) {
            // Takes everything from the first to the last digit, so a '.' or ',' between digits
            // stays inside the number.
            String amount = source.substring(digitStart, digitEnd + 1).trim();
            String currencySymbol = source.substring(0, digitStart).trim();
            String tail = source.substring(digitEnd + 1).trim();
            if (!TextUtils.isEmpty(tail)) {
                if (!TextUtils.isEmpty(currencySymbol)) {
                    currencySymbol = FontNameUtil.joinParts(currencySymbol, tail);
                } else {
                    currencySymbol = tail;
                }
            }
            // Needs both a number and a suffix; a bare "12.99" keeps the plain text.
            if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(currencySymbol)) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(amount);
                // A U+2009 thin space separates the number from the suffix, and suffixStart marks
                // where all three spans begin.
                spannable.append('\u2009');
                int suffixStart = spannable.length();
                spannable.append(currencySymbol);
                spannable.setSpan(new SuperscriptSpan(), suffixStart, spannable.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(getResources()
                                .getDimensionPixelSize(com.norrofen.lianzi.R.dimen.text_size_price_currency)), suffixStart,
                        spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(
                                ContextCompat.getColor(requireContext(), com.norrofen.lianzi.R.color.text_secondary)),
                        suffixStart, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                rendered = spannable;
            }
        }
        view.setText(rendered);
    }

    /**
     * Scans from the front when first is true and from the back otherwise, returning the index of
     * the first digit met, or -1 when text has no digit or is empty. For example, "$6.00 USD"
     * gives 1 for first and 4 for last.
     */
    public static int findDigitIndex(String text, boolean first) {
        if (first) {
            for (int index = 0; index < text.length(); ++index) {
                if (Character.isDigit(text.charAt(index))) {
                    return index;
                }
            }
        } else {
            for (int index = text.length() - 1; index >= 0; --index) {
                if (Character.isDigit(text.charAt(index))) {
                    return index;
                }
            }
        }
        return -1;
    }

    public final void setProgressVisible(boolean visible) {
        if (progressBar != null) {
            progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Renders an outlined, enabled buy_now button: the text and stroke take the colorPrimary
     * colour and the fill is transparent. Visibility, alpha and enabled are all reset, so a button
     * left hidden or dimmed earlier comes back fully usable.
     */
    public final void styleBuyButton(MaterialButton buttonView, View.OnClickListener listener) {
        if (buttonView == null) {
            return;
        }
        int accentColor = ContextCompat.getColor(requireContext(), com.norrofen.lianzi.R.color.colorPrimary);
        buttonView.setVisibility(View.VISIBLE);
        buttonView.setEnabled(true);
        buttonView.setText(com.norrofen.lianzi.R.string.buy_now);
        buttonView.setAlpha(1f);
        buttonView.setOnClickListener(listener);
        buttonView.setTextColor(accentColor);
        buttonView.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        buttonView.setStrokeColor(ColorStateList.valueOf(accentColor));
        // Converts 1dp to pixels for this display and rounds the result, for example 3 px at
        // density 3.0.
        buttonView.setStrokeWidth(Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, getResources().getDisplayMetrics())));
    }

    /**
     * Removing the listener keeps a hidden button from reacting to clicks.
     */
    public static void hideButton(MaterialButton buttonView) {
        if (buttonView == null) {
            return;
        }
        buttonView.setVisibility(View.GONE);
        buttonView.setOnClickListener(null);
    }

    /**
     * Marks a tier as owned: shows the purchased text in green, with a green-tinted check icon at
     * the start edge and a 4dp gap between icon and text.
     */
    public final void showPurchasedStatus(TextView statusView) {
        if (statusView == null) {
            return;
        }
        statusView.setVisibility(View.VISIBLE);
        statusView.setText(com.norrofen.lianzi.R.string.purchased);
        statusView.setTextColor(
                ContextCompat.getColor(requireContext(), com.norrofen.lianzi.R.color.green));
        statusView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.norrofen.lianzi.R.drawable.ic_done_24dp_1f1f1f, 0, 0, 0);
        statusView.setCompoundDrawableTintList(ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), com.norrofen.lianzi.R.color.green)));
        statusView.setCompoundDrawablePadding(Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics())));
    }

    /**
     * Receives the inflated view after the base fields are bound and reset; implementations add
     * their own lookups and listeners here.
     */
    public abstract void bindSubclassViews(View view);
}
