/*
 * Iterates over exactly one element: hasNext stays true until next has returned it, and any later
 * next call throws NoSuchElementException.
 */
package immutable;

import java.util.NoSuchElementException;

public final class SingletonIterator extends UnmodifiableIterator {
   public final Object element;
   public boolean consumed;

   public SingletonIterator(Object element) {
      this.element = element;
   }

   @Override
   public final boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public final Object next() {
      if (this.consumed) {
         throw new NoSuchElementException();
      } else {
         this.consumed = true;
         return this.element;
      }
   }
}
