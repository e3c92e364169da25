/*
 * Dagger factory that builds an ExperimentsRepository from a UsersRepository supplied by a
 * provider.
 */
package drug.vokrug.experiments;

import dagger.internal.Factory;

import drug.vokrug.system.component.UsersRepository;

import javax.inject.Provider;

public final class ExperimentsRepository_Factory implements Factory<ExperimentsRepository> {
  private final Provider<UsersRepository> usersProvider;

  public ExperimentsRepository_Factory(Provider<UsersRepository> usersProvider) {
    this.usersProvider = usersProvider;
  }

  @Override
  public ExperimentsRepository get() {
    return provideInstance(usersProvider);
  }

  public static ExperimentsRepository provideInstance(Provider<UsersRepository> usersProvider) {
    // Each get() call builds a new repository, because nothing here caches the instance; any
    // scoping is left to whoever wraps this factory.
    return new ExperimentsRepository(usersProvider.get());
  }

  public static ExperimentsRepository_Factory create(Provider<UsersRepository> usersProvider) {
    return new ExperimentsRepository_Factory(usersProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a UsersRepository.
   */
  public static ExperimentsRepository newExperimentsRepository(UsersRepository users) {
    return new ExperimentsRepository(users);
  }
}
