/*
 * Hands out the StreamPaidRatingDao through Dagger's Factory interface. A get() call reads the
 * database from dbProvider at that moment, not at construction, and gives it to
 * StreamsDbModule.provideStreamPaidRatingDao. provideInstance and the proxy method expose those
 * steps as static calls.
 */
package drug.vokrug.video.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamPaidRatingDao;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamPaidRatingDaoFactory
    implements Factory<StreamPaidRatingDao> {
  private final StreamsDbModule module;

  private final Provider<StreamsDataBase> dbProvider;

  public StreamsDbModule_ProvideStreamPaidRatingDaoFactory(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamPaidRatingDao get() {
    return provideInstance(module, dbProvider);
  }

  public static StreamPaidRatingDao provideInstance(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return proxyProvideStreamPaidRatingDao(module, dbProvider.get());
  }

  public static StreamsDbModule_ProvideStreamPaidRatingDaoFactory create(
      StreamsDbModule module, Provider<StreamsDataBase> dbProvider) {
    return new StreamsDbModule_ProvideStreamPaidRatingDaoFactory(module, dbProvider);
  }

  public static StreamPaidRatingDao proxyProvideStreamPaidRatingDao(
      StreamsDbModule instance, StreamsDataBase db) {
    // A null result from the module method becomes a NullPointerException with the message below
    // instead of being returned to the injection site.
    return Preconditions.checkNotNull(
        instance.provideStreamPaidRatingDao(db),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
