/*
 * Builds IronSourceOfferwallViewModel instances from an IronSourceOfferwallUseCases provider and a
 * general IOfferwallUseCases provider. get() forwards to provideInstance, which resolves both
 * providers and calls the constructor, so each get() yields a fresh view model. create only stores
 * the providers, and newIronSourceOfferwallViewModel takes the two dependencies directly.
 */
package com.lannetia.offerwall.presentation.ironsource;

import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IronSourceOfferwallViewModel_Factory implements Factory<IronSourceOfferwallViewModel> {
  /**
   * Two distinct use-case types are held: the IronSource-specific one and the general offerwall
   * interface, passed to the constructor in that order.
   */
  private final Provider<IronSourceOfferwallUseCases> ironSourceProvider;

  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  public IronSourceOfferwallViewModel_Factory(
      Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    this.ironSourceProvider = ironSourceProvider;
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
  }

  @Override
  public IronSourceOfferwallViewModel get() {
    return provideInstance(ironSourceProvider, offerwallUseCasesProvider);
  }

  public static IronSourceOfferwallViewModel provideInstance(
      Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    // ironSourceProvider is resolved before offerwallUseCasesProvider because Java evaluates
    // arguments left to right.
    return new IronSourceOfferwallViewModel(ironSourceProvider.get(), offerwallUseCasesProvider.get());
  }

  public static IronSourceOfferwallViewModel_Factory create(
      Provider<IronSourceOfferwallUseCases> ironSourceProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider) {
    return new IronSourceOfferwallViewModel_Factory(ironSourceProvider, offerwallUseCasesProvider);
  }

  public static IronSourceOfferwallViewModel newIronSourceOfferwallViewModel(
      IronSourceOfferwallUseCases ironSource, IOfferwallUseCases offerwallUseCases) {
    return new IronSourceOfferwallViewModel(ironSource, offerwallUseCases);
  }
}
