/*
 * Builds FriendsUseCases from five dependencies, each of which is fetched from its Provider only
 * when an instance is made. get hands the stored providers to provideInstance, which resolves them
 * and calls the constructor. The static create wraps a set of providers in a new factory.
 * newFriendsUseCases skips the providers and takes instances that are already resolved. No
 * instance is cached here, so each get builds a new FriendsUseCases.
 */
package com.lannetia.friends.domain;

import dagger.internal.Factory;

import drug.vokrug.INotificationStorageDecorator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class FriendsUseCases_Factory implements Factory<FriendsUseCases> {
  /**
   * These five fields keep the providers in the constructor's argument order and never change
   * after construction.
   */
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsRepository> friendsRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<ILoginService> loginServiceProvider;

  private final Provider<INotificationStorageDecorator> notificationStorageProvider;

  public FriendsUseCases_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<INotificationStorageDecorator> notificationStorageProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.notificationStorageProvider = notificationStorageProvider;
  }

  @Override
  public FriendsUseCases get() {
    // Resolves the dependencies again on every call, so any singleton behaviour has to come from
    // the providers themselves.
    return provideInstance(userUseCasesProvider, friendsRepositoryProvider, configUseCasesProvider, loginServiceProvider, notificationStorageProvider);
  }

  public static FriendsUseCases provideInstance(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<INotificationStorageDecorator> notificationStorageProvider) {
    // Java evaluates the arguments left to right, so the providers are called in the order user,
    // repository, config, login, notification storage. If one of them throws, the providers after
    // it are never called.
    return new FriendsUseCases(userUseCasesProvider.get(), friendsRepositoryProvider.get(), configUseCasesProvider.get(), loginServiceProvider.get(), notificationStorageProvider.get());
  }

  /**
   * Does nothing but wrap the providers, so none of them is called at this point.
   */
  public static FriendsUseCases_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<ILoginService> loginServiceProvider,
      Provider<INotificationStorageDecorator> notificationStorageProvider) {
    return new FriendsUseCases_Factory(userUseCasesProvider, friendsRepositoryProvider, configUseCasesProvider, loginServiceProvider, notificationStorageProvider);
  }

  /**
   * Used when the caller already holds the dependencies, which avoids creating Provider wrappers.
   */
  public static FriendsUseCases newFriendsUseCases(IUserUseCases userUseCases,
      IFriendsRepository friendsRepository, IConfigUseCases configUseCases,
      ILoginService loginService, INotificationStorageDecorator notificationStorage) {
    return new FriendsUseCases(userUseCases, friendsRepository, configUseCases, loginService, notificationStorage);
  }
}
