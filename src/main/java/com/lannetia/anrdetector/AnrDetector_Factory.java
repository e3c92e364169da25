/*
 * Creates AnrDetector objects for Dagger. On each get() call it resolves an IConfigUseCases
 * provider and passes the result to the detector's constructor. create() wraps a provider in a new
 * factory, and newAnrDetector builds a detector from a config that is already resolved.
 */
package com.lannetia.anrdetector;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;

import javax.inject.Provider;

public final class AnrDetector_Factory implements Factory<AnrDetector> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public AnrDetector_Factory(Provider<IConfigUseCases> configUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public AnrDetector get() {
    return provideInstance(configUseCasesProvider);
  }

  public static AnrDetector provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AnrDetector(configUseCasesProvider.get());
  }

  public static AnrDetector_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new AnrDetector_Factory(configUseCasesProvider);
  }

  public static AnrDetector newAnrDetector(IConfigUseCases configUseCases) {
    return new AnrDetector(configUseCases);
  }
}
