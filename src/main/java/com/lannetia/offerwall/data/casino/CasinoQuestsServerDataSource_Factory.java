/*
 * Dagger factory that builds CasinoQuestsServerDataSource around an IServerDataSource. create()
 * stores the provider, and get() and provideInstance resolve it and construct a new data source on
 * each call. newCasinoQuestsServerDataSource wraps an instance the caller already has.
 */
package com.lannetia.offerwall.data.casino;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class CasinoQuestsServerDataSource_Factory implements Factory<CasinoQuestsServerDataSource> {
    private final Provider<IServerDataSource> serverDataSourceProvider;

    public CasinoQuestsServerDataSource_Factory(
        Provider<IServerDataSource> serverDataSourceProvider
    ) {
        this.serverDataSourceProvider = serverDataSourceProvider;
    }

    @Override
    public CasinoQuestsServerDataSource get() {
        return provideInstance(serverDataSourceProvider);
    }

    public static CasinoQuestsServerDataSource provideInstance(
        Provider<IServerDataSource> serverDataSourceProvider
    ) {
        // The provider is resolved only here, so each data source gets whatever IServerDataSource
        // the provider supplies at that moment.
        return new CasinoQuestsServerDataSource(
            serverDataSourceProvider.get()
        );
    }

    public static CasinoQuestsServerDataSource_Factory create(
        Provider<IServerDataSource> serverDataSourceProvider
    ) {
        return new CasinoQuestsServerDataSource_Factory(serverDataSourceProvider);
    }

    public static CasinoQuestsServerDataSource newCasinoQuestsServerDataSource(
        IServerDataSource serverDataSource
    ) {
        return new CasinoQuestsServerDataSource(serverDataSource);
    }
}
