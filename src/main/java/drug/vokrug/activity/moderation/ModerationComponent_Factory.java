/*
 * Builds ModerationComponent objects from six dependencies: client core, Android Context, app
 * client, users repository, preferences and app state. The factory holds one provider for each.
 * get() passes them to provideInstance, which resolves them and calls the constructor. create
 * suits callers that only have providers, and newModerationComponent suits callers with ready
 * values.
 */
package drug.vokrug.activity.moderation;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;

import javax.inject.Provider;

public final class ModerationComponent_Factory implements Factory<ModerationComponent> {
  private final Provider<IClientCore> coreProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppClientComponent> clientProvider;

  private final Provider<UsersRepository> usersProvider;

  private final Provider<PreferencesComponent> prefsProvider;

  private final Provider<AppStateComponent> stateProvider;

  public ModerationComponent_Factory(
      Provider<IClientCore> coreProvider,
      Provider<Context> contextProvider,
      Provider<AppClientComponent> clientProvider,
      Provider<UsersRepository> usersProvider,
      Provider<PreferencesComponent> prefsProvider,
      Provider<AppStateComponent> stateProvider) {
    this.coreProvider = coreProvider;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.usersProvider = usersProvider;
    this.prefsProvider = prefsProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Nothing is cached, so every call constructs a new ModerationComponent; reuse of one instance
   * has to happen outside this class.
   */
  @Override
  public ModerationComponent get() {
    return provideInstance(coreProvider, contextProvider, clientProvider, usersProvider, prefsProvider, stateProvider);
  }

  /**
   * Each provider's get() runs once per call, left to right in constructor parameter order, so a
   * provider that throws stops construction before later providers are asked.
   */
  public static ModerationComponent provideInstance(Provider<IClientCore> coreProvider, Provider<Context> contextProvider, Provider<AppClientComponent> clientProvider, Provider<UsersRepository> usersProvider, Provider<PreferencesComponent> prefsProvider, Provider<AppStateComponent> stateProvider) {
    return new ModerationComponent(coreProvider.get(), contextProvider.get(), clientProvider.get(), usersProvider.get(), prefsProvider.get(), stateProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called on the returned
   * factory.
   */
  public static ModerationComponent_Factory create(Provider<IClientCore> coreProvider, Provider<Context> contextProvider, Provider<AppClientComponent> clientProvider, Provider<UsersRepository> usersProvider, Provider<PreferencesComponent> prefsProvider, Provider<AppStateComponent> stateProvider) {
    return new ModerationComponent_Factory(coreProvider, contextProvider, clientProvider, usersProvider, prefsProvider, stateProvider);
  }

  /**
   * Bypasses providers entirely; the caller passes resolved values in the constructor's parameter
   * order.
   */
  public static ModerationComponent newModerationComponent(IClientCore core, Context context, AppClientComponent client, UsersRepository users, PreferencesComponent prefs, AppStateComponent state) {
    return new ModerationComponent(core, context, client, users, prefs, state);
  }
}
