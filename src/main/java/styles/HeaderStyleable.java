/*
 * The attributes PageHeaderView reads from its layout tag: index 0 the action button text,
 * index 1 the title (R.styleable.PageHeaderView).
 */
package styles;

import com.norrofen.lianzi.R;

public final class HeaderStyleable {
    public static final int[] styleable = R.styleable.PageHeaderView;

    private HeaderStyleable() {
    }
}
