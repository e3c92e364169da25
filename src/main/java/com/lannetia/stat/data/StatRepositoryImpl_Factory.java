/*
 * Produces StatRepositoryImpl objects over one IStatDataSource. get() resolves the data-source
 * provider through provideInstance and constructs a new repository on each call; create wraps a
 * provider, and newStatRepositoryImpl takes a data source directly.
 */
package com.lannetia.stat.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatRepositoryImpl_Factory implements Factory<StatRepositoryImpl> {
  private final Provider<IStatDataSource> dataSourceProvider;

  public StatRepositoryImpl_Factory(Provider<IStatDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public StatRepositoryImpl get() {
    return provideInstance(dataSourceProvider);
  }

  public static StatRepositoryImpl provideInstance(Provider<IStatDataSource> dataSourceProvider) {
    // The data source is resolved here, when a repository is built, not when the factory is
    // created.
    return new StatRepositoryImpl(dataSourceProvider.get());
  }

  public static StatRepositoryImpl_Factory create(Provider<IStatDataSource> dataSourceProvider) {
    return new StatRepositoryImpl_Factory(dataSourceProvider);
  }

  public static StatRepositoryImpl newStatRepositoryImpl(IStatDataSource dataSource) {
    return new StatRepositoryImpl(dataSource);
  }
}
