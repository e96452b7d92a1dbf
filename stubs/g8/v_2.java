/*
 * Compile-only stand-in for Material Components' package-private text-field end-icon delegates (the password-toggle delegate).
 * Only library-internal code that nothing in the app starts uses it.
 */
package g8;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    public void p() {
    }
}
