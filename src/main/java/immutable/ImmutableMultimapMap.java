/*
 * Pairs an ImmutableMapImpl with a size supplied by the caller; asMap and getMap both return that
 * same map, which ImmutableSetView uses for entry lookups while reading size for its own count.
 */
package immutable;

import java.io.Serializable;

public class ImmutableMultimapMap extends ImmutableMultimap implements Serializable {
   public final transient ImmutableMapImpl map;
   public final transient int size;
   public transient ImmutableSetView entries;

   public ImmutableMultimapMap(ImmutableMapImpl map, int size) {
      super(0);
      this.map = map;
      this.size = size;
      int seedValue = ImmutableCollection.seed;
      Object[] sharedArray = com.google.common.collect.c_2.h;
   }

   @Override
   public MapView asMap() {
      return this.getMap();
   }

   public MapView getMap() {
      return this.map;
   }
}
