/*
 * Holds one mutable boolean, false until set.
 */
package app.ui;

public final class Flag {
    public boolean enabled;
}
