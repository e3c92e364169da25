/*
 * Sets the ten injected fields of Launcher from their providers. injectMembers calls get on each
 * provider once per injection, in the order the fields are declared, and writes each result
 * through a static setter. The setters assign Launcher's fields directly, so those fields must be
 * visible from this package. create and the constructor only store the providers, and no provider
 * is asked for anything until injectMembers runs.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

import javax.inject.Provider;

public final class Launcher_MembersInjector implements MembersInjector<Launcher> {
  /**
   * The fragment injector that Launcher receives; its type ties it to androidx fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IConnectionUseCases> connectionUseCasesProvider;

  private final Provider<IShortcutUseCases> shortcutUseCasesProvider;

  /**
   * The field it fills on Launcher is named notificationsManagerComponent although its type is
   * NotificationsAppScopeUseCases.
   */
  private final Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider;

  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<AppStateComponent> appStateComponentProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<IClientCore> clientCoreProvider;

  private final Provider<UserStateComponent> userStateComponentProvider;

  private final Provider<IAuthUseCases> authUseCasesProvider;

  /**
   * Keeps the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public Launcher_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AppStateComponent> appStateComponentProvider,
      Provider<LoginService> loginServiceProvider, Provider<IClientCore> clientCoreProvider,
      Provider<UserStateComponent> userStateComponentProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    this.injectorProvider = injectorProvider;
    this.connectionUseCasesProvider = connectionUseCasesProvider;
    this.shortcutUseCasesProvider = shortcutUseCasesProvider;
    this.notificationsManagerComponentProvider = notificationsManagerComponentProvider;
    this.authStorageProvider = authStorageProvider;
    this.appStateComponentProvider = appStateComponentProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.clientCoreProvider = clientCoreProvider;
    this.userStateComponentProvider = userStateComponentProvider;
    this.authUseCasesProvider = authUseCasesProvider;
  }

  /**
   * Returns the same injector as the constructor, typed as MembersInjector, with the providers in
   * the same order.
   */
  public static MembersInjector<Launcher> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IConnectionUseCases> connectionUseCasesProvider,
      Provider<IShortcutUseCases> shortcutUseCasesProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider,
      Provider<AuthStorage> authStorageProvider,
      Provider<AppStateComponent> appStateComponentProvider,
      Provider<LoginService> loginServiceProvider, Provider<IClientCore> clientCoreProvider,
      Provider<UserStateComponent> userStateComponentProvider,
      Provider<IAuthUseCases> authUseCasesProvider) {
    return new Launcher_MembersInjector(injectorProvider, connectionUseCasesProvider, shortcutUseCasesProvider, notificationsManagerComponentProvider, authStorageProvider, appStateComponentProvider, loginServiceProvider, clientCoreProvider, userStateComponentProvider, authUseCasesProvider);
  }

  /**
   * Providers are asked one after another; if one throws, the fields set before it stay set and
   * the later ones stay unset.
   */
  @Override
  public void injectMembers(Launcher instance) {
    // Each call to injectMembers asks every provider again, so an unscoped provider gives a fresh
    // instance each time.
    injectInjector(instance, injectorProvider.get());
    injectConnectionUseCases(instance, connectionUseCasesProvider.get());
    injectShortcutUseCases(instance, shortcutUseCasesProvider.get());
    injectNotificationsManagerComponent(instance, notificationsManagerComponentProvider.get());
    injectAuthStorage(instance, authStorageProvider.get());
    injectAppStateComponent(instance, appStateComponentProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectClientCore(instance, clientCoreProvider.get());
    injectUserStateComponent(instance, userStateComponentProvider.get());
    injectAuthUseCases(instance, authUseCasesProvider.get());
  }

  /**
   * Each static setter writes one field without a provider, so other code can set a single
   * dependency by hand.
   */
  public static void injectInjector(Launcher instance,
      DispatchingAndroidInjector<Fragment> injector) {
    instance.injector = injector;
  }

  public static void injectConnectionUseCases(Launcher instance,
      IConnectionUseCases connectionUseCases) {
    instance.connectionUseCases = connectionUseCases;
  }

  public static void injectShortcutUseCases(Launcher instance,
      IShortcutUseCases shortcutUseCases) {
    instance.shortcutUseCases = shortcutUseCases;
  }

  public static void injectNotificationsManagerComponent(Launcher instance,
      NotificationsAppScopeUseCases notificationsManagerComponent) {
    // Assigns to the field named notificationsManagerComponent, which is the name Launcher uses.
    instance.notificationsManagerComponent = notificationsManagerComponent;
  }

  public static void injectAuthStorage(Launcher instance, AuthStorage authStorage) {
    instance.authStorage = authStorage;
  }

  public static void injectAppStateComponent(Launcher instance,
      AppStateComponent appStateComponent) {
    instance.appStateComponent = appStateComponent;
  }

  public static void injectLoginService(Launcher instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectClientCore(Launcher instance, IClientCore clientCore) {
    instance.clientCore = clientCore;
  }

  public static void injectUserStateComponent(Launcher instance,
      UserStateComponent userStateComponent) {
    instance.userStateComponent = userStateComponent;
  }

  /**
   * Last in the injection order, so the auth use cases are set after all the other fields.
   */
  public static void injectAuthUseCases(Launcher instance, IAuthUseCases authUseCases) {
    instance.authUseCases = authUseCases;
  }
}
