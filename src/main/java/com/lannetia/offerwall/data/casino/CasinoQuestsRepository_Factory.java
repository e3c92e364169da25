/*
 * Dagger factory that builds CasinoQuestsRepository from a server data source and a local data
 * source. The constructor and create() only store the two providers. get() passes them to
 * provideInstance, which resolves each one per call and builds a new repository every time.
 * newCasinoQuestsRepository skips providers and takes already-built sources, in the same
 * server-then-local order.
 */
package com.lannetia.offerwall.data.casino;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CasinoQuestsRepository_Factory implements Factory<CasinoQuestsRepository> {
    private final Provider<CasinoQuestsServerDataSource> serverDataSourceProvider;
    private final Provider<CasinoQuestsLocalDataSource> localDataSourceProvider;

    public CasinoQuestsRepository_Factory(
        Provider<CasinoQuestsServerDataSource> serverDataSourceProvider,
        Provider<CasinoQuestsLocalDataSource> localDataSourceProvider
    ) {
        this.serverDataSourceProvider = serverDataSourceProvider;
        this.localDataSourceProvider = localDataSourceProvider;
    }

    @Override
    public CasinoQuestsRepository get() {
        // Every get() call yields a new repository, and the providers are resolved again each
        // time. Whether the sources are shared depends on how those providers were bound.
        return provideInstance(serverDataSourceProvider, localDataSourceProvider);
    }

    public static CasinoQuestsRepository provideInstance(
        Provider<CasinoQuestsServerDataSource> serverDataSourceProvider,
        Provider<CasinoQuestsLocalDataSource> localDataSourceProvider
    ) {
        // Java evaluates arguments left to right, so the server source is obtained before the
        // local one. The order must match the repository constructor's parameters.
        return new CasinoQuestsRepository(
            serverDataSourceProvider.get(),
            localDataSourceProvider.get()
        );
    }

    public static CasinoQuestsRepository_Factory create(
        Provider<CasinoQuestsServerDataSource> serverDataSourceProvider,
        Provider<CasinoQuestsLocalDataSource> localDataSourceProvider
    ) {
        return new CasinoQuestsRepository_Factory(serverDataSourceProvider, localDataSourceProvider);
    }

    public static CasinoQuestsRepository newCasinoQuestsRepository(
        CasinoQuestsServerDataSource serverDataSource,
        CasinoQuestsLocalDataSource localDataSource
    ) {
        return new CasinoQuestsRepository(serverDataSource, localDataSource);
    }
}
