/*
 * Font picker grid. onCreate copies every font from FontDatabase into allFonts once, initView
 * builds the adapter and grid, and filterFonts narrows that master list by two optional filters
 * into the adapter's own list. The four chips call togglePenType or toggleCharSet, which restyle
 * the chips, refilter and log the change. prefsListener watches preferences from initView until
 * onDestroyView. refreshAds either strips the native ad from the adapter or defers loading until
 * the application reports that ads are initialized.
 */
package com.norrofen.lianzi.font;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.response.parse.BezierMath;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.main.BaseFragment;
import com.norrofen.lianzi.main.MainApplication;

import app.textstore.FontDatabase;

import ef.CustomTextStore;

import app.font.FontClickListener;
import app.font.FontItem;
import app.font.FontPreviewAdapter;
import app.font.GridSpacingDecoration;
import app.font.GridSpanSizeLookup;
import app.font.NativeAdLoader;
import app.font.PreferenceChangeListener;

import s6.AdHandle;

import library.version.DispatchListener;

import utils.FontNameUtils;

import java.util.ArrayList;

/** 选择字体 — 字体网格，可按笔型和书体筛选，点按进入字体预览。 */
public class ChooseFontFragment extends BaseFragment {

    /**
     * filterFonts reads this master list every time, so clearing a filter brings back fonts that
     * an earlier filter hid.
     */
    public final ArrayList<FontItem> allFonts = new ArrayList<>();
    /** 筛选维一（笔型）：null = 全部, "毛笔" 或 "硬笔" */
    public String penType;
    /** 筛选维二（书体）：null = 全部, "简体" 或 "简繁" */
    public String charSet;

    public RecyclerView recyclerView;
    public FontPreviewAdapter adapter;
    public SharedPreferences prefs;
    public TextView emptyView;
    public TextView penBrushFilter, penHardFilter, simplifiedFilter, bothCharSetFilter;

    /**
     * Registered in initView only while prefs is null and unregistered in onDestroyView, so one
     * view lifetime holds at most one registration.
     */
    public final PreferenceChangeListener prefsListener = new PreferenceChangeListener(0, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allFonts.clear();
        allFonts.addAll(FontDatabase.getInstance(requireContext()).getFonts());
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_choose_font;
    }

    @Override
    public final void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        penBrushFilter = view.findViewById(R.id.filter_pen_brush);
        penHardFilter = view.findViewById(R.id.filter_pen_hard);
        simplifiedFilter = view.findViewById(R.id.filter_char_set_simplified);
        bothCharSetFilter = view.findViewById(R.id.filter_char_set_both);

        Context context = requireContext();
        if (isAdded()) {
            CustomTextStore.getCurrentFontName(requireContext());
        }

        // allFonts 已在 onCreate 中填充，直接使用
        adapter = new FontPreviewAdapter(context, allFonts);
        adapter.owner = new DispatchListener(21, this);

        // 8 dp in pixels, truncated; at density 2.75 this is 22 px. It is used both for item
        // spacing and for the left, right and bottom padding.
        int spacingPx = (int) (8 * getResources().getDisplayMetrics().density);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration(this, spacingPx));
        recyclerView.setPadding(spacingPx, 0, spacingPx, spacingPx);
        // With clipping to padding off, items scroll through the padded area instead of being cut
        // at its edge.
        recyclerView.setClipToPadding(false);

        recyclerView.setAdapter(adapter);

        // 设置筛选点击事件
        penBrushFilter.setOnClickListener(new FontClickListener(this, 0));
        penHardFilter.setOnClickListener(new FontClickListener(this, 1));
        simplifiedFilter.setOnClickListener(new FontClickListener(this, 2));
        bothCharSetFilter.setOnClickListener(new FontClickListener(this, 3));

        // Runs with whatever penType and charSet currently hold; on first open both are null, so
        // every font is shown.
        updateFilterChips();
        filterFonts();

        if (isAdded() && prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
            prefs.registerOnSharedPreferenceChangeListener(prefsListener);
        }

        // 不显示保存按钮
        hideHeaderActionButton();

        // 记录页面浏览
        logAnalyticsEvent("font_grid_opened", null);

        refreshAds();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adapter != null) {
            if (isAdded()) {
                CustomTextStore.getCurrentFontName(requireContext());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onDestroyView() {
        // Unregistering and clearing prefs lets the next initView register again through its prefs
        // == null check.
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
            prefs = null;
        }
        // Destroys the native ad and rebuilds the adapter without it before the view references
        // are dropped.
        if (adapter != null) {
            // 释放原生广告
            AdHandle nativeAd = adapter.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            adapter.nativeAd = null;
            adapter.adPosition = -1;
            adapter.refreshItems();
            adapter.notifyDataSetChanged();
        }
        recyclerView = null;
        emptyView = null;
        penBrushFilter = null;
        penHardFilter = null;
        simplifiedFilter = null;
        bothCharSetFilter = null;
        // With adapter null, refreshAds returns at once and onResume skips its refresh until a new
        // view is built.
        adapter = null;
        super.onDestroyView();
    }

    public final boolean shouldShowAds() {
        if (isAdded()) {
            requireContext();
            if (!CustomTextStore.isAdFree(requireContext())) {
                return true;
            }
        }
        return false;
    }

    /**
     * When ads are not allowed, the current native ad is destroyed and adPosition is set to -1
     * before the items are rebuilt, so the grid loses its ad slot immediately. Otherwise the load
     * is queued through runWhenAdsInitialized.
     */
    public final void refreshAds() {
        if (adapter == null) return;
        if (!shouldShowAds()) {
            AdHandle nativeAd = adapter.nativeAd;
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            adapter.nativeAd = null;
            adapter.adPosition = -1;
            adapter.refreshItems();
            adapter.notifyDataSetChanged();
            return;
        }
        if (shouldShowAds()) {
            ((MainApplication) requireActivity().getApplication()).runWhenAdsInitialized(new NativeAdLoader(this, 1));
        }
    }

    /**
     * A font passes only if it matches every filter that is set, and each font value is mapped
     * through FontNameUtils before the comparison. For example, penType "毛笔" with charSet null
     * keeps every brush font whatever its character set.
     */
    public final void filterFonts() {
        ArrayList<FontItem> filtered = new ArrayList<>();
        for (FontItem font : allFonts) {
            // 筛选维一：笔型（硬笔/毛笔），null 表示全部
            if (penType != null && !penType.equals(FontNameUtils.penTypeOf(font.penType)))
                continue;
            // 筛选维二：简繁体，null 表示全部
            if (charSet != null && !charSet.equals(FontNameUtils.charSetOf(font.charSet)))
                continue;
            filtered.add(font);
        }
        // The filtered copy is complete before adapter.fonts is cleared and refilled, and the
        // items are then rebuilt from it.
        ArrayList<FontItem> fonts = adapter.fonts;
        fonts.clear();
        fonts.addAll(filtered);
        adapter.refreshItems();
        adapter.notifyDataSetChanged();
        boolean isEmpty = filtered.isEmpty();
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The grid becomes INVISIBLE rather than GONE, so it keeps its layout space while the
        // empty message shows.
        recyclerView.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
    }

    public final void updateFilterChip(TextView chip, boolean selected) {
        chip.setSelected(selected);
        chip.setBackgroundResource(selected ? R.drawable.bg_font_filter_chip_selected : R.drawable.bg_font_filter_chip);
        chip.setTextColor(ContextCompat.getColor(requireContext(),
                selected ? R.color.text_accent : R.color.text_muted));
    }

    /**
     * Each chip is selected exactly when its field equals its label. So at most one chip per
     * dimension is highlighted, and with both filters unset all four are plain.
     */
    public final void updateFilterChips() {
        updateFilterChip(penBrushFilter, "毛笔".equals(penType));
        updateFilterChip(penHardFilter, "硬笔".equals(penType));
        updateFilterChip(simplifiedFilter, "简体".equals(charSet));
        updateFilterChip(bothCharSetFilter, "简繁".equals(charSet));
    }

    /**
     * A null filterValue is logged as "all". The active_* keys are added only for filters
     * currently set, read after the toggle has taken effect.
     */
    public final void logFilterChange(int resultCount, String filterType, String filterValue) {
        Bundle params = BezierMath.bundleOf("filter_type", filterType);
        params.putString("filter_value", filterValue == null ? "all" : filterValue);
        params.putInt("result_count", resultCount);
        // 同时记录当前激活的筛选组合
        if (penType != null) params.putString("active_pen_type", penType);
        if (charSet != null) params.putString("active_char_set", charSet);
        logAnalyticsEvent("font_filter_changed", params);
    }

    /**
     * Tapping the selected type clears it, and tapping the other replaces it. With penType "毛笔",
     * togglePenType("毛笔") gives null and togglePenType("硬笔") gives "硬笔". The logged count is the
     * adapter's item count, read after filterFonts has rebuilt it.
     */
    public final void togglePenType(String type) {
        penType = type.equals(penType) ? null : type;
        updateFilterChips();
        filterFonts();
        logFilterChange(adapter == null ? 0 : adapter.items.size(), "pen_type", penType);
    }

    /**
     * Uses the same toggle rule as togglePenType for the second dimension, logged under
     * "char_set".
     */
    public final void toggleCharSet(String charSetType) {
        charSet = charSetType.equals(charSet) ? null : charSetType;
        updateFilterChips();
        filterFonts();
        logFilterChange(adapter == null ? 0 : adapter.items.size(), "char_set", charSet);
    }
}
