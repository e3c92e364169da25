/*
 * Dagger factory for GoogleInAppPurchaseProviderDataSource, which is built from an Android Context
 * and the config use cases. get() delegates to provideInstance(), which reads both providers and
 * constructs a new data source per call. create() stores the two providers, and
 * newGoogleInAppPurchaseProviderDataSource() takes the values directly.
 */
package drug.vokrug.billing.data.google;

import android.content.Context;
import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import javax.inject.Provider;

public final class GoogleInAppPurchaseProviderDataSource_Factory
    implements Factory<GoogleInAppPurchaseProviderDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public GoogleInAppPurchaseProviderDataSource_Factory(
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public GoogleInAppPurchaseProviderDataSource get() {
    return provideInstance(contextProvider, configUseCasesProvider);
  }

  public static GoogleInAppPurchaseProviderDataSource provideInstance(
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    // Context goes first and config use cases second, as the constructor declares. Both providers
    // are asked again on each call, so the factory keeps neither an instance nor a dependency.
    return new GoogleInAppPurchaseProviderDataSource(
        contextProvider.get(), configUseCasesProvider.get());
  }

  public static GoogleInAppPurchaseProviderDataSource_Factory create(
      Provider<Context> contextProvider, Provider<IConfigUseCases> configUseCasesProvider) {
    return new GoogleInAppPurchaseProviderDataSource_Factory(
        contextProvider, configUseCasesProvider);
  }

  public static GoogleInAppPurchaseProviderDataSource newGoogleInAppPurchaseProviderDataSource(
      Context context, IConfigUseCases configUseCases) {
    return new GoogleInAppPurchaseProviderDataSource(context, configUseCases);
  }
}
