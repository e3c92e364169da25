/*
 * Supplies the StreamHosterInfoDao by calling StreamsDbModule.provideStreamHosterInfoDao with a
 * StreamsDataBase resolved from the provider. The module instance is fixed at construction, while
 * the database is fetched again on every get().
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamHosterInfoDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamHosterInfoDaoFactory
    implements Factory<StreamHosterInfoDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamHosterInfoDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamHosterInfoDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamHosterInfoDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    // Nothing is stored after the call, so two get() calls may return the same DAO or different
    // ones, as the module and the database provider decide.
    return proxyProvideStreamHosterInfoDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamHosterInfoDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamHosterInfoDaoFactory(module, dbProvider);
  }

  public static StreamHosterInfoDao proxyProvideStreamHosterInfoDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // A null from the module is refused with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideStreamHosterInfoDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
