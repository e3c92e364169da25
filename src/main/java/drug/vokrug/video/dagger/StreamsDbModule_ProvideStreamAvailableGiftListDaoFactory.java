/*
 * Supplies the StreamAvailableGiftsDao through StreamsDbModule.provideStreamAvailableGiftListDao.
 * That method receives a StreamsDataBase taken from the provider on each get(), and neither the
 * DAO nor the database is kept between calls.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamAvailableGiftsDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory
    implements Factory<StreamAvailableGiftsDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamAvailableGiftsDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamAvailableGiftsDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    // The database is fetched only here, so constructing the factory or calling create() does not
    // touch it.
    return proxyProvideStreamAvailableGiftListDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamAvailableGiftListDaoFactory(module, dbProvider);
  }

  public static StreamAvailableGiftsDao proxyProvideStreamAvailableGiftListDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // Throws a NullPointerException with this message when the module returns null, so the DAO
    // handed out is never null.
    return Preconditions.checkNotNull(
        instance.provideStreamAvailableGiftListDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
