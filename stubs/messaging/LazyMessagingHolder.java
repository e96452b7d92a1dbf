/*
 * Compile-only stand-in for a Firebase deferred holder for the in-app messaging instance.
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import java.util.HashSet;
import java.util.Set;

public class LazyMessagingHolder {
    public static final Object UNSET = new Object();
    public Object instance = UNSET;
    public Set pendingListeners = new HashSet();
}
