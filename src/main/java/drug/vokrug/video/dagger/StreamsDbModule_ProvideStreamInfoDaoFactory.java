/*
 * Supplies the StreamInfoDao. Each get() obtains a StreamsDataBase from the provider and hands it
 * to StreamsDbModule.provideStreamInfoDao, keeping no result between calls.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamInfoDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamInfoDaoFactory implements Factory<StreamInfoDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  /**
   * Only stores the module and provider; the database is not requested until get().
   */
  public StreamsDbModule_ProvideStreamInfoDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamInfoDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamInfoDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return proxyProvideStreamInfoDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamInfoDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamInfoDaoFactory(module, dbProvider);
  }

  public static StreamInfoDao proxyProvideStreamInfoDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // If the module returns null, a NullPointerException with this message is thrown rather than a
    // null DAO being returned.
    return Preconditions.checkNotNull(
        instance.provideStreamInfoDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
