/*
 * Supplies an ICommonNavigator by passing a CommonNavigator from the injected provider through
 * CoreModule.provideICommonNavigator. get forwards to the static provideInstance, which fetches
 * the concrete navigator and hands it to the static proxy, and the proxy checks for null. create
 * is the static way to build this factory from a module and a provider.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.navigation.CommonNavigator;

import javax.inject.Provider;

public final class CoreModule_ProvideICommonNavigatorFactory implements Factory<ICommonNavigator> {
  private final CoreModule module;

  private final Provider<CommonNavigator> navigatorProvider;

  public CoreModule_ProvideICommonNavigatorFactory(
      CoreModule module, Provider<CommonNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ICommonNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static ICommonNavigator provideInstance(
      CoreModule module, Provider<CommonNavigator> navigatorProvider) {
    // A new get on the provider happens for each request, so this factory itself keeps no
    // instance.
    return proxyProvideICommonNavigator(module, navigatorProvider.get());
  }

  public static CoreModule_ProvideICommonNavigatorFactory create(
      CoreModule module, Provider<CommonNavigator> navigatorProvider) {
    return new CoreModule_ProvideICommonNavigatorFactory(module, navigatorProvider);
  }

  public static ICommonNavigator proxyProvideICommonNavigator(CoreModule instance,
      CommonNavigator navigator) {
    // A null from provideICommonNavigator stops here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNull(
        instance.provideICommonNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
