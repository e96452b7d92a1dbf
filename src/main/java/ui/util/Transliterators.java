/*
 * Holds one Transliterator, obtained from h0_2.g() during class initialisation and shared by all
 * callers.
 */
package ui.util;

import android.icu.text.Transliterator;

import androidx.lifecycle.h0_2;

public abstract class Transliterators {
   public static final Transliterator transliterator;

   static {
      transliterator = h0_2.g();
   }
}
