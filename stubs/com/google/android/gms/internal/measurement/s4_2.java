/*
 * Compile-only stand-in for a measurement/Firebase internal two-field holder.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

public class s4_2 {
    public Object b;
    public Object c;
}
