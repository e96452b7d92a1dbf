/*
 * Compile-only stand-in for Glide.
 * Only library-internal code that nothing in the app starts uses it.
 */
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public final Retriever f = new Retriever();

    public static b_2 b(Context context) {
        return INSTANCE;
    }

    public static final class Retriever {
        public h_2 b(Context context) {
            return new h_2();
        }
    }
}
