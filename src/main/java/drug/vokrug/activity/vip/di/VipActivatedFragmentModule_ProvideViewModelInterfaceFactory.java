/*
 * Supplies the IVipActivatedViewModel for a VipActivatedFragment by passing the fragment and a
 * DaggerViewModelFactory for VipActivatedViewModelImpl to
 * VipActivatedFragmentModule.provideViewModelInterface. On each call, get resolves both providers
 * and passes them through provideInstance to the proxy method. The proxy rejects a null result, so
 * get never returns null.
 */
package drug.vokrug.activity.vip.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.vip.presentation.IVipActivatedViewModel;
import drug.vokrug.activity.vip.presentation.VipActivatedFragment;
import drug.vokrug.activity.vip.presentation.VipActivatedViewModelImpl;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class VipActivatedFragmentModule_ProvideViewModelInterfaceFactory implements Factory<IVipActivatedViewModel> {
  /**
   * Module instance whose provideViewModelInterface builds the result; it is held so the static
   * proxy can call that method on it.
   */
  private final VipActivatedFragmentModule module;

  private final Provider<VipActivatedFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<VipActivatedViewModelImpl>> factoryProvider;

  public VipActivatedFragmentModule_ProvideViewModelInterfaceFactory(VipActivatedFragmentModule module,
      Provider<VipActivatedFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipActivatedViewModelImpl>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public IVipActivatedViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static IVipActivatedViewModel provideInstance(VipActivatedFragmentModule module,
      Provider<VipActivatedFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipActivatedViewModelImpl>> factoryProvider) {
    // Both providers are resolved on every call, and this factory caches nothing between calls.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static VipActivatedFragmentModule_ProvideViewModelInterfaceFactory create(VipActivatedFragmentModule module,
      Provider<VipActivatedFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<VipActivatedViewModelImpl>> factoryProvider) {
    return new VipActivatedFragmentModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static IVipActivatedViewModel proxyProvideViewModelInterface(VipActivatedFragmentModule instance,
      VipActivatedFragment fragment, DaggerViewModelFactory<VipActivatedViewModelImpl> factory) {
    // If the module method returns null, this throws NullPointerException with this message
    // instead of returning null.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
