package app.font;

import android.view.View;

import com.norrofen.lianzi.font.ChooseFontFragment;

public final class FontClickListener implements View.OnClickListener {
    public final int id;
    public final ChooseFontFragment fragment;

    public FontClickListener(ChooseFontFragment chooseFontFragment, int i) {
        this.id = i;
        this.fragment = chooseFontFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ChooseFontFragment chooseFontFragment = this.fragment;
        switch (i) {
            case 0:
                chooseFontFragment.handlePrimaryAction("");
                return;
            case 1:
                chooseFontFragment.handlePrimaryAction("");
                return;
            case 2:
                chooseFontFragment.handleSecondaryAction("");
                return;
            default:
                chooseFontFragment.handleSecondaryAction("");
                return;
        }
    }
}
