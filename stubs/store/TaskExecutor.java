/*
 * Compile-only stand-in for datatransport's SQLiteEventStore internals (private members).
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;

import payload.RequestPayload;

public class TaskExecutor implements JobQueue, MetricsRecorder {
    public StoreConfig config = new StoreConfig();
    public SQLiteDatabase database;

    public static String toInClause(Iterable ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(id);
        }
        return sb.append(')').toString();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void recordLoss(long count, LogEventDropped.Reason reason, String logSource) {
    }

    /**
     * Returns an empty list here, unlike SQLiteEventStore, which queries the database for the
     * payload's stored events.
     */
    public ArrayList loadEvents(SQLiteDatabase db, RequestPayload payload, int limit) {
        return new ArrayList();
    }
}
