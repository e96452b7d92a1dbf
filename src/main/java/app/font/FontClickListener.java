/*
 * Each click forwards a fixed literal to the fragment, chosen by kind. Kind 0 passes "毛笔" and kind
 * 1 passes "硬笔" to togglePenType. Kind 2 passes "简体" and any other kind passes "简繁" to
 * toggleCharSet.
 */
package app.font;

import android.view.View;

import com.norrofen.lianzi.font.ChooseFontFragment;

public final class FontClickListener implements View.OnClickListener {
    /**
     * Set once, so a given listener always sends the same value.
     */
    public final int kind;
    public final ChooseFontFragment fragment;

    public FontClickListener(ChooseFontFragment chooseFontFragment, int kind) {
        this.kind = kind;
        this.fragment = chooseFontFragment;
    }

    @Override
    public final void onClick(View view) {
        ChooseFontFragment chooseFontFragment = this.fragment;
        switch (kind) {
            case 0:
                chooseFontFragment.togglePenType("毛笔");
                return;
            case 1:
                chooseFontFragment.togglePenType("硬笔");
                return;
            case 2:
                chooseFontFragment.toggleCharSet("简体");
                return;
            default:
                chooseFontFragment.toggleCharSet("简繁");
                return;
        }
    }
}
