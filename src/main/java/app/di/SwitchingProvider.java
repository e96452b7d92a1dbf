/*
 * get() uses id to choose what to provide and reads it from the untyped dependency, whose class
 * must match the branch. Id 0 needs an ApplicationModule, id 1 an ApplicationProvider, and every
 * other id a FragmentHost. Each result passes Dagger's null check, so a null value throws instead
 * of being returned.
 */
package app.di;

import android.app.Application;

import dagger.internal.Preconditions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import component.AppComponent;

import host.FragmentHost;

import inject.InstanceProvider;

import module.ApplicationProvider;

import service.AppService;

public final class SwitchingProvider implements InstanceProvider {
    public final int id;
    public final Object dependency;

    public SwitchingProvider(int i, Object obj) {
        this.id = i;
        this.dependency = obj;
    }

    @Override
    public final Object get() {
        int i = this.id;
        if (i == 0) {
            Application application = ((ApplicationModule) this.dependency).application;
            Preconditions.checkNotNullFromProvides(application);
            return application;
        } else if (i != 1) {
            AppService service = (AppService) ((FragmentHost) this.dependency).target;
            Preconditions.checkNotNullFromProvides(service);
            return service;
        } else {
            Application application = (Application) ((ApplicationProvider) this.dependency).get();
            // Fetches the Application through the provider on each call and asks Glide for a
            // RequestManager scoped to that application context.
            RequestManager requestManager = Glide.get(application).getRequestManagerRetriever().get(application);
            Preconditions.checkNotNullFromProvides(requestManager);
            return requestManager;
        }
    }

    /**
     * Always selects id 1, so applicationProvider feeds the Glide branch.
     */
    public SwitchingProvider(AppComponent component, ApplicationProvider applicationProvider) {
        this.id = 1;
        this.dependency = applicationProvider;
    }
}
