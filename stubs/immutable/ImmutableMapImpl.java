/*
 * Compile-only stand-in for a Guava collect internal (package-private in the real library) that
 * the immutable/ copies extend. Only library-internal code that nothing in the app starts uses it.
 */
package immutable;

import java.util.Map;
import java.util.Set;

public class ImmutableMapImpl extends MapView {
    private final Map<Object, Object> map;

    public ImmutableMapImpl(Map<Object, Object> map) {
        this.map = map;
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }
}
