/*
 * Implements an immutable set in one of two shapes chosen by the constructor: a single element, or
 * the entry view of an ImmutableMultimapMap. Every method switches on kind and either answers for
 * the singleton directly or reads the multimap, falling back to ImmutableCollection behaviour
 * where it adds nothing of its own. kind and value are fixed at construction, so one instance
 * never changes shape.
 */
package immutable;

import com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Map;

public final class ImmutableSetView extends ImmutableCollection {
   // 0: the entries of a multimap, 1: a single element
   public final int kind;
   /**
    * Holds the element for kind 1 and the ImmutableMultimapMap for kind 0; each method casts it
    * according to kind.
    */
   public final transient Object value;

   public ImmutableSetView(Object element) {
      super();
      this.kind = 1;
      // Dereferences element so a null argument throws NullPointerException before it is stored.
      element.getClass();
      this.value = element;
   }

   @Override
   public ImmutableList asList() {
      switch(this.kind) {
      case 1:
         return ImmutableList.of(this.value);
      default:
         return super.asList();
      }
   }

   @Override
   public final boolean contains(Object candidate) {
      switch(this.kind) {
      case 0:
         // Only Map.Entry candidates can match: the key is looked up in the multimap's map and the
         // value must be in that key's collection, so with k mapped to [a, b], (k, b) is present
         // but (k, c) and (j, a) are not.
         if (candidate instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)candidate;
            ImmutableMultimapMap multimap = (ImmutableMultimapMap)this.value;
            Object lookup = entry.getKey();
            lookup = ((ImmutableMapImpl)multimap.asMap()).get(lookup);
            boolean present;
            if (lookup == null) {
               present = false;
            } else {
               present = ((Collection)lookup).contains(entry.getValue());
            }

            return present;
         }

         return false;
      default:
         return this.value.equals(candidate);
      }
   }

   @Override
   public int copyIntoArray(Object[] target, int offset) {
      switch(this.kind) {
      case 1:
         target[offset] = this.value;
         return offset + 1;
      default:
         return super.copyIntoArray(target, offset);
      }
   }

   @Override
   public int hashCode() {
      switch(this.kind) {
      case 1:
         return this.value.hashCode();
      default:
         return super.hashCode();
      }
   }

   @Override
   public final boolean isPartialView() {
      switch(this.kind) {
      case 0:
         return false;
      default:
         return false;
      }
   }

   @Override
   public final UnmodifiableIterator iterator() {
      switch(this.kind) {
      case 0:
         ImmutableMultimapMap multimap = (ImmutableMultimapMap)this.value;
         // Multimap entries come from EntryIterator, while the singleton case yields value exactly
         // once.
         return new EntryIterator(multimap);
      default:
         return new SingletonIterator(this.value);
      }
   }

   @Override
   public final int size() {
      switch(this.kind) {
      case 0:
         // Returns the size field given to the ImmutableMultimapMap constructor instead of
         // counting entries.
         return ((ImmutableMultimapMap)this.value).size;
      default:
         return 1;
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 1:
         // Renders the singleton as its element in brackets, so element "a" gives "[a]".
         StringBuilder builder = new StringBuilder();
         builder.append("[");
         builder.append(this.value.toString());
         builder.append("]");
         return builder.toString();
      default:
         return super.toString();
      }
   }

   public ImmutableSetView(ImmutableMultimapMap multimap) {
      super();
      this.kind = 0;
      this.value = multimap;
   }
}
