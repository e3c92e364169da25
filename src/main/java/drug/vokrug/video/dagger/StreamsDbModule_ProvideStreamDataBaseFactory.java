/*
 * Supplies the StreamsDataBase type that the DAO factories in this package consume. It does so by
 * passing an Android Context from its provider to StreamsDbModule.provideStreamDataBase.
 */
package drug.vokrug.video.dagger;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.video.data.local.StreamsDataBase;
import javax.inject.Provider;

public final class StreamsDbModule_ProvideStreamDataBaseFactory
    implements Factory<StreamsDataBase> {
  private final StreamsDbModule module;

  private final Provider<Context> contextProvider;

  public StreamsDbModule_ProvideStreamDataBaseFactory(
      StreamsDbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamsDataBase get() {
    return provideInstance(module, contextProvider);
  }

  public static StreamsDataBase provideInstance(
      StreamsDbModule module, Provider<Context> contextProvider) {
    // Each get() asks for a Context and calls the module again, and this factory keeps no database
    // between calls.
    return proxyProvideStreamDataBase(module, contextProvider.get());
  }

  public static StreamsDbModule_ProvideStreamDataBaseFactory create(
      StreamsDbModule module, Provider<Context> contextProvider) {
    return new StreamsDbModule_ProvideStreamDataBaseFactory(module, contextProvider);
  }

  public static StreamsDataBase proxyProvideStreamDataBase(
      StreamsDbModule instance, Context context) {
    // A null database from the module becomes a NullPointerException with this message, so no DAO
    // factory receives a null database from here.
    return Preconditions.checkNotNull(
        instance.provideStreamDataBase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
