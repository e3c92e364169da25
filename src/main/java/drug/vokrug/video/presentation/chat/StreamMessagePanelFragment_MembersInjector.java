/*
 * Fills the injectable fields of a StreamMessagePanelFragment from three providers: the view
 * model, the navigation command provider and the billing navigator. injectMembers sets the view
 * model through DaggerBaseFragment_MembersInjector, which owns that base-class field. It then
 * assigns the two fields declared on the fragment itself through the static helpers, which can
 * also be called on their own.
 */
package drug.vokrug.video.presentation.chat;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class StreamMessagePanelFragment_MembersInjector implements MembersInjector<StreamMessagePanelFragment> {
  private final Provider<IStreamMessagePanelFragmentViewModel> viewModelProvider;

  private final Provider<INavigationCommandProvider> commandProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public StreamMessagePanelFragment_MembersInjector(Provider<IStreamMessagePanelFragmentViewModel> viewModelProvider, Provider<INavigationCommandProvider> commandProvider, Provider<IBillingNavigator> billingNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandProvider = commandProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<StreamMessagePanelFragment> create(
      Provider<IStreamMessagePanelFragmentViewModel> viewModelProvider, Provider<INavigationCommandProvider> commandProvider, Provider<IBillingNavigator> billingNavigatorProvider) {
    return new StreamMessagePanelFragment_MembersInjector(viewModelProvider, commandProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(StreamMessagePanelFragment instance) {
    // Base-class fields are set first, then the subclass fields. Each provider's get runs once per
    // injectMembers call, so the fragment receives whatever instance each provider returns at that
    // moment.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectCommandProvider(instance, commandProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  public static void injectCommandProvider(StreamMessagePanelFragment instance,
      INavigationCommandProvider commandProvider) {
    // Assigns the field directly, which works because commandProvider is visible from this
    // package.
    instance.commandProvider = commandProvider;
  }

  public static void injectBillingNavigator(StreamMessagePanelFragment instance,
      IBillingNavigator billingNavigator) {
    // Overwrites any navigator already present; injecting twice leaves the second value.
    instance.billingNavigator = billingNavigator;
  }
}
