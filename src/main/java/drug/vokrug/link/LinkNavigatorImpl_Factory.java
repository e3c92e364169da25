/*
 * Builds LinkNavigatorImpl instances for Dagger from one IDeepLinkNavigator dependency. get()
 * defers to the static provideInstance, which resolves the provider and calls the constructor.
 * create wraps a provider in a new factory, and newLinkNavigatorImpl skips providers when the
 * dependency is already at hand.
 */
package drug.vokrug.link;

import dagger.internal.Factory;

import drug.vokrug.deeplink.IDeepLinkNavigator;

import javax.inject.Provider;

public final class LinkNavigatorImpl_Factory implements Factory<LinkNavigatorImpl> {
  private final Provider<IDeepLinkNavigator> deepLinkNavigatorProvider;

  public LinkNavigatorImpl_Factory(Provider<IDeepLinkNavigator> deepLinkNavigatorProvider) {
    this.deepLinkNavigatorProvider = deepLinkNavigatorProvider;
  }

  @Override
  public LinkNavigatorImpl get() {
    return provideInstance(deepLinkNavigatorProvider);
  }

  public static LinkNavigatorImpl provideInstance(
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider) {
    // Resolves the provider on every call, so whether instances share a navigator depends on how
    // that provider is scoped.
    return new LinkNavigatorImpl(deepLinkNavigatorProvider.get());
  }

  public static LinkNavigatorImpl_Factory create(
      Provider<IDeepLinkNavigator> deepLinkNavigatorProvider) {
    return new LinkNavigatorImpl_Factory(deepLinkNavigatorProvider);
  }

  public static LinkNavigatorImpl newLinkNavigatorImpl(IDeepLinkNavigator deepLinkNavigator) {
    return new LinkNavigatorImpl(deepLinkNavigator);
  }
}
