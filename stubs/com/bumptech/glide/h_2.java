/*
 * Compile-only stand-in for Glide's RequestManager.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.bumptech.glide;

public class h_2 {
}
