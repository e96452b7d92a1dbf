/*
 * Compile-only stand-in for a library value holder (owner unsure).
 * Only library-internal code that nothing in the app starts uses it.
 */
package holder;

public final class ValueHolder {
    public final Object value;

    private ValueHolder(Object value) {
        this.value = value;
    }

    public static ValueHolder of(Object value) {
        return new ValueHolder(value);
    }
}
