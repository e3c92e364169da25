/*
 * Supplies an IIdentificationUseCases by calling CoreServiceModule.provideIdentificationUseCases
 * with a Context from its provider. get(), provideInstance and the proxy method form one chain
 * that rebuilds the value on each call without caching. create() wraps the module and provider for
 * the graph.
 */
package com.lannetia.core.di;

import android.content.Context;

import com.lannetia.core.domain.IIdentificationUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideIdentificationUseCasesFactory implements Factory<IIdentificationUseCases> {
  private final CoreServiceModule module;

  /**
   * Read once per get() call, so each result may see a different Context if the provider is
   * unscoped.
   */
  private final Provider<Context> contextProvider;

  public CoreServiceModule_ProvideIdentificationUseCasesFactory(CoreServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IIdentificationUseCases get() {
    return provideInstance(module, contextProvider);
  }

  public static IIdentificationUseCases provideInstance(CoreServiceModule module,
      Provider<Context> contextProvider) {
    return proxyProvideIdentificationUseCases(module, contextProvider.get());
  }

  public static CoreServiceModule_ProvideIdentificationUseCasesFactory create(
      CoreServiceModule module, Provider<Context> contextProvider) {
    return new CoreServiceModule_ProvideIdentificationUseCasesFactory(module, contextProvider);
  }

  public static IIdentificationUseCases proxyProvideIdentificationUseCases(CoreServiceModule instance,
      Context context) {
    // A null from the module method becomes a NullPointerException carrying this message, not a
    // null dependency.
    return Preconditions.checkNotNull(instance.provideIdentificationUseCases(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
