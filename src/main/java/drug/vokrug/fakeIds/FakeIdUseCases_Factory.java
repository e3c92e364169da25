/*
 * Dagger factory that builds FakeIdUseCases around a FakeIdDataSource obtained from a provider.
 */
package drug.vokrug.fakeIds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FakeIdUseCases_Factory implements Factory<FakeIdUseCases> {
  private final Provider<FakeIdDataSource> dataSourceProvider;

  public FakeIdUseCases_Factory(Provider<FakeIdDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FakeIdUseCases get() {
    return provideInstance(dataSourceProvider);
  }

  public static FakeIdUseCases provideInstance(Provider<FakeIdDataSource> dataSourceProvider) {
    // The data source is fetched at build time rather than when the factory is created, so each
    // get() sees whatever the provider returns at that moment.
    return new FakeIdUseCases(dataSourceProvider.get());
  }

  public static FakeIdUseCases_Factory create(Provider<FakeIdDataSource> dataSourceProvider) {
    return new FakeIdUseCases_Factory(dataSourceProvider);
  }

  public static FakeIdUseCases newFakeIdUseCases(FakeIdDataSource dataSource) {
    return new FakeIdUseCases(dataSource);
  }
}
