/*
 * Compile-only stand-in for an internal of a Cronet-style URL-loading library (not served): an upload or read callback task.
 * Only library-internal code that nothing in the app starts uses it.
 */
package net;

import app.inappmessaging.dispatch.ReadRequest;

public class UploadCallback implements Runnable {
    public UploadCallback(UrlRequest request, ReadRequest readRequest, int kind) {
    }

    @Override
    public void run() {
    }
}
