/*
 * Dagger factory that builds ZoneQuizUseCases on top of an IZoneQuizRepository. get routes through
 * provideInstance, which resolves the repository provider on each call before constructing the use
 * cases.
 */
package drug.vokrug.zone.quiz.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZoneQuizUseCases_Factory implements Factory<ZoneQuizUseCases> {
  private final Provider<IZoneQuizRepository> zoneQuizRepositoryProvider;

  public ZoneQuizUseCases_Factory(Provider<IZoneQuizRepository> zoneQuizRepositoryProvider) {
    this.zoneQuizRepositoryProvider = zoneQuizRepositoryProvider;
  }

  @Override
  public ZoneQuizUseCases get() {
    return provideInstance(zoneQuizRepositoryProvider);
  }

  public static ZoneQuizUseCases provideInstance(
      Provider<IZoneQuizRepository> zoneQuizRepositoryProvider) {
    return new ZoneQuizUseCases(zoneQuizRepositoryProvider.get());
  }

  public static ZoneQuizUseCases_Factory create(
      Provider<IZoneQuizRepository> zoneQuizRepositoryProvider) {
    return new ZoneQuizUseCases_Factory(zoneQuizRepositoryProvider);
  }

  /**
   * Builds the use cases from a repository the caller supplies, without touching any provider.
   */
  public static ZoneQuizUseCases newZoneQuizUseCases(IZoneQuizRepository zoneQuizRepository) {
    return new ZoneQuizUseCases(zoneQuizRepository);
  }
}
