/*
 * Produces the ISupportServerDataSource binding: the SupportServerDataSourceImpl from
 * sourceProvider goes to NetworkModule.provideSupportServerDataSource, and the result is returned.
 * Both fields are final and set only in the constructor, so a factory built by create keeps the
 * same module and provider for its whole life.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.data.ISupportServerDataSource;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl;

import javax.inject.Provider;

public final class NetworkModule_ProvideSupportServerDataSourceFactory implements Factory<ISupportServerDataSource> {
  private final NetworkModule module;

  private final Provider<SupportServerDataSourceImpl> sourceProvider;

  public NetworkModule_ProvideSupportServerDataSourceFactory(NetworkModule module,
      Provider<SupportServerDataSourceImpl> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ISupportServerDataSource get() {
    return provideInstance(module, sourceProvider);
  }

  public static ISupportServerDataSource provideInstance(NetworkModule module,
      Provider<SupportServerDataSourceImpl> sourceProvider) {
    // The implementation is fetched before the module method runs, so a failure while building it
    // surfaces here rather than inside the module.
    return proxyProvideSupportServerDataSource(module, sourceProvider.get());
  }

  public static NetworkModule_ProvideSupportServerDataSourceFactory create(NetworkModule module,
      Provider<SupportServerDataSourceImpl> sourceProvider) {
    return new NetworkModule_ProvideSupportServerDataSourceFactory(module, sourceProvider);
  }

  public static ISupportServerDataSource proxyProvideSupportServerDataSource(NetworkModule instance,
      SupportServerDataSourceImpl source) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSupportServerDataSource(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
