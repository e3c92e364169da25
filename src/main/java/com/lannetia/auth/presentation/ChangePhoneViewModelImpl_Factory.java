/*
 * Supplies ChangePhoneViewModelImpl to Dagger from providers of phone-change use cases, date-time
 * use cases, configuration use cases and auth use cases. create stores the four providers, and get
 * routes through provideInstance. That method resolves each provider and calls the constructor,
 * producing a new view model on every call. newChangePhoneViewModelImpl builds the same object
 * from resolved dependencies without providers.
 */
package com.lannetia.auth.presentation;

import dagger.internal.Factory;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class ChangePhoneViewModelImpl_Factory implements Factory<ChangePhoneViewModelImpl> {
  /**
   * This provider yields IChangePhoneUseCases and feeds the first constructor parameter; the auth
   * use cases come last.
   */
  private final Provider<IChangePhoneUseCases> changeNumberUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAuthUseCases> authUseCasesProvider;

  public ChangePhoneViewModelImpl_Factory(
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    this.changeNumberUseCasesProvider = changeNumberUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.authUseCasesProvider = authUseCasesProvider;
  }

  @Override
  public ChangePhoneViewModelImpl get() {
    return provideInstance(changeNumberUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, authUseCasesProvider);
  }

  public static ChangePhoneViewModelImpl provideInstance(
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    // Providers are resolved left to right in the constructor's parameter order, and an exception
    // from any one of them stops construction.
    return new ChangePhoneViewModelImpl(changeNumberUseCasesProvider.get(), dateTimeUseCasesProvider.get(), configUseCasesProvider.get(), authUseCasesProvider.get());
  }

  public static ChangePhoneViewModelImpl_Factory create(
      Provider<IChangePhoneUseCases> changeNumberUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    return new ChangePhoneViewModelImpl_Factory(changeNumberUseCasesProvider, dateTimeUseCasesProvider, configUseCasesProvider, authUseCasesProvider);
  }

  /**
   * Takes the same four values as provideInstance, in the same order, for callers that already
   * hold them.
   */
  public static ChangePhoneViewModelImpl newChangePhoneViewModelImpl(
      IChangePhoneUseCases changeNumberUseCases, IDateTimeUseCases dateTimeUseCases,
      IConfigUseCases configUseCases, IAuthUseCases authUseCases) {
    return new ChangePhoneViewModelImpl(changeNumberUseCases, dateTimeUseCases, configUseCases, authUseCases);
  }
}
