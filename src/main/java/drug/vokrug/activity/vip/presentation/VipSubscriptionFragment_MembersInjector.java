/*
 * Injects an existing VipSubscriptionFragment with its view model, a VIP navigator and a boolean
 * flag. injectMembers sets the view model through the base fragment injector first, then sets the
 * navigator and the flag through this class's static methods. Those static methods can also be
 * called on their own.
 */
package drug.vokrug.activity.vip.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.vip.IVipNavigator;

import javax.inject.Provider;

public final class VipSubscriptionFragment_MembersInjector implements MembersInjector<VipSubscriptionFragment> {
  private final Provider<IVipSubscriptionFragmentViewModel> viewModelProvider;

  private final Provider<IVipNavigator> vipNavigatorProvider;

  /**
   * This provider is boxed, and its value is unboxed when passed to injectCreateScroll. A provider
   * returning null would therefore throw NullPointerException during injection.
   */
  private final Provider<Boolean> createScrollProvider;

  public VipSubscriptionFragment_MembersInjector(
      Provider<IVipSubscriptionFragmentViewModel> viewModelProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<Boolean> createScrollProvider) {
    this.viewModelProvider = viewModelProvider;
    this.vipNavigatorProvider = vipNavigatorProvider;
    this.createScrollProvider = createScrollProvider;
  }

  public static MembersInjector<VipSubscriptionFragment> create(
      Provider<IVipSubscriptionFragmentViewModel> viewModelProvider,
      Provider<IVipNavigator> vipNavigatorProvider, Provider<Boolean> createScrollProvider) {
    return new VipSubscriptionFragment_MembersInjector(viewModelProvider, vipNavigatorProvider, createScrollProvider);
  }

  @Override
  public void injectMembers(VipSubscriptionFragment instance) {
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectVipNavigator(instance, vipNavigatorProvider.get());
    injectCreateScroll(instance, createScrollProvider.get());
  }

  public static void injectVipNavigator(VipSubscriptionFragment instance,
      IVipNavigator vipNavigator) {
    // Assigning the field from this static method requires vipNavigator to be accessible within
    // this package.
    instance.vipNavigator = vipNavigator;
  }

  public static void injectCreateScroll(VipSubscriptionFragment instance, boolean createScroll) {
    instance.createScroll = createScroll;
  }
}
