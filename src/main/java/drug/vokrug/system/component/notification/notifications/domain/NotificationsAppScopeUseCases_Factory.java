/*
 * Dagger factory that builds NotificationsAppScopeUseCases from four providers: Context, shortcut
 * use cases, notification use cases and deep-link use cases. get() routes through the static
 * provideInstance, which resolves every provider once and passes the values to the constructor in
 * the same order, producing a new object per call. create stores the providers for later use,
 * while newNotificationsAppScopeUseCases constructs directly from ready objects. No null checks
 * happen here, so whatever the providers yield is passed through unchanged.
 */
package drug.vokrug.system.component.notification.notifications.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.system.IShortcutUseCases;

import javax.inject.Provider;

public final class NotificationsAppScopeUseCases_Factory implements Factory<NotificationsAppScopeUseCases> {

  private final Provider<Context> contextProvider;
  private final Provider<IShortcutUseCases> shortcutComponentProvider;
  private final Provider<INotificationsUseCases> notificationsUseCasesProvider;
  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public NotificationsAppScopeUseCases_Factory(Provider<Context> contextProvider,
      Provider<IShortcutUseCases> shortcutComponentProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.shortcutComponentProvider = shortcutComponentProvider;
    this.notificationsUseCasesProvider = notificationsUseCasesProvider;
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  @Override
  public NotificationsAppScopeUseCases get() {
    // Instance and static callers share provideInstance so both resolve providers identically.
    return provideInstance(contextProvider, shortcutComponentProvider, notificationsUseCasesProvider, deepLinkUseCasesProvider);
  }

  public static NotificationsAppScopeUseCases provideInstance(Provider<Context> contextProvider,
      Provider<IShortcutUseCases> shortcutComponentProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    // Providers are read in constructor order, and each get() triggers exactly one lookup per
    // provider.
    return new NotificationsAppScopeUseCases(contextProvider.get(), shortcutComponentProvider.get(), notificationsUseCasesProvider.get(), deepLinkUseCasesProvider.get());
  }

  public static NotificationsAppScopeUseCases_Factory create(Provider<Context> contextProvider,
      Provider<IShortcutUseCases> shortcutComponentProvider,
      Provider<INotificationsUseCases> notificationsUseCasesProvider,
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new NotificationsAppScopeUseCases_Factory(contextProvider, shortcutComponentProvider, notificationsUseCasesProvider, deepLinkUseCasesProvider);
  }

  public static NotificationsAppScopeUseCases newNotificationsAppScopeUseCases(Context context,
      IShortcutUseCases shortcutComponent, INotificationsUseCases notificationsUseCases,
      IDeepLinkUseCases deepLinkUseCases) {
    // Bypasses providers entirely, so no lookup happens; the four arguments go straight to the
    // constructor.
    return new NotificationsAppScopeUseCases(context, shortcutComponent, notificationsUseCases, deepLinkUseCases);
  }
}
