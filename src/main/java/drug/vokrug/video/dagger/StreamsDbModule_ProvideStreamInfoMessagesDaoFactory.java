/*
 * Supplies the StreamInfoMessagesDao by passing a StreamsDataBase from its provider to
 * StreamsDbModule.provideStreamInfoMessagesDao each time get() runs. The module and provider are
 * set once and never change.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamInfoMessagesDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamInfoMessagesDaoFactory
    implements Factory<StreamInfoMessagesDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamInfoMessagesDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamInfoMessagesDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamInfoMessagesDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    // If dbProvider.get() throws, the exception propagates out of get() before the module is
    // called.
    return proxyProvideStreamInfoMessagesDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamInfoMessagesDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamInfoMessagesDaoFactory(module, dbProvider);
  }

  public static StreamInfoMessagesDao proxyProvideStreamInfoMessagesDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // The null check turns a null DAO into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideStreamInfoMessagesDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
