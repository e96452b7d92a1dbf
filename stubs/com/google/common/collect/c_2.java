/*
 * Compile-only stand-in for a Guava collect internal holding the shared empty array (private in
 * the real library). Only library-internal code that nothing in the app starts uses it.
 */
package com.google.common.collect;

public final class c_2 {
    public static final Object[] h = new Object[0];
}
