/*
 * Builds QiwiBillingUseCases for Dagger from three providers: a Context, the CurrentUserInfo and
 * the config use cases. get() hands the stored providers to provideInstance, which resolves each
 * one and calls the constructor, so every get() returns a new instance. create() only wraps the
 * providers, and newQiwiBillingUseCases takes values that are already resolved.
 */
package drug.vokrug.billing.domain.qiwi;

import android.content.Context;
import dagger.internal.Factory;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import javax.inject.Provider;

public final class QiwiBillingUseCases_Factory implements Factory<QiwiBillingUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUserInfo> cuiProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public QiwiBillingUseCases_Factory(
      Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.cuiProvider = cuiProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public QiwiBillingUseCases get() {
    // Every call asks all three providers again, so whether results share a collaborator depends
    // only on what each provider returns.
    return provideInstance(contextProvider, cuiProvider, configUseCasesProvider);
  }

  public static QiwiBillingUseCases provideInstance(
      Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Java evaluates arguments left to right, so the context is resolved first and the config use
    // cases last; a provider that throws stops the build before later ones are asked.
    return new QiwiBillingUseCases(
        contextProvider.get(), cuiProvider.get(), configUseCasesProvider.get());
  }

  public static QiwiBillingUseCases_Factory create(
      Provider<Context> contextProvider,
      Provider<CurrentUserInfo> cuiProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new QiwiBillingUseCases_Factory(contextProvider, cuiProvider, configUseCasesProvider);
  }

  public static QiwiBillingUseCases newQiwiBillingUseCases(
      Context context, CurrentUserInfo cui, IConfigUseCases configUseCases) {
    return new QiwiBillingUseCases(context, cui, configUseCases);
  }
}
