/*
 * Shows a toast with the save_to_album string for the Fragment that owns the given ExportHelper.
 * ToastHelper receives two values taken from that fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.norrofen.lianzi.R;

import export.ExportHelper;

import toast.ToastHelper;

/**
 * 用 R.string.save_to_album 弹出提示的 Runnable，两种 kind 行为相同。
 */
public final class SaveToAlbumRunnable implements Runnable {
    public final int kind;
    public final ExportHelper helper;

    public SaveToAlbumRunnable(ExportHelper helper, int kind) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // helper.owner is read at run time rather than at construction and must hold a
                // Fragment, otherwise the cast throws ClassCastException.
                Fragment fragment = (Fragment) this.helper.owner;
                ToastHelper.show(fragment.requireContext(), fragment.getString(R.string.save_to_album));
                return;
            }
            default: {
                Fragment fragment = (Fragment) this.helper.owner;
                ToastHelper.show(fragment.requireContext(), fragment.getString(R.string.save_to_album));
                return;
            }
        }
    }
}
