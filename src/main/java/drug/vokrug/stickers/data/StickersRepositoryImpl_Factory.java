/*
 * Creates StickersRepositoryImpl for Dagger from three dependencies: a server data source, a
 * rating data source and the config use cases. The factory only stores the providers. Each get
 * resolves all three and passes them to a new repository, so nothing is cached between calls. The
 * static create and newStickersRepositoryImpl methods give the same result with or without
 * providers.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StickersRepositoryImpl_Factory implements Factory<StickersRepositoryImpl> {

  private final Provider<StickersServerDataSource> serverDataSourceProvider;

  private final Provider<StickersRatingDataSource> stickersRatingDataSourceProvider;

  private final Provider<IConfigUseCases> configRepProvider;

  /**
   * The providers are stored untouched, so building the factory does not yet create any
   * dependency.
   */
  public StickersRepositoryImpl_Factory(Provider<StickersServerDataSource> serverDataSourceProvider,
      Provider<StickersRatingDataSource> stickersRatingDataSourceProvider,
      Provider<IConfigUseCases> configRepProvider) {
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.stickersRatingDataSourceProvider = stickersRatingDataSourceProvider;
    this.configRepProvider = configRepProvider;
  }

  @Override
  public StickersRepositoryImpl get() {
    return provideInstance(
        serverDataSourceProvider, stickersRatingDataSourceProvider, configRepProvider);
  }

  public static StickersRepositoryImpl provideInstance(
      Provider<StickersServerDataSource> serverDataSourceProvider,
      Provider<StickersRatingDataSource> stickersRatingDataSourceProvider,
      Provider<IConfigUseCases> configRepProvider) {
    // The providers are resolved in constructor order: server source, then rating source, then
    // config. Any of them can build its own graph on get, so the repository's dependencies are
    // created only when it is requested.
    return new StickersRepositoryImpl(
        serverDataSourceProvider.get(),
        stickersRatingDataSourceProvider.get(),
        configRepProvider.get());
  }

  /**
   * Each call returns a new factory because this one holds per-provider state, unlike the
   * stateless singleton factories.
   */
  public static StickersRepositoryImpl_Factory create(
      Provider<StickersServerDataSource> serverDataSourceProvider,
      Provider<StickersRatingDataSource> stickersRatingDataSourceProvider,
      Provider<IConfigUseCases> configRepProvider) {
    return new StickersRepositoryImpl_Factory(
        serverDataSourceProvider, stickersRatingDataSourceProvider, configRepProvider);
  }

  /**
   * Skips Dagger entirely and passes already-built objects straight to the constructor, which
   * suits callers or tests that hold them.
   */
  public static StickersRepositoryImpl newStickersRepositoryImpl(
      StickersServerDataSource serverDataSource,
      StickersRatingDataSource stickersRatingDataSource, IConfigUseCases configRep) {
    return new StickersRepositoryImpl(serverDataSource, stickersRatingDataSource, configRep);
  }
}
