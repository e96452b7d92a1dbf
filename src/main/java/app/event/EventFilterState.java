/*
 * Accumulates, per filter index, two flag bit sets, the latest timestamp in seconds and a list of
 * event times in seconds for one app id. A state is either built empty, with fresh true, or
 * restored from stored flags, timestamps and a config, with fresh false. Each applyEntry call
 * folds one entry into these tables, taking the index from the entry's filter according to the
 * entry's type. Entries can be applied in any number, and the tables grow by index as new ones
 * arrive.
 */
package app.event;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.w3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

// Collects per-filter flags and timestamps for one app id.
public final class EventFilterState {

    /**
     * True only for the empty-state constructor; the restoring constructor sets it false.
     */
    public final boolean fresh;
    public final String appId;
    public final BitSet enabledFlags;
    public final BitSet overrideFlags;
    public final androidx.collection.ArrayMap timestampsByIndex;
    public final androidx.collection.ArrayMap eventsByIndex;
    /**
     * The only mutable field; the empty-state constructor leaves it null and only the restoring
     * constructor sets it.
     */
    public w3_2 config;
    public final EventOwner owner;

    public EventFilterState(EventOwner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.fresh = true;
        this.enabledFlags = new BitSet();
        this.overrideFlags = new BitSet();
        this.timestampsByIndex = new androidx.collection.ArrayMap(0);
        this.eventsByIndex = new androidx.collection.ArrayMap(0);
    }

    public EventFilterState(
            EventOwner owner,
            String appId,
            w3_2 config,
            BitSet enabledFlags,
            BitSet overrideFlags,
            androidx.collection.ArrayMap timestampsByIndex,
            androidx.collection.ArrayMap eventsByIndex) {
        this.owner = owner;
        this.appId = appId;
        this.enabledFlags = enabledFlags;
        this.overrideFlags = overrideFlags;
        this.timestampsByIndex = timestampsByIndex;

        // Each stored value is cast to Long and becomes the sole element of a new list, so later
        // applyEntry calls append to lists held in a map built here.
        androidx.collection.ArrayMap copiedEventsByIndex = new androidx.collection.ArrayMap(0);
        for (Integer num : (Iterable<Integer>) eventsByIndex.keySet()) {
            List<Long> copy = new ArrayList<>();
            copy.add((Long) eventsByIndex.get(num));
            copiedEventsByIndex.put(num, copy);
        }
        this.eventsByIndex = copiedEventsByIndex;
        this.fresh = false;
        this.config = config;
    }

    public final void applyEntry(TextDatabase entry) {
        AppState state = (AppState) owner.appState;

        // Type 0 entries read the index through t() on a c2_2 filter; every other type uses p() on
        // an i2_2 filter.
        int index;
        switch (entry.type) {
            case 0:
                index = ((c2_2) entry.filter).t();
                break;
            default:
                index = ((i2_2) entry.filter).p();
                break;
        }

        Boolean flagEnabled = entry.overrideFlag;
        if (flagEnabled != null) {
            this.overrideFlags.set(index, flagEnabled);
        }

        Boolean override = entry.enabledFlag;
        if (override != null) {
            this.enabledFlags.set(index, override);
        }

        Long timestamp = entry.timestamp;
        if (timestamp != null) {
            // Milliseconds are truncated to whole seconds, and only a later value replaces the
            // stored one: 7_900 ms becomes 7 and is dropped if 9 is already stored.
            long seconds = timestamp / 1000;
            Long existing = (Long) this.timestampsByIndex.get(index);
            if (existing == null || seconds > existing) {
                this.timestampsByIndex.put(index, seconds);
            }
        }

        Long count = entry.eventTimestamp;
        if (count != null) {
            List<Long> list = (List<Long>) this.eventsByIndex.get(index);
            if (list == null) {
                list = new ArrayList<>();
                this.eventsByIndex.put(index, list);
            }

            boolean isAll;
            switch (entry.type) {
                case 0:
                    isAll = false;
                    break;
                default:
                    isAll = true;
                    break;
            }

            // Entries of any type other than 0 discard earlier event times, so only the newest one
            // survives.
            if (isAll) {
                list.clear();
            }

            j8_2.a();
            // When the flag is on, a type-0 filter whose B() is true also clears the list before
            // the new time is added.
            if (state.config.isFlagEnabled(this.appId, Flags.measurementFlag)) {
                switch (entry.type) {
                    case 0: {
                        c2_2 c2 = (c2_2) entry.filter;
                        if (c2.B()) {
                            list.clear();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            j8_2.a();
            boolean isFlagEnabled = state.config.isFlagEnabled(this.appId, Flags.measurementFlag);
            long seconds = entry.eventTimestamp / 1000;
            // With the flag on, seconds stay unique, so 12_300 ms adds 12 only if it is absent;
            // with the flag off, duplicates accumulate.
            if (isFlagEnabled) {
                if (!list.contains(seconds)) {
                    list.add(seconds);
                }
            } else {
                list.add(seconds);
            }
        }
    }
}
