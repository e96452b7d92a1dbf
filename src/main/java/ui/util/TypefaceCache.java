/*
 * Loads asset fonts by name and keeps up to 24 of them in a shared LruCache keyed by the font's
 * file name.
 */
package ui.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

public abstract class TypefaceCache {
   public static final LruCache typefaceCache = new LruCache(24);

   // Loads a font from the assets, caching it; returns null when it cannot be created.
   public static Typeface loadTypeface(Context context, String name) {
      // Appends the extension when it is missing, so "kai" and "kai.ttf" share one cache key.
      if (!name.endsWith(".ttf")) {
         StringBuilder builder = new StringBuilder();
         builder.append(name);
         builder.append(".ttf");
         name = builder.toString();
      }

      LruCache cache = typefaceCache;
      Typeface typeface = (Typeface)cache.get(name);
      if (typeface != null) {
         return typeface;
      } else {
         try {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), name);
            cache.put(name, typeface);
            return typeface;
         } catch (RuntimeException e) {
            return null;
         }
      }
   }
}
