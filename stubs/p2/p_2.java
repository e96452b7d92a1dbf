/*
 * Compile-only stand-in for an androidx.webkit internal (webkit is not served): the start-up result.
 * Only library-internal code that nothing in the app starts uses it.
 */
package p2;

import java.util.List;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public class p_2 {
    public p_2(List blocking, List async, WebViewStartUpResultBoundaryInterface boundary) {
    }
}
