/*
 * Supplies Dagger with the StreamPaidDao. Each get() takes one StreamsDataBase from dbProvider,
 * passes it to the module's provideStreamPaidDao and returns the result. create() only stores the
 * module and provider for later get() calls. The static provideInstance and
 * proxyProvideStreamPaidDao run the same two steps without a factory instance.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamPaidDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamPaidDaoFactory implements Factory<StreamPaidDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamPaidDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamPaidDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamPaidDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return proxyProvideStreamPaidDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamPaidDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamPaidDaoFactory(module, dbProvider);
  }

  public static StreamPaidDao proxyProvideStreamPaidDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when the
    // module returns null. A null DAO therefore fails here rather than at the place it is
    // injected.
    return Preconditions.checkNotNull(
        instance.provideStreamPaidDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
