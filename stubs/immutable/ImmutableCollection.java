/*
 * Compile-only stand-in for a Guava collect internal (package-private in the real library) that
 * the immutable/ copies extend. Only library-internal code that nothing in the app starts uses it.
 */
package immutable;

import com.google.common.collect.ImmutableList;

import java.util.AbstractCollection;

public abstract class ImmutableCollection extends AbstractCollection<Object> {
    public static int seed;

    public ImmutableList asList() {
        return ImmutableList.copyOf(this);
    }

    public int copyIntoArray(Object[] target, int offset) {
        for (Object element : this) {
            target[offset++] = element;
        }
        return offset;
    }

    public boolean isPartialView() {
        return false;
    }

    @Override
    public abstract UnmodifiableIterator iterator();
}
