/*
 * Compile-only stand-in for Glide's RequestManager (Glide is not served).
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.bumptech.glide;

public class h_2 {
}
