/*
 * Dagger factory that builds the offerwall repository on top of the matching data source. get()
 * and provideInstance resolve the data source provider and wrap the result in a new repository on
 * each call. create() only stores the provider, while newIronSourceOfferwallRepository takes a
 * built data source.
 */
package com.lannetia.offerwall.data.ironsource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IronSourceOfferwallRepository_Factory implements Factory<IronSourceOfferwallRepository> {
    private final Provider<IronSourceOfferwallDataSource> dataSourceProvider;

    public IronSourceOfferwallRepository_Factory(
        Provider<IronSourceOfferwallDataSource> dataSourceProvider
    ) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public IronSourceOfferwallRepository get() {
        return provideInstance(dataSourceProvider);
    }

    public static IronSourceOfferwallRepository provideInstance(
        Provider<IronSourceOfferwallDataSource> dataSourceProvider
    ) {
        // Every get() resolves the provider again, so repositories share a data source only if
        // that provider returns the same instance.
        return new IronSourceOfferwallRepository(dataSourceProvider.get());
    }

    public static IronSourceOfferwallRepository_Factory create(
        Provider<IronSourceOfferwallDataSource> dataSourceProvider
    ) {
        return new IronSourceOfferwallRepository_Factory(dataSourceProvider);
    }

    public static IronSourceOfferwallRepository newIronSourceOfferwallRepository(
        IronSourceOfferwallDataSource dataSource
    ) {
        return new IronSourceOfferwallRepository(dataSource);
    }
}
