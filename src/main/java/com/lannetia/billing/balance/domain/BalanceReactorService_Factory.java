/*
 * Injection factory for BalanceReactorService, which needs config use cases, the balance
 * repository, in-app notification use cases and push notification use cases. Each get resolves the
 * four providers in that fixed order and constructs a new service, so nothing is kept between
 * calls. The static create builds the factory from providers, and newBalanceReactorService builds
 * the service from ready objects.
 */
package com.lannetia.billing.balance.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;

import javax.inject.Provider;

public final class BalanceReactorService_Factory implements Factory<BalanceReactorService> {
  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IInAppNotificationsUseCases> inAppNotificationsProvider;

  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs, so constructing the
   * factory never touches the provided objects.
   */
  public BalanceReactorService_Factory(Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IInAppNotificationsUseCases> inAppNotificationsProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    this.configUseCasesProvider = configUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.inAppNotificationsProvider = inAppNotificationsProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
  }

  @Override
  public BalanceReactorService get() {
    return provideInstance(configUseCasesProvider, balanceRepositoryProvider, inAppNotificationsProvider, notificationsUseCasesProvider);
  }

  /**
   * Arguments follow the service constructor's order: config, repository, in-app notifications,
   * push notifications. A change to that order must be mirrored here and in
   * newBalanceReactorService.
   */
  public static BalanceReactorService provideInstance(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IInAppNotificationsUseCases> inAppNotificationsProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    return new BalanceReactorService(configUseCasesProvider.get(), balanceRepositoryProvider.get(), inAppNotificationsProvider.get(), notificationsUseCasesProvider.get());
  }

  public static BalanceReactorService_Factory create(
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IInAppNotificationsUseCases> inAppNotificationsProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider) {
    return new BalanceReactorService_Factory(configUseCasesProvider, balanceRepositoryProvider, inAppNotificationsProvider, notificationsUseCasesProvider);
  }

  /**
   * Builds the service without providers, for callers that already hold all four dependencies.
   */
  public static BalanceReactorService newBalanceReactorService(IConfigUseCases configUseCases,
      IBalanceRepository balanceRepository, IInAppNotificationsUseCases inAppNotifications,
      INotificationsUseCases notificationsUseCases) {
    return new BalanceReactorService(configUseCases, balanceRepository, inAppNotifications, notificationsUseCases);
  }
}
