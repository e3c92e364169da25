/*
 * Creates VipViewModelImpl objects for Dagger from a VIP use cases provider and a command
 * navigator provider. get delegates to provideInstance, which resolves both providers and passes
 * them to the constructor, so every call yields a new view model. create builds the factory, and
 * newVipViewModelImpl accepts resolved dependencies.
 */
package drug.vokrug.activity.vip.presentation;

import dagger.internal.Factory;

import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class VipViewModelImpl_Factory implements Factory<VipViewModelImpl> {
  private final Provider<IVipUseCases> vipUseCasesProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  public VipViewModelImpl_Factory(Provider<IVipUseCases> vipUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    this.vipUseCasesProvider = vipUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
  }

  @Override
  public VipViewModelImpl get() {
    return provideInstance(vipUseCasesProvider, commandNavigatorProvider);
  }

  public static VipViewModelImpl provideInstance(Provider<IVipUseCases> vipUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    // Use cases are resolved before the navigator because arguments are evaluated left to right. A
    // provider that throws stops construction before the next one is asked.
    return new VipViewModelImpl(vipUseCasesProvider.get(), commandNavigatorProvider.get());
  }

  public static VipViewModelImpl_Factory create(Provider<IVipUseCases> vipUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider) {
    return new VipViewModelImpl_Factory(vipUseCasesProvider, commandNavigatorProvider);
  }

  public static VipViewModelImpl newVipViewModelImpl(IVipUseCases vipUseCases,
      ICommandNavigator commandNavigator) {
    return new VipViewModelImpl(vipUseCases, commandNavigator);
  }
}
