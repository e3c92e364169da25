/*
 * Builds navigator objects for Dagger from an IConfigUseCases dependency. get() resolves that
 * provider and constructs a new navigator on every call; newYandexAuthNavigator does the same from
 * an already resolved dependency.
 */
package com.lannetia.auth.social.presentation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class YandexAuthNavigator_Factory implements Factory<YandexAuthNavigator> {
  private final Provider<IConfigUseCases> useCasesProvider;

  public YandexAuthNavigator_Factory(Provider<IConfigUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public YandexAuthNavigator get() {
    return provideInstance(useCasesProvider);
  }

  public static YandexAuthNavigator provideInstance(Provider<IConfigUseCases> useCasesProvider) {
    // The provider is read at call time rather than in the constructor, so each call gets its own
    // navigator.
    return new YandexAuthNavigator(useCasesProvider.get());
  }

  public static YandexAuthNavigator_Factory create(Provider<IConfigUseCases> useCasesProvider) {
    return new YandexAuthNavigator_Factory(useCasesProvider);
  }

  public static YandexAuthNavigator newYandexAuthNavigator(IConfigUseCases useCases) {
    return new YandexAuthNavigator(useCases);
  }
}
