/*
 * Compile-only stand-in for GeneratedMessageLite.Builder as the in-app messaging protos' builders use it (copyOnWrite, instance, defaultInstance and mergeFromInstance are not public in the real class).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.protobuf;

public class x_2 {
    public Object a;
    public Object b;

    public void c() {
    }

    public Object a() {
        return b;
    }

    public static void d(Object target, Object source) {
    }
}
