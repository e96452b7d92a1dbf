/*
 * Compile-only stand-in for a library result collector (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package collectors;

import com.google.common.collect.a_2;

public interface ResultCollector {
    void collect(a_2 value);
}
