/*
 * Provides IZoneQuizDataSource: on each request a ZoneQuizServerDataSource is taken from
 * zoneQuizServerDataSourceProvider, NetworkModule.provideIZoneQuizDataSource returns the interface
 * value for it, and Dagger's Preconditions check turns a null result into a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;
import javax.inject.Provider;

public final class NetworkModule_ProvideIZoneQuizDataSourceFactory implements Factory<IZoneQuizDataSource> {
  private final NetworkModule module;

  /**
   * Resolved lazily, not in the constructor, so building this factory does not obtain the quiz
   * data source.
   */
  private final Provider<ZoneQuizServerDataSource> zoneQuizServerDataSourceProvider;

  public NetworkModule_ProvideIZoneQuizDataSourceFactory(NetworkModule module, Provider<ZoneQuizServerDataSource> zoneQuizServerDataSourceProvider) {
    this.module = module;
    this.zoneQuizServerDataSourceProvider = zoneQuizServerDataSourceProvider;
  }

  @Override
  public IZoneQuizDataSource get() {
    // All logic lives in the static methods, letting callers without a factory instance reach the
    // same result.
    return provideInstance(module, zoneQuizServerDataSourceProvider);
  }

  public static IZoneQuizDataSource provideInstance(NetworkModule module, Provider<ZoneQuizServerDataSource> zoneQuizServerDataSourceProvider) {
    return proxyProvideIZoneQuizDataSource(module, zoneQuizServerDataSourceProvider.get());
  }

  public static NetworkModule_ProvideIZoneQuizDataSourceFactory create(NetworkModule module, Provider<ZoneQuizServerDataSource> zoneQuizServerDataSourceProvider) {
    return new NetworkModule_ProvideIZoneQuizDataSourceFactory(module, zoneQuizServerDataSourceProvider);
  }

  public static IZoneQuizDataSource proxyProvideIZoneQuizDataSource(NetworkModule instance, ZoneQuizServerDataSource zoneQuizServerDataSource) {
    // The message is fixed; a null return is always treated as a failure, never passed on.
    return Preconditions.checkNotNull(
        instance.provideIZoneQuizDataSource(zoneQuizServerDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
