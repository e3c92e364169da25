/*
 * Produces UserUseCases from five dependencies: the users repository, a common navigator, a
 * friends repository, config use cases and an app lifecycle observer. The factory holds a Provider
 * for each one. get delegates to provideInstance, which resolves all five and constructs a new
 * UserUseCases on every call. create wraps the providers without touching them, and
 * newUserUseCases builds the object from values the caller has already resolved.
 */
package drug.vokrug.common.domain;

import com.lannetia.friends.domain.IFriendsRepository;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver;
import drug.vokrug.system.component.UsersRepository;

import javax.inject.Provider;

public final class UserUseCases_Factory implements Factory<UserUseCases> {
  private final Provider<UsersRepository> usersRepositoryProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IFriendsRepository> friendsRepositoryProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IAppLifecycleObserver> appLifecycleObserverProvider;

  /**
   * Only the providers are kept, so no dependency is built until get or provideInstance runs.
   */
  public UserUseCases_Factory(Provider<UsersRepository> usersRepositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider) {
    this.usersRepositoryProvider = usersRepositoryProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.friendsRepositoryProvider = friendsRepositoryProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  @Override
  public UserUseCases get() {
    // There is no caching here: each get yields a distinct UserUseCases, even when the providers
    // return shared dependencies.
    return provideInstance(usersRepositoryProvider, commonNavigatorProvider, friendsRepositoryProvider, configUseCasesProvider, appLifecycleObserverProvider);
  }

  public static UserUseCases provideInstance(Provider<UsersRepository> usersRepositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider) {
    // The providers are resolved left to right in constructor order, starting with the users
    // repository and ending with the lifecycle observer. If one throws, the providers after it are
    // not asked and no object is built.
    return new UserUseCases(usersRepositoryProvider.get(), commonNavigatorProvider.get(), friendsRepositoryProvider.get(), configUseCasesProvider.get(), appLifecycleObserverProvider.get());
  }

  public static UserUseCases_Factory create(Provider<UsersRepository> usersRepositoryProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IFriendsRepository> friendsRepositoryProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IAppLifecycleObserver> appLifecycleObserverProvider) {
    // Each call returns a new factory holding the given providers.
    return new UserUseCases_Factory(usersRepositoryProvider, commonNavigatorProvider, friendsRepositoryProvider, configUseCasesProvider, appLifecycleObserverProvider);
  }

  public static UserUseCases newUserUseCases(UsersRepository usersRepository,
      ICommonNavigator commonNavigator, IFriendsRepository friendsRepository,
      IConfigUseCases configUseCases, IAppLifecycleObserver appLifecycleObserver) {
    // This path is for callers that already hold all five resolved dependencies.
    return new UserUseCases(usersRepository, commonNavigator, friendsRepository, configUseCases, appLifecycleObserver);
  }
}
