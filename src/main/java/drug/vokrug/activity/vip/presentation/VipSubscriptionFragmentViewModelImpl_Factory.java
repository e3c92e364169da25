/*
 * Builds VipSubscriptionFragmentViewModelImpl objects for Dagger from five providers: VIP use
 * cases, user use cases, a command navigator, the subscription arguments and a navigation command
 * provider. The factory only stores providers. Each get goes through provideInstance, which
 * resolves all five and calls the constructor. create is the static entry used for wiring, while
 * newVipSubscriptionFragmentViewModelImpl builds the view model from dependencies already in hand.
 */
package drug.vokrug.activity.vip.presentation;

import dagger.internal.Factory;

import drug.vokrug.activity.vip.data.VipSubscriptionArgs;
import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.uikit.navigation.ICommandNavigator;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class VipSubscriptionFragmentViewModelImpl_Factory implements Factory<VipSubscriptionFragmentViewModelImpl> {
  private final Provider<IVipUseCases> vipUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  /**
   * Subscription arguments are resolved on each get call, so a view model sees whatever this
   * provider returns at the moment it is built.
   */
  private final Provider<VipSubscriptionArgs> subscriptionArgsProvider;

  /**
   * Although it is named commandProvider, it holds an INavigationCommandProvider. It is distinct
   * from commandNavigatorProvider above, and the two must not be swapped when editing the
   * parameter lists.
   */
  private final Provider<INavigationCommandProvider> commandProvider;

  public VipSubscriptionFragmentViewModelImpl_Factory(Provider<IVipUseCases> vipUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<VipSubscriptionArgs> subscriptionArgsProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    this.vipUseCasesProvider = vipUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.subscriptionArgsProvider = subscriptionArgsProvider;
    this.commandProvider = commandProvider;
  }

  @Override
  public VipSubscriptionFragmentViewModelImpl get() {
    return provideInstance(vipUseCasesProvider, userUseCasesProvider, commandNavigatorProvider, subscriptionArgsProvider, commandProvider);
  }

  public static VipSubscriptionFragmentViewModelImpl provideInstance(
      Provider<IVipUseCases> vipUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<VipSubscriptionArgs> subscriptionArgsProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    // Providers are resolved left to right. Each of the five has a different type, so a reordered
    // argument list fails to compile instead of wiring the wrong dependency.
    return new VipSubscriptionFragmentViewModelImpl(vipUseCasesProvider.get(), userUseCasesProvider.get(), commandNavigatorProvider.get(), subscriptionArgsProvider.get(), commandProvider.get());
  }

  public static VipSubscriptionFragmentViewModelImpl_Factory create(
      Provider<IVipUseCases> vipUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<VipSubscriptionArgs> subscriptionArgsProvider,
      Provider<INavigationCommandProvider> commandProvider) {
    return new VipSubscriptionFragmentViewModelImpl_Factory(vipUseCasesProvider, userUseCasesProvider, commandNavigatorProvider, subscriptionArgsProvider, commandProvider);
  }

  public static VipSubscriptionFragmentViewModelImpl newVipSubscriptionFragmentViewModelImpl(
      IVipUseCases vipUseCases, IUserUseCases userUseCases, ICommandNavigator commandNavigator,
      VipSubscriptionArgs subscriptionArgs, INavigationCommandProvider commandProvider) {
    return new VipSubscriptionFragmentViewModelImpl(vipUseCases, userUseCases, commandNavigator, subscriptionArgs, commandProvider);
  }
}
