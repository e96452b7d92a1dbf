/*
 * Compile-only stand-in for Firebase In-App Messaging (not served): the display callbacks that record a dismissal.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

import inappmodel.DismissType;

public interface j4_2 {
    void f(DismissType type);
}
