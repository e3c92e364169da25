/*
 * Dagger factory that builds OfferwallRepositoryImpl from a provider of prefs use cases. get() and
 * provideInstance resolve the provider on each call and construct a new repository every time.
 * create only stores the provider without resolving it, while newOfferwallRepositoryImpl skips
 * providers and takes a ready dependency.
 */
package com.lannetia.offerwall.data;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;

import javax.inject.Provider;

public final class OfferwallRepositoryImpl_Factory implements Factory<OfferwallRepositoryImpl> {
    private final Provider<IPrefsUseCases> prefsDataSourceProvider;

    public OfferwallRepositoryImpl_Factory(
        Provider<IPrefsUseCases> prefsDataSourceProvider
    ) {
        this.prefsDataSourceProvider = prefsDataSourceProvider;
    }

    @Override
    public OfferwallRepositoryImpl get() {
        return provideInstance(prefsDataSourceProvider);
    }

    public static OfferwallRepositoryImpl provideInstance(
        Provider<IPrefsUseCases> prefsDataSourceProvider
    ) {
        // The provider is read here rather than in the constructor, so the dependency is fetched
        // only when a repository is requested.
        return new OfferwallRepositoryImpl(
            prefsDataSourceProvider.get()
        );
    }

    public static OfferwallRepositoryImpl_Factory create(
        Provider<IPrefsUseCases> prefsDataSourceProvider
    ) {
        return new OfferwallRepositoryImpl_Factory(prefsDataSourceProvider);
    }

    public static OfferwallRepositoryImpl newOfferwallRepositoryImpl(
        IPrefsUseCases prefsDataSource
    ) {
        return new OfferwallRepositoryImpl(prefsDataSource);
    }
}
