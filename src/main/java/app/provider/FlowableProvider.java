/*
 * For id 0, builds a shared event stream driven by MessagingCallbacks over the EventHub; any other
 * id returns the hub's existing EventSource.
 */
package app.provider;

import consumers.TaggedConsumer;

import io.reactivex.flowables.ConnectableFlowable;

import inject.Provider;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import messaging.EventSource;
import messaging.MessagingCallbacks;

import streams.EventHub;

public final class FlowableProvider implements Provider {
    public final int switchingId;
    public final EventHub holder;
    public FlowableProvider(EventHub holder, int switchingId) {
        this.switchingId = switchingId;
        this.holder = holder;
    }
    @Override
    public final Object get() {
        switch (switchingId) {
            case 0: {
                // BUFFER keeps every event when subscribers lag behind, and publish() lets all
                // subscribers share one upstream.
                ConnectableFlowable flowable = Flowable.create(new MessagingCallbacks(holder), BackpressureStrategy.BUFFER).publish();
                // Connecting here starts the upstream before anyone subscribes, and every call for
                // id 0 creates and connects a separate stream.
                flowable.connect(new TaggedConsumer(10));
                return flowable;
            }
            default: {
                return (EventSource) holder.eventSource;
            }
        }
    }
}
