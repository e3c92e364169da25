/*
 * Supplies the StreamAuthDao by taking a StreamsDataBase from its provider and asking
 * StreamsDbModule.provideStreamAuthDao for the DAO. The database is requested on every get(), and
 * this factory caches nothing, so whether the same database object comes back depends on that
 * provider.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamAuthDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamAuthDaoFactory implements Factory<StreamAuthDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamAuthDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamAuthDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamAuthDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return proxyProvideStreamAuthDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamAuthDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamAuthDaoFactory(module, dbProvider);
  }

  public static StreamAuthDao proxyProvideStreamAuthDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // A null DAO from the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideStreamAuthDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
