/*
 * Supplies SalesInteractor through SalesInteractorModule.provideSalesInteractor. The factory
 * resolves a SalesInteractor from its provider, hands it to the module method, and returns what
 * that method gives back after a null check. The held module instance is reused for every call.
 */
package com.lannetia.billing.sales.di;

import com.lannetia.billing.sales.domain.SalesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SalesInteractorModule_ProvideSalesInteractorFactory implements Factory<SalesInteractor> {
  private final SalesInteractorModule module;

  private final Provider<SalesInteractor> salesInteractorProvider;

  public SalesInteractorModule_ProvideSalesInteractorFactory(SalesInteractorModule module,
      Provider<SalesInteractor> salesInteractorProvider) {
    this.module = module;
    this.salesInteractorProvider = salesInteractorProvider;
  }

  @Override
  public SalesInteractor get() {
    return provideInstance(module, salesInteractorProvider);
  }

  public static SalesInteractor provideInstance(SalesInteractorModule module,
      Provider<SalesInteractor> salesInteractorProvider) {
    // The provider is resolved before the module method runs, so whatever it returns is what the
    // module receives on this call.
    return proxyProvideSalesInteractor(module, salesInteractorProvider.get());
  }

  public static SalesInteractorModule_ProvideSalesInteractorFactory create(
      SalesInteractorModule module, Provider<SalesInteractor> salesInteractorProvider) {
    return new SalesInteractorModule_ProvideSalesInteractorFactory(module, salesInteractorProvider);
  }

  public static SalesInteractor proxyProvideSalesInteractor(SalesInteractorModule instance,
      SalesInteractor salesInteractor) {
    // Throws a NullPointerException with this message when the module returns null, since the
    // provider method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideSalesInteractor(salesInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
