/*
 * Fills the view model of an existing VipActivatedFragment by handing the provider's value to the
 * base fragment injector, which owns that field.
 */
package drug.vokrug.activity.vip.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class VipActivatedFragment_MembersInjector implements MembersInjector<VipActivatedFragment> {
  private final Provider<IVipActivatedViewModel> viewModelProvider;

  public VipActivatedFragment_MembersInjector(Provider<IVipActivatedViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VipActivatedFragment> create(
      Provider<IVipActivatedViewModel> viewModelProvider) {
    return new VipActivatedFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(VipActivatedFragment instance) {
    // The provider is asked once per injection, so injecting two fragments resolves two view
    // models.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
