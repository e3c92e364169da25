/*
 * Dagger factory for the ILocalisationProvider given by
 * NotificationsModule.getLocalisationProvider. get() delegates to provideInstance, which delegates
 * to the proxy, so the module method runs on each request and the factory itself holds only the
 * module reference.
 */
package drug.vokrug.system.component.notification.notifications.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.notifications.push.domain.ILocalisationProvider;

public final class NotificationsModule_GetLocalisationProviderFactory implements Factory<ILocalisationProvider> {

  private final NotificationsModule module;

  public NotificationsModule_GetLocalisationProviderFactory(NotificationsModule module) {
    this.module = module;
  }

  @Override
  public ILocalisationProvider get() {
    return provideInstance(module);
  }

  public static ILocalisationProvider provideInstance(NotificationsModule module) {
    return proxyGetLocalisationProvider(module);
  }

  public static NotificationsModule_GetLocalisationProviderFactory create(
          NotificationsModule module) {
    return new NotificationsModule_GetLocalisationProviderFactory(module);
  }

  public static ILocalisationProvider proxyGetLocalisationProvider(NotificationsModule instance) {
    // checkNotNull returns the provider unchanged or, on null, throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getLocalisationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
