/*
 * The about page's links: the app icon (kind 0) opens the app's store page, once until the page is
 * resumed again (AboutFragment.tapCount), and the studio name (kind 1) searches the store for the
 * studio's apps.
 */
package aboutpage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.norrofen.lianzi.about.AboutFragment;

public final class AboutClickListener implements View.OnClickListener {
    private final AboutFragment fragment;
    private final int kind;

    public AboutClickListener(AboutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url;
        if (kind == 0) {
            if (fragment.tapCount++ > 0) {
                return;
            }
            url = "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName();
        } else {
            url = "https://play.google.com/store/search?c=apps&q=" + Uri.encode("pub:" + ((TextView) view).getText());
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
