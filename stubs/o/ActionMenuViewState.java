/*
 * Compile-only stand-in for appcompat's private menu state (served, but with no public equivalent): an ActionMenuView's item-click listener (A) and menu-builder callback (v).
 * Only library-internal code that nothing in the app starts uses it.
 */
package o;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuViewState {
    public Object A;
    public MenuBuilder.Callback v;
}
