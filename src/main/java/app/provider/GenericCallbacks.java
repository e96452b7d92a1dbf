/*
 * Bundles many small callback interfaces into one stateless object, so a single instance can serve
 * as a no-op consumer, hook and listener, an identity mapper, an always-true predicate, or a
 * factory for stores, loaders and components. Most behaviour does not depend on switchingId. It
 * only decides the text toString reports, so the same object behaves identically wherever it is
 * plugged in.
 */
package app.provider;

import android.media.MediaMetadataRetriever;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.events.Subscriber;

import com.google.firebase.components.ComponentFactory;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import hooks.Hook;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import listeners.Listener;

import loading.Loader;
import loading.LoaderFactory;
import loading.LoaderRegistry;
import loading.RemoteAddress;

import com.google.firebase.components.ComponentContainer;

import retriever.BufferDataSource;
import retriever.RetrieverInitializer;

import store.SizedStore;
import store.Store;
import store.StoreFactory;

import urlloading.StreamLoader;

public final class GenericCallbacks
        implements
                ComponentFactory,
                Consumer,
                Function,
                Predicate,
                LoaderFactory,
                RetrieverInitializer,
                StoreFactory,
                Hook,
                Listener {

    /**
     * Only toString reads this id; every interface method behaves the same whatever its value.
     */
    public final int switchingId;

    public GenericCallbacks(int i) {
        this.switchingId = i;
    }

    @Override
    public void initialize(MediaMetadataRetriever metadataRetriever, Object obj) {
        // The caller must pass a ByteBuffer as obj, otherwise this cast throws ClassCastException
        // before the retriever is touched.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        metadataRetriever.setDataSource(new BufferDataSource(byteBuffer));
    }

    @Override
    public void accept(Object obj) {
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }

    @Override
    public Store call() {
        // A new store is created on each call, so callers never share one.
        return new SizedStore(16);
    }

    @Override
    public void execute() {
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // The result wraps whatever loader the registry returns for the RemoteAddress to
        // InputStream pairing at the moment build is called.
        return new StreamLoader(registry.loaderFor(RemoteAddress.class, InputStream.class));
    }

    @Override
    public void handle(int i, Object obj) {
    }

    @Override
    public Object create(ComponentContainer lookup) {
        // Builds the analytics connector from the app, context and subscriber in the lookup.
        return AnalyticsConnectorImpl.getInstance(lookup.get(FirebaseApp.class), lookup.get(Context.class), lookup.get(Subscriber.class));
    }

    @Override
    public boolean test(Object obj) {
        // Accepts every input, null included, so filtering with this predicate keeps everything.
        return true;
    }

    @Override
    public String toString() {
        // Ids 4 and 5 get readable names; any other id, including 10 from the no-argument
        // constructor, falls back to Object's default text.
        switch (this.switchingId) {
            case 4:
                return "EmptyConsumer";
            case 5:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    public GenericCallbacks() {
        // The no-argument form fixes the id at 10, which toString treats as the default case.
        this.switchingId = 10;
        List list = Collections.EMPTY_LIST;
    }
}
