/*
 * Builds navigator objects for Dagger from an IConfigUseCases dependency. get() resolves that
 * provider and constructs a new navigator on every call, so instances are never shared;
 * newGoogleAuthNavigator does the same from an already resolved dependency.
 */
package com.lannetia.auth.social;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class GoogleAuthNavigator_Factory implements Factory<GoogleAuthNavigator> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public GoogleAuthNavigator_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public GoogleAuthNavigator get() {
    return provideInstance(configUseCasesProvider);
  }

  public static GoogleAuthNavigator provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider) {
    // The provider is read at call time rather than in the constructor, so each call uses whatever
    // the provider returns then.
    return new GoogleAuthNavigator(configUseCasesProvider.get());
  }

  public static GoogleAuthNavigator_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new GoogleAuthNavigator_Factory(configUseCasesProvider);
  }

  public static GoogleAuthNavigator newGoogleAuthNavigator(IConfigUseCases configUseCases) {
    return new GoogleAuthNavigator(configUseCases);
  }
}
