/*
 * On a finished media scan, runs SaveToAlbumRunnable on the UI thread, but only when shouldShow is
 * set and isAdded() holds.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import export.ExportHelper;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ExportHelper host;
    public final boolean shouldShow;

    public ScanCompletedListener(ExportHelper host, boolean shouldShow) {
        this.host = host;
        this.shouldShow = shouldShow;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        ExportHelper helper = this.host;
        // The scanned path and uri are ignored; the helper's owner must be a Fragment or the cast
        // throws.
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) helper.owner;
        if (this.shouldShow && fragment.isAdded()) {
            fragment.requireActivity().runOnUiThread(new SaveToAlbumRunnable(helper, 1));
        }
    }
}
