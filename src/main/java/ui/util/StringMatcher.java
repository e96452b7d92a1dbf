/*
 * A Predicate that tests one string field of each candidate against expected, with kind, fixed at
 * construction, choosing the field.
 */
package ui.util;

import com.android.billingclient.api.ProductDetails;

import java.util.function.Predicate;

public final class StringMatcher implements Predicate {
   public final String expected;
   // 0: second entry of a String[], otherwise the product id of a ProductDetails
   public final int kind;

   public StringMatcher(String expected, int kind) {
      this.kind = kind;
      this.expected = expected;
   }

   @Override
   public final boolean test(Object candidate) {
      String actual;
      switch(this.kind) {
      case 0:
         actual = ((String[])candidate)[1];
         // Calls equals on expected, so a null entry gives false; a candidate array shorter than
         // two throws ArrayIndexOutOfBoundsException.
         return this.expected.equals(actual);
      default:
         actual = ((ProductDetails)candidate).getProductId();
         // Calls equals on the product id, so a null id would throw NullPointerException.
         return actual.equals(this.expected);
      }
   }
}
