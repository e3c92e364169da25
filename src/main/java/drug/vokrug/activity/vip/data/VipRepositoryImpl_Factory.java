/*
 * Builds a new VipRepositoryImpl on every get, pulling IUserUseCases from its Provider at that
 * moment; the static helpers build one from a Provider or from an IUserUseCases passed in
 * directly.
 */
package drug.vokrug.activity.vip.data;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class VipRepositoryImpl_Factory implements Factory<VipRepositoryImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  public VipRepositoryImpl_Factory(Provider<IUserUseCases> userUseCasesProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public VipRepositoryImpl get() {
    return provideInstance(userUseCasesProvider);
  }

  public static VipRepositoryImpl provideInstance(Provider<IUserUseCases> userUseCasesProvider) {
    // The provider is queried here, when an instance is built, not when the factory is created.
    return new VipRepositoryImpl(userUseCasesProvider.get());
  }

  public static VipRepositoryImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider) {
    return new VipRepositoryImpl_Factory(userUseCasesProvider);
  }

  public static VipRepositoryImpl newVipRepositoryImpl(IUserUseCases userUseCases) {
    return new VipRepositoryImpl(userUseCases);
  }
}
