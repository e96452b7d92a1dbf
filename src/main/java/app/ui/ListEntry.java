/*
 * Base class for list rows that report a view type; ViewTypeEntry instances count as sections.
 */
package app.ui;

public abstract class ListEntry {
   public abstract int getViewType();

   public boolean isSection() {
      return this instanceof ViewTypeEntry;
   }
}
