/*
 * Forwards a tap on a child view of a row to the ListView's item-click handling, as if the row
 * itself had been tapped.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Mode 0 passes the position as the item id; any other mode asks the adapter for the real id
     * at that position.
     */
    public final int mode;

    public ItemClickListener(BaseAdapter adapter, ViewGroup listView, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.listView = listView;
        this.position = position;
    }


    public final BaseAdapter adapter;
    public final ViewGroup listView;
    public final int position;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            default:
                ListItemAdapter listAdapter = (ListItemAdapter) this.adapter;
                ListView listView = (ListView) this.listView;
                // The position is captured at construction, so a reused row view needs a new
                // listener whenever it is bound to another row.
                listView.performItemClick(v, this.position, listAdapter.getItemId(this.position));
                break;
            case 0:
                ((ListItemAdapter) this.adapter).getClass();
                ListView targetList = (ListView) this.listView;
                targetList.performItemClick(v, this.position, this.position);
                break;
        }
    }
}
