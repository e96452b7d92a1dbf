/*
 * Holds one Transliterator (simplified to traditional Chinese), obtained during class initialisation and shared by all
 * callers.
 */
package ui.util;

import android.icu.text.Transliterator;


public abstract class Transliterators {
   public static final Transliterator transliterator;

   static {
      transliterator = Transliterator.getInstance("Simplified-Traditional");
   }
}
