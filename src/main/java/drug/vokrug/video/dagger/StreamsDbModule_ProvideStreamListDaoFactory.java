/*
 * Supplies the StreamsListDao through StreamsDbModule.provideStreamListDao, which receives a
 * StreamsDataBase taken from the provider on every get(). No DAO is cached in this factory.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamsDataBase;
import drug.vokrug.video.data.local.StreamsListDao;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamListDaoFactory implements Factory<StreamsListDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamListDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamsListDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamsListDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return proxyProvideStreamListDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamListDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    // Wraps the module and provider without touching the database, so obtaining the factory has no
    // database side effect.
    return new StreamsDbModule_ProvideStreamListDaoFactory(module, dbProvider);
  }

  public static StreamsListDao proxyProvideStreamListDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // A null from provideStreamListDao is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideStreamListDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
