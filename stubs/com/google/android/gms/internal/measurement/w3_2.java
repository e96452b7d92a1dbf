/*
 * Compile-only stand-in for a measurement SDK internal audience config.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.google.android.gms.internal.measurement;

public class w3_2 {
}
