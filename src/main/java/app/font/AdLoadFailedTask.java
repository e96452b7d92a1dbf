/*
 * Runs on behalf of a FragmentHost whose target is the preview fragment, with the action code
 * choosing the work. Action 0 handles a failed ad load by showing the ad button again with a short
 * toast, and any other code applies the font after a reward. Neither does anything once the
 * fragment is no longer active.
 */
package app.font;

import android.widget.Toast;

import host.FragmentHost;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.font.FontPreviewFragment;

public final class AdLoadFailedTask implements Runnable {
    public final int action;
    public final FragmentHost owner;

    public AdLoadFailedTask(FragmentHost owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                FontPreviewFragment fragment = (FontPreviewFragment) this.owner.target;
                if (fragment.isAdded()) {
                    fragment.setAdButtonVisible(true);
                    Toast.makeText(fragment.requireContext(), R.string.ad_load_failed, Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                FontPreviewFragment fragment2 = (FontPreviewFragment) this.owner.target;
                if (fragment2.isAdded()) {
                    fragment2.logRewardedUnlock();
                    fragment2.selectFontAndReturn();
                }
                return;
        }
    }
}
