/*
 * Dagger factory for Localization that holds providers for an Android Context, an
 * IServerDataSource and a ClientComponent. get() delegates to provideInstance, which resolves all
 * three providers and constructs a new Localization, so each call yields a separate instance.
 * create() only wraps the providers. newLocalization takes values that are already resolved.
 */
package drug.vokrug.l10n;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.server.data.IServerDataSource;

import javax.inject.Provider;

public final class Localization_Factory implements Factory<Localization> {
  private final Provider<Context> contextProvider;

  private final Provider<IServerDataSource> serverDataSourceProvider;

  private final Provider<ClientComponent> clientComponentProvider;

  public Localization_Factory(Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<ClientComponent> clientComponentProvider) {
    this.contextProvider = contextProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
    this.clientComponentProvider = clientComponentProvider;
  }

  @Override
  public Localization get() {
    return provideInstance(contextProvider, serverDataSourceProvider, clientComponentProvider);
  }

  /**
   * Resolves the providers left to right, context first, matching the order of the Localization
   * constructor parameters. No null checks are made here, so a null from a provider is passed
   * straight to the constructor.
   */
  public static Localization provideInstance(Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<ClientComponent> clientComponentProvider) {
    return new Localization(contextProvider.get(), serverDataSourceProvider.get(), clientComponentProvider.get());
  }

  public static Localization_Factory create(Provider<Context> contextProvider,
      Provider<IServerDataSource> serverDataSourceProvider,
      Provider<ClientComponent> clientComponentProvider) {
    return new Localization_Factory(contextProvider, serverDataSourceProvider, clientComponentProvider);
  }

  /**
   * For callers that already hold the context, data source and client component; no provider is
   * consulted.
   */
  public static Localization newLocalization(Context context, IServerDataSource serverDataSource,
      ClientComponent clientComponent) {
    return new Localization(context, serverDataSource, clientComponent);
  }
}
