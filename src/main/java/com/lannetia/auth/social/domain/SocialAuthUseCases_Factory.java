/*
 * Builds SocialAuthUseCases objects for Dagger from an IConfigUseCases dependency. get() resolves
 * that provider and constructs a new instance on every call, so nothing is shared;
 * newSocialAuthUseCases does the same from an already resolved dependency.
 */
package com.lannetia.auth.social.domain;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class SocialAuthUseCases_Factory implements Factory<SocialAuthUseCases> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public SocialAuthUseCases_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public SocialAuthUseCases get() {
    return provideInstance(configUseCasesProvider);
  }

  public static SocialAuthUseCases provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider) {
    // The provider is read at call time rather than in the constructor, so each call uses whatever
    // the provider returns then.
    return new SocialAuthUseCases(configUseCasesProvider.get());
  }

  public static SocialAuthUseCases_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new SocialAuthUseCases_Factory(configUseCasesProvider);
  }

  public static SocialAuthUseCases newSocialAuthUseCases(IConfigUseCases configUseCases) {
    return new SocialAuthUseCases(configUseCases);
  }
}
