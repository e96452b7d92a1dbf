/*
 * Compile-only stand-in for a Firebase Analytics (measurement) internal (not served in this form): the service that handles an upload's result.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

import java.util.Map;

public class UploadService {
    public void handleUploadResult(String feedback, int code, Throwable error, byte[] data, Map headers) {
    }
}
