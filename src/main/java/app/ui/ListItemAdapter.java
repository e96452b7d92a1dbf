/*
 * Feeds a ListView in one of two layouts chosen once at construction: a flat list of TextRecord
 * rows, or a sectioned list of ListEntry rows that mixes headers, text items, custom-text items
 * and category rows. The value stored in viewMode routes every adapter callback (count, item, id,
 * view type, view, enabled) to the matching branch, and setItems replaces the shared items list
 * and asks the list to redraw. getView inflates one layout per view type, keeps its child views in
 * a holder stored as the row's tag, and on each bind rewires the click listeners to the current
 * record. Because the ListView recycles rows by view type, the type returned by getItemViewType
 * must always match the layout and holder class built for it, or the tag cast fails.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ads.response.parse.ClickDispatcher;

import app.purchase.ActionClickListener;

import app.textstore.CustomText;
import app.textstore.TextRecord;

import com.norrofen.lianzi.R;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
    public Object selectCallback;
    public Object editCallback;
    public Object deleteCallback;
    /**
     * Holds TextRecord objects in flat mode and ListEntry objects in sectioned mode; getEntry and
     * getSection cast without checking, so an element of the other kind throws ClassCastException
     * when read.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Fixed at construction; 0 selects the sectioned branches of every callback and any other
     * value the flat ones.
     */
    public final int viewMode;

    public ListItemAdapter(Context context, int mode) {
        viewMode = mode;

        if (mode == 1) {
            // mode 1: simple flat list (TextRecord items)
            items = new ArrayList<>();
            this.context = context;
            inflater = LayoutInflater.from(context);
        } else {
            // mode 0: sectioned list (ListEntry sections); other values show the flat list
            items = new ArrayList<ListEntry>();
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * Casts the element at position to TextRecord for the flat-mode callbacks; a position outside
     * 0..size-1 throws IndexOutOfBoundsException.
     */
    public TextRecord getEntry(int position) {
        return (TextRecord)items.get(position);
    }

    public ListEntry getSection(int position) {
        return (ListEntry)items.get(position);
    }

    /**
     * Copies the given elements into the adapter's own list instead of keeping the caller's list,
     * so later changes to the argument are not seen; a null argument just empties the adapter.
     * notifyDataSetChanged makes the ListView re-query the count and rows, and must follow any
     * change to items.
     */
    public void setItems(ArrayList list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Gives the row a click listener only when it sits in a ListView, passing that parent, the
     * position and 0; otherwise the listener is cleared so a recycled row does not keep one bound
     * to an earlier position.
     */
    public void bindItemClick(int position, View view, ViewGroup parent) {
        if (parent instanceof ListView) {
            view.setOnClickListener(new ItemClickListener(this, parent, position, 0));
        } else {
            view.setOnClickListener(null);
        }

    }

    @Override
    public final int getCount() {
        switch (viewMode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final Object getItem(int position) {
        switch (viewMode) {
            case 0:
                return getSection(position);
            default:
                return getEntry(position);
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (viewMode) {
            case 0:
                return (long)position;
            default:
                // Flat rows report the record's own id, so an id stays with its record when the
                // list is reordered; sectioned rows just use the position.
                return ((TextRecord)items.get(position)).id;
        }
    }

    /**
     * Must cover every value getItemViewType can return: four sectioned layouts (0 to 3) and two
     * flat ones (0 and 1).
     */
    @Override
    public final int getViewTypeCount() {
        switch (viewMode) {
            case 0:
                return 4;
            default:
                return 2;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (viewMode) {
            case 0:
                // In sectioned mode the entry decides its own type: 0 is a header, 1 a text item,
                // 2 a custom text, and any other value is drawn as a category row.
                return this.getSection(position).getViewType();
            default:
                // CustomText rows get type 1 so they are only recycled into the custom layout that
                // carries the extra buttons.
                return this.getEntry(position) instanceof CustomText ? 1 : 0;
        }
    }

    @Override
    public final View getView(int pos, View convertView, ViewGroup parent) {
        switch (viewMode) {
            default: {
                // Flat entry view (TextRecord items)
                boolean isCustom = getEntry(pos) instanceof CustomText;
                // A row is inflated only when the list offers no recycled view of this type; the
                // holder caches the child lookups so findViewById runs once per inflated row.
                if (convertView == null) {
                    int layoutRes = isCustom
                            ? R.layout.listitem_custom_text_item
                            : R.layout.listitem_text_item;
                    convertView = inflater.inflate(layoutRes, parent, false);

                    ItemViewHolder newHolder = new ItemViewHolder();
                    newHolder.titleView = (TextView) convertView.findViewById(R.id.text_title);
                    newHolder.subtitleView = (TextView) convertView.findViewById(R.id.text_subtitle);
                    newHolder.practiceButton = convertView.findViewById(R.id.button_practice);
                    newHolder.editButton = convertView.findViewById(R.id.button_edit);
                    newHolder.deleteButton = convertView.findViewById(R.id.button_delete);
                    convertView.setTag(newHolder);
                }

                ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
                TextRecord record = getEntry(pos);

                // Row clicks go through ItemClickListener with 1 as the last argument, unlike the
                // 0 that bindItemClick passes for sectioned rows.
                if (parent instanceof ListView) {
                    convertView.setOnClickListener(new ItemClickListener(this, (ListView) parent, pos, 1));
                } else {
                    convertView.setOnClickListener(null);
                }

                holder.titleView.setText(record.title);
                // Custom records always show the localized custom label, others their metaLabel.
                // When that label is empty only the count is shown, so a record with an empty
                // metaLabel and count 12 gets text_count_only formatted with 12.
                String subtitleText = record instanceof CustomText
                        ? context.getString(R.string.custom)
                        : record.subtitle;
                int count = record.charCount;
                if (TextUtils.isEmpty(subtitleText)) {
                    holder.subtitleView.setText(context.getString(R.string.text_count_only, count));
                } else {
                    holder.subtitleView.setText(context.getString(R.string.text_item_meta, subtitleText, count));
                }

                // The plain text layout has no edit or delete buttons
                if (holder.practiceButton != null) {
                    // Listeners are replaced on every bind because the row may be recycled from
                    // another record; index 0 goes to button_practice, 1 to button_edit and 2 to
                    // button_delete.
                    holder.practiceButton.setOnClickListener(new TextItemClickListener(this, record, 0));
                }
                if (holder.editButton != null) {
                    holder.editButton.setOnClickListener(new TextItemClickListener(this, record, 1));
                }
                if (holder.deleteButton != null) {
                    holder.deleteButton.setOnClickListener(new TextItemClickListener(this, record, 2));
                }
                break;
            }
            case 0:
                // Each sectioned branch returns its own row; only the category branch falls
                // through to the shared return at the end.
                final int viewType = this.getItemViewType(pos);
                String actionText;
                TextViewPair pairHolder;
                if (viewType == 0) {
                    ThreeTextHolder headerHolder;
                    if (convertView == null) {
                        convertView = this.inflater.inflate(R.layout.listitem_section_header, parent, false);
                        headerHolder = new ThreeTextHolder();
                        headerHolder.primaryText = (TextView)convertView.findViewById(R.id.section_title);
                        headerHolder.secondaryText = (TextView)convertView.findViewById(R.id.section_subtitle);
                        headerHolder.tertiaryText = (TextView)convertView.findViewById(R.id.section_action);
                        convertView.setTag(headerHolder);
                    } else {
                        headerHolder = (ThreeTextHolder)convertView.getTag();
                    }

                    HeaderListItem header = (HeaderListItem)this.getSection(pos);
                    headerHolder.primaryText.setText(header.title);
                    actionText = header.actionLabel;
                    final String subtitle = header.subtitle;
                    final HeaderListItem headerItem = header;
                    // An empty or null subtitle is hidden with GONE so the header collapses to its
                    // title; both branches set text and visibility, which resets a recycled header
                    // either way.
                    if (TextUtils.isEmpty(subtitle)) {
                        headerHolder.secondaryText.setText((CharSequence)null);
                        headerHolder.secondaryText.setVisibility(View.GONE);
                    } else {
                        headerHolder.secondaryText.setText(subtitle);
                        headerHolder.secondaryText.setVisibility(View.VISIBLE);
                    }

                    // The action text is clickable only when it has a label; the other branch
                    // removes the listener as well as hiding the view, so a recycled header never
                    // fires the action of an earlier entry.
                    if (!TextUtils.isEmpty(actionText)) {
                        headerHolder.tertiaryText.setText(actionText);
                        headerHolder.tertiaryText.setVisibility(View.VISIBLE);
                        headerHolder.tertiaryText.setOnClickListener(new ClickDispatcher(10, headerItem));
                    } else {
                        headerHolder.tertiaryText.setText((CharSequence)null);
                        headerHolder.tertiaryText.setOnClickListener(null);
                        headerHolder.tertiaryText.setVisibility(View.GONE);
                    }

                    // Header rows take no row click, which also clears any listener a recycled
                    // view may carry.
                    convertView.setOnClickListener(null);
                    return convertView;
                }

                if (viewType == 1) {
                    TextAndViewHolder textHolder;
                    if (convertView == null) {
                        convertView = this.inflater.inflate(R.layout.listitem_text_item, parent, false);
                        textHolder = new TextAndViewHolder();
                        textHolder.titleText = (TextView)convertView.findViewById(R.id.text_title);
                        textHolder.subtitleText = (TextView)convertView.findViewById(R.id.text_subtitle);
                        textHolder.iconView = convertView.findViewById(R.id.button_practice);
                        convertView.setTag(textHolder);
                    } else {
                        textHolder = (TextAndViewHolder)convertView.getTag();
                    }

                    // A row of type 1 is read as a TextItem: the subtitle shows only its character
                    // count, and the practice button gets an ActionClickListener built with 1,
                    // this adapter and the item.
                    TextItem textItem = (TextItem)this.getSection(pos);
                    textHolder.titleText.setText(textItem.label);
                    textHolder.subtitleText.setText(this.context.getString(R.string.text_count_only, textItem.charCount));
                    textHolder.iconView.setOnClickListener(new ActionClickListener(1, this, textItem));
                    this.bindItemClick(pos, convertView, parent);
                    return convertView;
                }

                if (viewType == 2) {
                    CustomTextRowHolder customHolder;
                    if (convertView == null) {
                        convertView = this.inflater.inflate(R.layout.listitem_custom_text_item, parent, false);
                        customHolder = new CustomTextRowHolder();
                        customHolder.primaryText = (TextView)convertView.findViewById(R.id.text_title);
                        customHolder.secondaryText = (TextView)convertView.findViewById(R.id.text_subtitle);
                        customHolder.practiceButton = convertView.findViewById(R.id.button_practice);
                        customHolder.editButton = convertView.findViewById(R.id.button_edit);
                        customHolder.deleteButton = convertView.findViewById(R.id.button_delete);
                        convertView.setTag(customHolder);
                    } else {
                        customHolder = (CustomTextRowHolder)convertView.getTag();
                    }

                    // Type 2 entries are CustomTextEntry wrappers whose source CustomText supplies
                    // title and count; the subtitle always uses the custom label, as custom records
                    // do in flat mode.
                    CustomTextEntry customItem = (CustomTextEntry)this.getSection(pos);
                    CustomText customText = customItem.source;
                    customHolder.primaryText.setText(customText.title);
                    customHolder.secondaryText.setText(this.context.getString(R.string.text_item_meta, new Object[]{this.context.getString(R.string.custom), customText.charCount}));
                    final CustomText credits = customText;
                    // Indexes 0, 1 and 2 go to button_practice, button_edit and button_delete, the
                    // same order used for flat rows.
                    customHolder.practiceButton.setOnClickListener(new CustomTextMenuListener(this, credits, 0));
                    customHolder.editButton.setOnClickListener(new CustomTextMenuListener(this, credits, 1));
                    customHolder.deleteButton.setOnClickListener(new CustomTextMenuListener(this, credits, 2));
                    this.bindItemClick(pos, convertView, parent);
                    return convertView;
                }

                // Any other type, normally 3, is read as a CategoryEntry: its item's title fills
                // the first line and its label the second.
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.listitem_category_nav, parent, false);
                    pairHolder = new TextViewPair();
                    pairHolder.first = (TextView)convertView.findViewById(R.id.category_title);
                    pairHolder.second = (TextView)convertView.findViewById(R.id.category_subtitle);
                    convertView.setTag(pairHolder);
                } else {
                    pairHolder = (TextViewPair)convertView.getTag();
                }

                CategoryEntry navEntry = (CategoryEntry)this.getSection(pos);
                pairHolder.first.setText(navEntry.charSetInfo.name);
                pairHolder.second.setText(navEntry.simpleName);
                this.bindItemClick(pos, convertView, parent);
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        switch (viewMode) {
            case 0:
                return this.getSection(position).isSelectable();
            default:
                return super.isEnabled(position);
        }
    }
}
