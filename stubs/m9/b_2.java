/*
 * Compile-only stand-in for the Firebase analytics connector's internals as Firebase In-App Messaging uses them: its shared name list.
 * Only library-internal code that nothing in the app starts uses it.
 */
package m9;

import com.google.common.collect.ImmutableList;

public final class b_2 {
    public static final ImmutableList a = ImmutableList.of();
}
