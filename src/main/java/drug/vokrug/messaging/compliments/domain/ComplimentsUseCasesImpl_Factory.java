/*
 * Assembles ComplimentsUseCasesImpl from seven dependencies: the compliments repository, the
 * prefs, user, friends and config use cases, the balance repository, and a Boolean frim value with
 * its own provider. The constructor only stores the providers. get() and provideInstance() resolve
 * each provider once for every new instance. create() wraps the providers, and
 * newComplimentsUseCasesImpl() takes resolved values.
 */
package drug.vokrug.messaging.compliments.domain;

import dagger.internal.Factory;

import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ComplimentsUseCasesImpl_Factory implements Factory<ComplimentsUseCasesImpl> {
  private final Provider<IComplimentsRepository> repositoryProvider;

  private final Provider<IPrefsUseCases> prefsUseCasesProvider;

  private final Provider<IUserUseCases> usersProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * frim comes through a Provider<Boolean> like any object dependency, so it is read at each build
   * and can differ between instances if its provider returns different values.
   */
  private final Provider<Boolean> frimProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ComplimentsUseCasesImpl_Factory(Provider<IComplimentsRepository> repositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IUserUseCases> usersProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<Boolean> frimProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.prefsUseCasesProvider = prefsUseCasesProvider;
    this.usersProvider = usersProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.frimProvider = frimProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ComplimentsUseCasesImpl get() {
    // Routes through provideInstance, so the factory and static callers build the use cases the
    // same way, with a separate instance per call.
    return provideInstance(repositoryProvider, prefsUseCasesProvider, usersProvider, balanceRepositoryProvider, friendsUseCasesProvider, frimProvider, configUseCasesProvider);
  }

  public static ComplimentsUseCasesImpl provideInstance(
      Provider<IComplimentsRepository> repositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IUserUseCases> usersProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<Boolean> frimProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Arguments follow the constructor's order, with frim sixth, between the friends and config
    // use cases; frimProvider.get() yields a Boolean object here.
    return new ComplimentsUseCasesImpl(repositoryProvider.get(), prefsUseCasesProvider.get(), usersProvider.get(), balanceRepositoryProvider.get(), friendsUseCasesProvider.get(), frimProvider.get(), configUseCasesProvider.get());
  }

  public static ComplimentsUseCasesImpl_Factory create(
      Provider<IComplimentsRepository> repositoryProvider,
      Provider<IPrefsUseCases> prefsUseCasesProvider, Provider<IUserUseCases> usersProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider, Provider<Boolean> frimProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new ComplimentsUseCasesImpl_Factory(repositoryProvider, prefsUseCasesProvider, usersProvider, balanceRepositoryProvider, friendsUseCasesProvider, frimProvider, configUseCasesProvider);
  }

  /**
   * frim arrives as a primitive boolean on this path, so it cannot carry null, unlike a
   * Provider<Boolean> whose get() may return null.
   */
  public static ComplimentsUseCasesImpl newComplimentsUseCasesImpl(IComplimentsRepository repository,
      IPrefsUseCases prefsUseCases, IUserUseCases users, IBalanceRepository balanceRepository,
      IFriendsUseCases friendsUseCases, boolean frim, IConfigUseCases configUseCases) {
    return new ComplimentsUseCasesImpl(repository, prefsUseCases, users, balanceRepository, friendsUseCases, frim, configUseCases);
  }
}
