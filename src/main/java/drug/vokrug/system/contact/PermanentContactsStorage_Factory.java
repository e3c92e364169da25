/*
 * Dagger factory for PermanentContactsStorage. It keeps providers for the context, the preferences
 * component and the users repository, and resolves all three only when an instance is requested.
 */
package drug.vokrug.system.contact;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;

import javax.inject.Provider;

public final class PermanentContactsStorage_Factory implements Factory<PermanentContactsStorage> {
  private final Provider<Context> ctxProvider;

  private final Provider<PreferencesComponent> preferencesProvider;

  private final Provider<UsersRepository> usersProvider;

  public PermanentContactsStorage_Factory(
      Provider<Context> ctxProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<UsersRepository> usersProvider) {
    this.ctxProvider = ctxProvider;
    this.preferencesProvider = preferencesProvider;
    this.usersProvider = usersProvider;
  }

  @Override
  public PermanentContactsStorage get() {
    // Each call pulls values from the providers and builds a new storage; any reuse of one
    // instance depends on scoping outside this class.
    return provideInstance(ctxProvider, preferencesProvider, usersProvider);
  }

  public static PermanentContactsStorage provideInstance(
      Provider<Context> ctxProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<UsersRepository> usersProvider) {
    return new PermanentContactsStorage(
        ctxProvider.get(), preferencesProvider.get(), usersProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without resolving any of them.
   */
  public static PermanentContactsStorage_Factory create(
      Provider<Context> ctxProvider,
      Provider<PreferencesComponent> preferencesProvider,
      Provider<UsersRepository> usersProvider) {
    return new PermanentContactsStorage_Factory(ctxProvider, preferencesProvider, usersProvider);
  }

  /**
   * Builds the storage directly from dependencies that are already resolved, without going through
   * the providers.
   */
  public static PermanentContactsStorage newPermanentContactsStorage(
      Context ctx, PreferencesComponent preferences, UsersRepository users) {
    return new PermanentContactsStorage(ctx, preferences, users);
  }
}
