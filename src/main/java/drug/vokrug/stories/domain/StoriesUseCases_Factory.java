/*
 * Builds StoriesUseCases instances for Dagger. It takes a repository, a resource loader and config
 * use cases from three providers and passes them, in that order, to the constructor. get()
 * delegates to the static provideInstance, so every call resolves all three providers afresh and
 * returns a new object, because the factory keeps no instance of its own. create() wraps the
 * providers in a factory for the component, while newStoriesUseCases skips providers and takes
 * dependencies that are already built.
 */
package drug.vokrug.stories.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;

import javax.inject.Provider;

public final class StoriesUseCases_Factory implements Factory<StoriesUseCases> {
  private final Provider<IStoriesRepository> storiesRepositoryProvider;

  private final Provider<IResourceLoaderUseCases> resourceLoaderProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public StoriesUseCases_Factory(Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.storiesRepositoryProvider = storiesRepositoryProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public StoriesUseCases get() {
    // Nothing is cached here, so two calls to get() yield two distinct StoriesUseCases objects.
    return provideInstance(storiesRepositoryProvider, resourceLoaderProvider, configUseCasesProvider);
  }

  public static StoriesUseCases provideInstance(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // The providers are resolved in argument order: repository, then loader, then config. If any
    // provider throws, no instance is built.
    return new StoriesUseCases(storiesRepositoryProvider.get(), resourceLoaderProvider.get(), configUseCasesProvider.get());
  }

  public static StoriesUseCases_Factory create(
      Provider<IStoriesRepository> storiesRepositoryProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StoriesUseCases_Factory(storiesRepositoryProvider, resourceLoaderProvider, configUseCasesProvider);
  }

  public static StoriesUseCases newStoriesUseCases(IStoriesRepository storiesRepository,
      IResourceLoaderUseCases resourceLoaderUseCases, IConfigUseCases configUseCases) {
    return new StoriesUseCases(storiesRepository, resourceLoaderUseCases, configUseCases);
  }
}
