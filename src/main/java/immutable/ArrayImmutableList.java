/*
 * Exposes an array as a list by index; EMPTY wraps a zero-length array, and get with an
 * out-of-range index throws ArrayIndexOutOfBoundsException.
 */
package immutable;

public final class ArrayImmutableList extends ImmutableListBase {
  public static final ArrayImmutableList EMPTY = new ArrayImmutableList(new Object[0]);

  public final Object[] elements;

  public ArrayImmutableList(Object[] elements) {
    super(0, 0);
    this.elements = elements;
  }

  @Override
  public final Object get(int index) {
    return this.elements[index];
  }
}
