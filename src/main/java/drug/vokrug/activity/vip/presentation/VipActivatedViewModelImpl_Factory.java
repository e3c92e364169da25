/*
 * Creates VipActivatedViewModelImpl objects for Dagger from a user use cases provider and a
 * resources provider. get forwards to provideInstance, which resolves both providers and calls the
 * constructor. create wraps the providers, and newVipActivatedViewModelImpl takes instances that
 * are already resolved.
 */
package drug.vokrug.activity.vip.presentation;

import dagger.internal.Factory;

import drug.vokrug.uikit.IResourcesProvider;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class VipActivatedViewModelImpl_Factory implements Factory<VipActivatedViewModelImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  public VipActivatedViewModelImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VipActivatedViewModelImpl get() {
    // Every call returns a new view model, and nothing is kept between calls.
    return provideInstance(userUseCasesProvider, resourcesProvider);
  }

  public static VipActivatedViewModelImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider, Provider<IResourcesProvider> resourcesProvider) {
    // User use cases are resolved before resources, in the constructor's parameter order.
    return new VipActivatedViewModelImpl(userUseCasesProvider.get(), resourcesProvider.get());
  }

  public static VipActivatedViewModelImpl_Factory create(
      Provider<IUserUseCases> userUseCasesProvider, Provider<IResourcesProvider> resourcesProvider) {
    return new VipActivatedViewModelImpl_Factory(userUseCasesProvider, resourcesProvider);
  }

  public static VipActivatedViewModelImpl newVipActivatedViewModelImpl(
      IUserUseCases userUseCases, IResourcesProvider resourcesProvider) {
    return new VipActivatedViewModelImpl(userUseCases, resourcesProvider);
  }
}
