/*
 * Supplies UsersRepository instances through Dagger's Factory interface. The constructor stores
 * five providers, and get() delegates to the static provideInstance. provideInstance calls get()
 * on each provider and passes the results to a new UsersRepository, so the factory caches nothing
 * between calls. create() wraps the providers in a factory, and newUsersRepository builds from
 * values the caller already holds.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.IServerDataSource;

import java.util.concurrent.locks.ReadWriteLock;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class UsersRepository_Factory implements Factory<UsersRepository> {
  private final Provider<CurrentUserInfo> currentUserProvider;

  /**
   * Queried once per built repository, so this provider's binding decides whether repositories
   * share one lock or get separate ones.
   */
  private final Provider<ReadWriteLock> dataChangeLockProvider;

  private final Provider<AppStateComponent> stateProvider;

  private final Provider<IPrefsUseCases> prefsProvider;

  private final Provider<IServerDataSource> serverDataSourceProvider;

  public UsersRepository_Factory(Provider<CurrentUserInfo> currentUserProvider,
      Provider<ReadWriteLock> dataChangeLockProvider, Provider<AppStateComponent> stateProvider,
      Provider<IPrefsUseCases> prefsProvider,
      Provider<IServerDataSource> serverDataSourceProvider) {
    this.currentUserProvider = currentUserProvider;
    this.dataChangeLockProvider = dataChangeLockProvider;
    this.stateProvider = stateProvider;
    this.prefsProvider = prefsProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public UsersRepository get() {
    return provideInstance(currentUserProvider, dataChangeLockProvider, stateProvider,
        prefsProvider, serverDataSourceProvider);
  }

  public static UsersRepository provideInstance(Provider<CurrentUserInfo> currentUserProvider,
      Provider<ReadWriteLock> dataChangeLockProvider, Provider<AppStateComponent> stateProvider,
      Provider<IPrefsUseCases> prefsProvider,
      Provider<IServerDataSource> serverDataSourceProvider) {
    // Each provider is resolved once per call, in the order the UsersRepository constructor takes
    // them; if any provider throws, no repository is built.
    return new UsersRepository(currentUserProvider.get(), dataChangeLockProvider.get(),
        stateProvider.get(), prefsProvider.get(), serverDataSourceProvider.get());
  }

  public static UsersRepository_Factory create(Provider<CurrentUserInfo> currentUserProvider,
      Provider<ReadWriteLock> dataChangeLockProvider, Provider<AppStateComponent> stateProvider,
      Provider<IPrefsUseCases> prefsProvider,
      Provider<IServerDataSource> serverDataSourceProvider) {
    return new UsersRepository_Factory(currentUserProvider, dataChangeLockProvider, stateProvider,
        prefsProvider, serverDataSourceProvider);
  }

  /**
   * Skips providers entirely, for callers that already hold all five dependencies.
   */
  public static UsersRepository newUsersRepository(CurrentUserInfo currentUser,
      ReadWriteLock dataChangeLock, AppStateComponent state, IPrefsUseCases prefs,
      IServerDataSource serverDataSource) {
    return new UsersRepository(currentUser, dataChangeLock, state, prefs, serverDataSource);
  }
}
