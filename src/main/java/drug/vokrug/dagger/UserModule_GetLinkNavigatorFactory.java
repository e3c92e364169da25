/*
 * Supplies ILinkNavigator by resolving a LinkNavigatorImpl from linkNavigatorProvider, passing it
 * to UserModule.getLinkNavigator, and throwing a NullPointerException if that method returns null.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.link.LinkNavigatorImpl;
import javax.inject.Provider;

public final class UserModule_GetLinkNavigatorFactory implements Factory<ILinkNavigator> {
  private final UserModule module;

  /**
   * Stored unresolved; the navigator is obtained per call in provideInstance.
   */
  private final Provider<LinkNavigatorImpl> linkNavigatorProvider;

  public UserModule_GetLinkNavigatorFactory(
      UserModule module, Provider<LinkNavigatorImpl> linkNavigatorProvider) {
    this.module = module;
    this.linkNavigatorProvider = linkNavigatorProvider;
  }

  @Override
  public ILinkNavigator get() {
    return provideInstance(module, linkNavigatorProvider);
  }

  public static ILinkNavigator provideInstance(
      UserModule module, Provider<LinkNavigatorImpl> linkNavigatorProvider) {
    // Repeated calls may or may not share one navigator, depending on how the provider is scoped.
    return proxyGetLinkNavigator(module, linkNavigatorProvider.get());
  }

  public static UserModule_GetLinkNavigatorFactory create(
      UserModule module, Provider<LinkNavigatorImpl> linkNavigatorProvider) {
    // Creating the factory only stores its arguments.
    return new UserModule_GetLinkNavigatorFactory(module, linkNavigatorProvider);
  }

  public static ILinkNavigator proxyGetLinkNavigator(
      UserModule instance, LinkNavigatorImpl linkNavigator) {
    // Null is never passed on: it throws here with this message.
    return Preconditions.checkNotNull(
        instance.getLinkNavigator(linkNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
