/*
 * Builds StoriesRepository instances for Dagger, each from an IStoriesDataSource taken from the
 * held provider. Nothing is cached, so every get() creates a new repository.
 */
package drug.vokrug.stories.data;

import dagger.internal.Factory;

import drug.vokrug.stories.data.server.IStoriesDataSource;

import javax.inject.Provider;

public final class StoriesRepository_Factory implements Factory<StoriesRepository> {
    /**
     * The constructor only stores this provider. It is first read on each get() or provideInstance
     * call.
     */
    private final Provider<IStoriesDataSource> serverDataSourceProvider;

    public StoriesRepository_Factory(Provider<IStoriesDataSource> serverDataSourceProvider) {
        this.serverDataSourceProvider = serverDataSourceProvider;
    }

    @Override
    public StoriesRepository get() {
        return provideInstance(serverDataSourceProvider);
    }

    public static StoriesRepository provideInstance(Provider<IStoriesDataSource> serverDataSourceProvider) {
        return new StoriesRepository(serverDataSourceProvider.get());
    }

    public static StoriesRepository_Factory create(Provider<IStoriesDataSource> serverDataSourceProvider) {
        return new StoriesRepository_Factory(serverDataSourceProvider);
    }

    /**
     * Builds the repository directly from a data source already in hand, skipping the provider.
     */
    public static StoriesRepository newStoriesRepository(IStoriesDataSource serverDataSource) {
        return new StoriesRepository(serverDataSource);
    }
}
