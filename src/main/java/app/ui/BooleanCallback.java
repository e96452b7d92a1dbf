/*
 * Single-method callback that hands one boolean value to its implementer.
 */
package app.ui;

public interface BooleanCallback {
    void onValueChanged(boolean newValue);
}
