/*
 * Supplies the StreamChatDao. get() resolves the StreamsDataBase provider and passes the database
 * to StreamsDbModule.provideStreamChatDao, repeating both steps on every call.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamChatDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamChatDaoFactory implements Factory<StreamChatDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamChatDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamChatDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamChatDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    // The database is requested only here and not when the factory is created, so creating the
    // factory does not touch the database.
    return proxyProvideStreamChatDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamChatDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamChatDaoFactory(module, dbProvider);
  }

  public static StreamChatDao proxyProvideStreamChatDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // The module's result is checked for null, and a NullPointerException with this message is
    // thrown instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideStreamChatDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
