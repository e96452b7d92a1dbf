/*
 * Compile-only stand-in for datatransport's SQLiteEventStore.Metadata.
 * Only library-internal code that nothing in the app starts uses it.
 */
package store;

public class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
