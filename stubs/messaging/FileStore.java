/*
 * Compile-only stand-in for Firebase In-App Messaging's proto file storage client.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import android.content.Context;

public class FileStore {
    public final Context context;
    public final String fileName;

    public FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
