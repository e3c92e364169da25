/*
 * Supplies the ICommandNavigator for a VipSubscriptionFragment by passing the fragment from its
 * Provider to VipSubscriptionFragmentModule.provideCommandNavigator. The fragment is fetched again
 * on each get, and the module's result is checked for null before it is returned.
 */
package drug.vokrug.activity.vip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final VipSubscriptionFragmentModule module;

  /**
   * Provider for the fragment the navigator is built from; it is only queried inside
   * provideInstance, never at construction.
   */
  private final Provider<VipSubscriptionFragment> fragmentProvider;

  public VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory create(
      VipSubscriptionFragmentModule module,
      Provider<VipSubscriptionFragment> fragmentProvider) {
    return new VipSubscriptionFragmentModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(VipSubscriptionFragmentModule instance,
      VipSubscriptionFragment fragment) {
    // Throws NullPointerException with this message if the module returns null, because the
    // binding is not marked nullable.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
