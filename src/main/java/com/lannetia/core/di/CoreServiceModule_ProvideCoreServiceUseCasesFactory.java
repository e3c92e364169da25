/*
 * Supplies an ICoreServiceUseCases to the injection graph by calling
 * CoreServiceModule.provideCoreServiceUseCases with a Context. get() goes through provideInstance
 * to the proxy method. That path reads the Context provider and calls the module method again on
 * every call, since nothing is cached here.
 */
package com.lannetia.core.di;

import android.content.Context;

import com.lannetia.core.domain.ICoreServiceUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideCoreServiceUseCasesFactory implements Factory<ICoreServiceUseCases> {
  /**
   * Module instance whose provide method does the real construction; the factory only forwards to
   * it.
   */
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  public CoreServiceModule_ProvideCoreServiceUseCasesFactory(CoreServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ICoreServiceUseCases get() {
    return provideInstance(module, contextProvider);
  }

  public static ICoreServiceUseCases provideInstance(CoreServiceModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched before the module method runs, so a failing Context provider stops
    // construction here.
    return proxyProvideCoreServiceUseCases(module, contextProvider.get());
  }

  public static CoreServiceModule_ProvideCoreServiceUseCasesFactory create(CoreServiceModule module,
      Provider<Context> contextProvider) {
    return new CoreServiceModule_ProvideCoreServiceUseCasesFactory(module, contextProvider);
  }

  public static ICoreServiceUseCases proxyProvideCoreServiceUseCases(CoreServiceModule instance,
      Context context) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so callers never receive a null use-cases object.
    return Preconditions.checkNotNull(instance.provideCoreServiceUseCases(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
