/*
 * Compile-only stand-in for a Firebase In-App Messaging merged callback (trigger emitter, transport transformer).
 * Only library-internal code that nothing in the app starts uses it.
 */
package messaging;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class MessagingCallbacks implements FlowableOnSubscribe {
    public MessagingCallbacks(int kind) {
    }

    public MessagingCallbacks(Object holder) {
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
    }
}
