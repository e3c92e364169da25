/*
 * Builds StoriesDataSource instances for Dagger, each wrapping an IServerDataSource taken from the
 * held provider. Nothing is cached, so every get() returns a new object.
 */
package drug.vokrug.stories.data.server;

import dagger.internal.Factory;

import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class StoriesDataSource_Factory implements Factory<StoriesDataSource> {
    /**
     * The constructor only stores this provider. It is first read when get() or provideInstance
     * runs.
     */
    private final Provider<IServerDataSource> serverDataSourceProvider;

    public StoriesDataSource_Factory(Provider<IServerDataSource> serverDataSourceProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
    }

    @Override
    public StoriesDataSource get() {
        return provideInstance(serverDataSourceProvider);
    }

    public static StoriesDataSource provideInstance(Provider<IServerDataSource> serverDataSourceProvider) {
        return new StoriesDataSource(serverDataSourceProvider.get());
    }

    public static StoriesDataSource_Factory create(Provider<IServerDataSource> serverDataSourceProvider) {
        return new StoriesDataSource_Factory(serverDataSourceProvider);
    }

    /**
     * Takes a server data source already in hand, bypassing the provider.
     */
    public static StoriesDataSource newStoriesDataSource(IServerDataSource serverDataSource) {
        return new StoriesDataSource(serverDataSource);
    }
}
