/*
 * Compile-only stand-in for a Guava collect internal (package-private in the real library) that
 * the immutable/ copies extend. Only library-internal code that nothing in the app starts uses it.
 */
package immutable;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class EntryIterator extends UnmodifiableIterator {
    private final Iterator<Map.Entry<Object, Object>> keys;
    private Object key;
    private Iterator<?> values;

    public EntryIterator(ImmutableMultimapMap multimap) {
        keys = multimap.asMap().entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        while (values == null || !values.hasNext()) {
            if (!keys.hasNext()) {
                return false;
            }
            Map.Entry<Object, Object> entry = keys.next();
            key = entry.getKey();
            values = ((Collection<?>) entry.getValue()).iterator();
        }
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        return new AbstractMap.SimpleImmutableEntry<>(key, values.next());
    }
}
