/*
 * Dispatches clicks on the freewriting screen by the action code given at construction, acting on
 * the shared FreewritingFragment: its fingerDrawView holds the current strokes, savedWorks the
 * stored bitmaps and drawController the export helper. Most codes forward to one fragment method
 * (preview, style picker, clear). Code 4 asks before deleting, 5 merges every saved work into one
 * image and saves it, 7 crops and shrinks the current drawing into savedWorks and clears the
 * canvas, and 8 saves the current drawing directly. Only code 7 in focus mode adds works, and code
 * 5 produces nothing until at least one work with a nonzero size exists.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.response.parse.CancelListener;

import com.norrofen.lianzi.R;
import com.norrofen.lianzi.writing.FingerDrawView;
import com.norrofen.lianzi.writing.FreewritingFragment;

import drawing.DrawViewUtils;

import export.ExportHelper;

import app.inappmessaging.dispatch.TaggedRunnable;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class FreewritingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; codes without their own case fall to default and clear the
     * drawing, as 11 does.
     */
    public final int action;

    public FreewritingClickListener(FreewritingFragment freewritingFragment, int action) {
        this.fragment = freewritingFragment;
        this.action = action;
    }

    public final FreewritingFragment fragment;


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                this.fragment.showFullPreview();
                return;
            case 1:
                this.fragment.resetFullPreview();
                return;
            case 11: {
                FingerDrawView view = this.fragment.fingerDrawView;

                if (view != null) {
                    DrawViewUtils.clear(view);
                }

                return;
            }

            // Codes 2 and 3 open the full preview like 0, and code 6 resets it like 1.
            case 2:
                fragment.showFullPreview();
                break;

            case 3:
                fragment.showFullPreview();
                break;

            case 4: // confirm deletion of the works
                // The confirmation appears only when fragment.isAdded() holds and there is something to
                // delete, either saved works or strokes on the canvas; otherwise the click does
                // nothing. Confirming runs a CancelListener with code 2 on the fragment, while
                // cancelling just closes the dialog.
                if (!fragment.isAdded()) {
                } else if (fragment.savedWorks.isEmpty() &&
                        (fragment.fingerDrawView == null || !fragment.fingerDrawView.hasWrite())) {
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.requireContext(), R.style.AppDialogTheme);
                    dialog.setTitle(R.string.delete_freewriting_work_title);
                    dialog.setMessage(R.string.delete_freewriting_work_message);
                    dialog.setNegativeButton(R.string.cancel, null);
                    dialog.setPositiveButton(R.string.delete, new CancelListener(2, fragment));
                    dialog.show();
                }
                break;

            case 5: // export all works
                // Without the export helper there is nowhere to save, so nothing is built.
                if (fragment.drawController == null)
                    return;

                // Build a composite of vertical columns holding up to 4 works each; the first column is rightmost
                Bitmap composite = null;
                ArrayList works = fragment.savedWorks;
                if (!works.isEmpty()) {
                    // Find the max dimension among all works to normalize
                    int maxDim = 0;
                    Iterator iterator = works.iterator();
                    while (iterator.hasNext()) {
                        Bitmap bitmap = (Bitmap)iterator.next();
                        int w = bitmap.getWidth();
                        int h = bitmap.getHeight();
                        maxDim = Math.max(maxDim, Math.max(w, h));
                    }

                    if (maxDim > 0) {
                        int cellSize = maxDim;

                        // Layout: up to 4 works per column, ceil(works / 4) columns
                        int PADDING = fragment.dpToPx(12);
                        int MAX_COLS_PER_ROW = 4;
                        int IMAGE_PADDING = fragment.dpToPx(12);

                        // column count = ceil(size / MAX_COLS_PER_ROW)
                        int n = (works.size() + MAX_COLS_PER_ROW - 1) / MAX_COLS_PER_ROW;
                        // works per column = min(MAX_COLS_PER_ROW, size)
                        int m = Math.min(MAX_COLS_PER_ROW, works.size());

                        // Worked example with 6 works and a 300 px cell: n = (6+3)/4 = 2 columns
                        // and m = min(4,6) = 4 cells per column, so the canvas is 2*300 + PADDING
                        // wide and 4*300 + 3*IMAGE_PADDING tall.
                        int totalWidth = n * cellSize + (n - 1) * PADDING;
                        int totalHeight = m * cellSize + (m - 1) * IMAGE_PADDING;

                        composite = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(composite);
                        // The white fill makes the gaps and the margins around smaller works
                        // opaque in the saved image.
                        canvas.drawColor(0xFFFFFFFF);

                        // row walks the groups of four from last to first while col counts columns
                        // from the left, so with 6 works the group holding works 4 and 5 lands at
                        // x = 0 and works 0 to 3 at x = cellSize + PADDING.
                        for (int row = n - 1, col = 0; row >= 0; row--, col++) {
                            int x = col * (cellSize + PADDING);
                            int start = row * MAX_COLS_PER_ROW;
                            int end = Math.min(start + MAX_COLS_PER_ROW, works.size());

                            for (int idx = start; idx < end; idx++) {
                                // Each work stacks vertically within its column
                                Bitmap work = (Bitmap)works.get(idx);
                                int y = (idx - start) * (cellSize + IMAGE_PADDING);

                                // Center horizontally within cell
                                int offsetX = (cellSize - work.getWidth()) / 2;
                                // Center vertically within cell
                                int offsetY = (cellSize - work.getHeight()) / 2;

                                // Offsets are never negative because no work is larger than the
                                // cell; a 200x300 work in a 300 px cell is drawn 50 px in from the
                                // cell's left edge.
                                canvas.drawBitmap(work, x + offsetX, y + offsetY, null);
                            }
                        }
                    }
                }

                if (composite != null) {
                    ExportHelper exportHelper = fragment.drawController;
                    androidx.fragment.app.Fragment host = (androidx.fragment.app.Fragment) exportHelper.owner;
                    boolean saved;
                    Bitmap scaled = null;

                    try {
                        // The saved image is half the composite's size and never below 1 px per
                        // side; a 624x1236 composite is saved as 312x618.
                        int halfWidth = Math.max(1, composite.getWidth() / 2);
                        int halfHeight = Math.max(1, composite.getHeight() / 2);
                        scaled = Bitmap.createScaledBitmap(composite, halfWidth, halfHeight, false);
                        saved = exportHelper.saveBitmap(scaled, true);
                    } catch (Exception e) {
                        // Any exception while scaling or saving shows the save_failed toast
                        // through the helper's host and counts as not saved.
                        ToastHelper.showToast(host.requireContext(), host.getString(R.string.save_failed));
                        saved = false;
                    } finally {
                        // The scaled copy is released whether or not saving threw; the composite
                        // is released right after.
                        if (scaled != null && !scaled.isRecycled()) {
                            scaled.recycle();
                        }

                    }

                    composite.recycle();
                    // logSaveEvent runs only when saveBitmap reported success.
                    if (saved) {
                        fragment.logSaveEvent();
                    }
                }

                break;

            case 6:
                this.fragment.resetFullPreview();
                break;

            case 7: // store
                // Storing needs strokes on the canvas; an empty canvas only shows a hint and is
                // left as it is.
                if (fragment.fingerDrawView == null || !fragment.fingerDrawView.hasWrite()) {
                    ToastHelper.showToast(fragment.requireContext(), fragment.getString(R.string.please_write_something));
                } else {
                    Bitmap linmoImage;
                    // Outside focus mode nothing is added to savedWorks and the canvas is only
                    // cleared below.
                    if (fragment.focusMode) {
                        if (fragment.fingerDrawView == null || !fragment.fingerDrawView.hasWrite()) {
                            linmoImage = null;
                        } else {
                            linmoImage = fragment.fingerDrawView.getLinmoImage();
                            int bitmapWidth = linmoImage.getWidth();
                            int bitmapHeight = linmoImage.getHeight();
                            int[] pixels = new int[bitmapWidth * bitmapHeight];
                            linmoImage.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                            int minX = bitmapWidth;
                            int minY = bitmapHeight;
                            int maxX = -1;
                            int maxY = -1;

                            // Bounds of the non-transparent pixels
                            for (int y = 0; y < bitmapHeight; y++) {
                                int rowOffset = y * bitmapWidth;

                                for (int x = 0; x < bitmapWidth; x++) {
                                    // A pixel counts as ink when its alpha byte, the top 8 bits of
                                    // the ARGB int, is nonzero.
                                    if (pixels[rowOffset + x] >>> 24 != 0) {
                                        minX = Math.min(minX, x);
                                        minY = Math.min(minY, y);
                                        maxX = Math.max(maxX, x);
                                        maxY = Math.max(maxY, y);
                                    }
                                }
                            }

                            // When no pixel has ink, maxX stays -1 and the image is kept
                            // uncropped. Otherwise the box grows by 8 dp on each side, clamped to
                            // the bitmap: in a 400 px wide image with minX 5 and a 24 px padding,
                            // left becomes 0. The +1 is needed because right and bottom are
                            // inclusive.
                            if (maxX >= minX && maxY >= minY) {
                                int padding = fragment.dpToPx(8);
                                int left = Math.max(0, minX - padding);
                                int top = Math.max(0, minY - padding);
                                int right = Math.min(bitmapWidth - 1, maxX + padding);
                                int bottom = Math.min(bitmapHeight - 1, maxY + padding);
                                linmoImage = Bitmap.createBitmap(linmoImage, left, top, right - left + 1, bottom - top + 1);
                            }

                            // Drawing the crop into a fresh ARGB_8888 bitmap makes the stored work
                            // a separate bitmap from the one getLinmoImage returned or its crop.
                            Bitmap thumbBitmap = Bitmap.createBitmap(linmoImage.getWidth(), linmoImage.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas thumbCanvas = new Canvas(thumbBitmap);
                            thumbCanvas.drawBitmap(linmoImage, 0.0F, 0.0F, null);
                            int maxDim = fragment.dpToPx(160);
                            int currentMax = Math.max(thumbBitmap.getWidth(), thumbBitmap.getHeight());

                            // A work whose longer side exceeds 160 dp is scaled down keeping its
                            // aspect ratio; where 160 dp is 480 px, a 600x300 crop gets scale 0.8
                            // and becomes 480x240, each side at least 1 px.
                            if (currentMax > maxDim) {
                                float scale = (float)maxDim / currentMax;
                                int nw = Math.max(1, Math.round((float)thumbBitmap.getWidth() * scale));
                                int nh = Math.max(1, Math.round((float)thumbBitmap.getHeight() * scale));
                                Bitmap scaledThumb = Bitmap.createScaledBitmap(thumbBitmap, nw, nh, true);

                                // createScaledBitmap can hand back the same object, so the old
                                // bitmap is recycled only when a new one was made.
                                if (scaledThumb != thumbBitmap) {
                                    thumbBitmap.recycle();
                                    thumbBitmap = scaledThumb;
                                }
                            }

                            linmoImage = thumbBitmap;
                        }

                        if (linmoImage != null) {
                            fragment.savedWorks.add(linmoImage);
                            fragment.refreshPreviewStrip();

                            // With the full preview open, a TaggedRunnable is posted to its scroll
                            // view, so it runs after this click has finished and the strip refresh
                            // has been queued.
                            if (fragment.fullPreviewShown && fragment.fullPreviewScroll != null) {
                                fragment.fullPreviewScroll.post(new TaggedRunnable(25, fragment));
                            }
                        }
                    }

                    // The canvas is cleared after every store that had strokes, whether or not a
                    // work was added.
                    DrawViewUtils.clear(fragment.fingerDrawView);
                }

                break;

            case 8: {
                FreewritingFragment fragment = this.fragment;
                FingerDrawView view = fragment.fingerDrawView;

                // Saving needs strokes on the canvas; saveDrawing(true) reports success, and only
                // then does logSaveEvent run.
                if (view != null && view.hasWrite()) {
                    if (fragment.drawController.saveDrawing(true)) {
                        fragment.logSaveEvent();
                    }
                } else {
                    ToastHelper.showToast(fragment.requireContext(), fragment.getString(R.string.please_write_something));
                }

                return;
            }

            // Codes 9 and 10 both open the style picker.
            case 9:
                this.fragment.showStylePicker();
                break;

            case 10:
                this.fragment.showStylePicker();
                return;

            default: {
                FingerDrawView view = this.fragment.fingerDrawView;

                if (view != null) {
                    DrawViewUtils.clear(view);
                }

                return;
            }
        }

    }
}
