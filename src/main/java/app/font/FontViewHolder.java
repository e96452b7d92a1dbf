/*
 * Holds the views of one regular font card: the card, preview image, description, pen type label,
 * character set label and lock mark. They are looked up once when the holder is created, so the
 * adapter can bind a font to them on every scroll without searching the layout again.
 */
package app.font;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.norrofen.lianzi.R;

import androidx.recyclerview.widget.RecyclerView;

// 常规字体卡片
public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final MaterialCardView fontCard;
    public final ImageView image;
    public final TextView desc;
    public final TextView penType;
    public final TextView charSet;
    public final ImageView lockMark;

    public FontViewHolder(View itemView) {
        super(itemView);
        fontCard = itemView.findViewById(R.id.font_card);
        image = itemView.findViewById(R.id.image);
        desc = itemView.findViewById(R.id.desc);
        penType = itemView.findViewById(R.id.pen_type);
        charSet = itemView.findViewById(R.id.char_set);
        lockMark = itemView.findViewById(R.id.lock_mark);
    }
}
