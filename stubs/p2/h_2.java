/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): a profile.
 * Only library-internal code that nothing in the app starts uses it.
 */
package p2;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;

public class h_2 {
    public h_2(ProfileBoundaryInterface boundary) {
    }
}
