/*
 * Supplies the IVipSubscriptionFragmentViewModel for a VipSubscriptionFragment. On each get, both
 * the fragment and a DaggerViewModelFactory for VipSubscriptionFragmentViewModelImpl are taken
 * from their providers. They are handed to
 * VipSubscriptionFragmentModule.provideViewModelInterface, which builds the result. The result is
 * null-checked before it is returned, and the factory itself caches nothing.
 */
package drug.vokrug.activity.vip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.vip.presentation.IVipSubscriptionFragmentViewModel;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragment;
import drug.vokrug.activity.vip.presentation.VipSubscriptionFragmentViewModelImpl;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory implements Factory<IVipSubscriptionFragmentViewModel> {
  private final VipSubscriptionFragmentModule module;

  private final Provider<VipSubscriptionFragment> fragmentProvider;

  /**
   * Provider of the view-model factory that is passed along with the fragment; its type ties the
   * result to VipSubscriptionFragmentViewModelImpl, while get exposes only the interface.
   */
  private final Provider<DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>> factoryProvider;

  public VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVipSubscriptionFragmentViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVipSubscriptionFragmentViewModel provideInstance(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>> factoryProvider) {
    // Java evaluates arguments left to right, so the fragment provider is queried before the
    // factory provider on every call.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory create(
      VipSubscriptionFragmentModule module, Provider<VipSubscriptionFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl>> factoryProvider) {
    return new VipSubscriptionFragmentModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVipSubscriptionFragmentViewModel proxyProvideViewModelInterface(
      VipSubscriptionFragmentModule instance, VipSubscriptionFragment fragment,
      DaggerViewModelFactory<VipSubscriptionFragmentViewModelImpl> factory) {
    // If the module returns null, this throws NullPointerException with the given message rather
    // than returning null.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
