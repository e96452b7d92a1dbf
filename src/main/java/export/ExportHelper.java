/*
 * Saves a drawing to the photo album (Pictures/<app name>) and has it scanned; a toast tells of
 * the saved image when asked for.
 */
package export;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.writing.FingerDrawView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.ui.ScanCompletedListener;

public final class ExportHelper {
    /** The fragment that saves; its context writes the file and shows the toast. */
    public final Object owner;
    public final FingerDrawView view;

    /** The int and boolean are the callers' fixed options (21, false); saving does not read them. */
    public ExportHelper(Fragment owner, FingerDrawView view, int options, boolean flag) {
        this.owner = owner;
        this.view = view;
    }

    /** Saves what is drawn on the view. */
    public void save(boolean showToast) {
        saveDrawing(showToast);
    }

    public boolean saveDrawing(boolean showToast) {
        Bitmap image = view == null ? null : view.getLinmoImage();
        return image != null && saveBitmap(image, showToast);
    }

    /** Writes the bitmap as a PNG into the album; returns whether it was written. */
    public boolean saveBitmap(Bitmap bitmap, boolean showToast) {
        Context context = ((Fragment) owner).requireContext();
        String album = context.getString(R.string.app_name);
        String name = "lianzi_" + System.currentTimeMillis() + ".png";
        ScanCompletedListener listener = new ScanCompletedListener(this, showToast);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + album);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        return false;
                    }
                }
                listener.onScanCompleted(null, uri);
                return true;
            }
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), album);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return false;
                }
            }
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    new String[]{"image/png"}, listener);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
