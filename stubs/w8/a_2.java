/*
 * Compile-only stand-in for a Tink internal holding a shared converter.
 * Only library-internal code that nothing in the app starts uses it.
 */
package w8;

import app.dispatch.Dispatcher;

public class a_2 {
    public static Dispatcher c;
}
