/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): the upload-finished callback.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import java.util.Map;

public interface UploadCallback {
    void onUploadComplete(String feedback, int code, Throwable error, byte[] data, Map headers);
}
