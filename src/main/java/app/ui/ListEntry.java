/*
 * Base class for list rows that report a view type; CategoryEntry instances are selectable.
 */
package app.ui;

public abstract class ListEntry {
   public abstract int getViewType();

   public boolean isSelectable() {
      return this instanceof CategoryEntry;
   }
}
