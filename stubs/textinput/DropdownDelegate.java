/*
 * Compile-only stand-in for Material's package-private text-field end-icon delegates (the dropdown-menu delegate).
 * Only library-internal code that nothing in the app starts uses it.
 */
package textinput;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean dropdownShowing;

    public void setEndIconChecked(boolean checked) {
    }
}
