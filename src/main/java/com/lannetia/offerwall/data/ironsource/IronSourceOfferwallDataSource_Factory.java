/*
 * Dagger factory that builds the offerwall data source from a FragmentActivity provider. get() and
 * provideInstance resolve the activity and construct a new data source on each call. create()
 * stores the provider, while newIronSourceOfferwallDataSource takes an activity directly.
 */
package com.lannetia.offerwall.data.ironsource;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IronSourceOfferwallDataSource_Factory implements Factory<IronSourceOfferwallDataSource> {
    private final Provider<FragmentActivity> activityProvider;

    public IronSourceOfferwallDataSource_Factory(
        Provider<FragmentActivity> activityProvider
    ) {
        this.activityProvider = activityProvider;
    }

    @Override
    public IronSourceOfferwallDataSource get() {
        return provideInstance(activityProvider);
    }

    public static IronSourceOfferwallDataSource provideInstance(
        Provider<FragmentActivity> activityProvider
    ) {
        // The activity is fetched at call time, so each data source is tied to the activity the
        // provider returns when get() runs.
        return new IronSourceOfferwallDataSource(activityProvider.get());
    }

    public static IronSourceOfferwallDataSource_Factory create(
        Provider<FragmentActivity> activityProvider
    ) {
        return new IronSourceOfferwallDataSource_Factory(activityProvider);
    }

    public static IronSourceOfferwallDataSource newIronSourceOfferwallDataSource(
        FragmentActivity activity
    ) {
        return new IronSourceOfferwallDataSource(activity);
    }
}
