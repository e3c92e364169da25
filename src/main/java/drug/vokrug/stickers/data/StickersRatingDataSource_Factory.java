/*
 * Builds StickersRatingDataSource objects for Dagger from an IDBWrapper provider. The factory
 * keeps the provider and asks it again on each get, so each call creates a new data source around
 * whatever wrapper the provider returns then. newStickersRatingDataSource takes a wrapper directly
 * for callers that already hold one.
 */
package drug.vokrug.stickers.data;

import dagger.internal.Factory;

import drug.vokrug.dbwrapper.IDBWrapper;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StickersRatingDataSource_Factory implements Factory<StickersRatingDataSource> {

  private final Provider<IDBWrapper> dbWrapperProvider;

  public StickersRatingDataSource_Factory(Provider<IDBWrapper> dbWrapperProvider) {
    this.dbWrapperProvider = dbWrapperProvider;
  }

  @Override
  public StickersRatingDataSource get() {
    return provideInstance(dbWrapperProvider);
  }

  public static StickersRatingDataSource provideInstance(Provider<IDBWrapper> dbWrapperProvider) {
    // The wrapper is resolved only here, at construction time, not when the factory is created.
    return new StickersRatingDataSource(dbWrapperProvider.get());
  }

  public static StickersRatingDataSource_Factory create(Provider<IDBWrapper> dbWrapperProvider) {
    return new StickersRatingDataSource_Factory(dbWrapperProvider);
  }

  public static StickersRatingDataSource newStickersRatingDataSource(IDBWrapper mDBWrapper) {
    return new StickersRatingDataSource(mDBWrapper);
  }
}
