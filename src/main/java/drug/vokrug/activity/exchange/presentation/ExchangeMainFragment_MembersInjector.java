/*
 * Injects an ExchangeMainFragment by getting an IExchangeMainViewModel from its provider and
 * passing it to the base fragment's view-model injection helper. It sets no fields of its own.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ExchangeMainFragment_MembersInjector implements MembersInjector<ExchangeMainFragment> {
  private final Provider<IExchangeMainViewModel> viewModelProvider;

  public ExchangeMainFragment_MembersInjector(Provider<IExchangeMainViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ExchangeMainFragment> create(
      Provider<IExchangeMainViewModel> viewModelProvider) {
    return new ExchangeMainFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ExchangeMainFragment instance) {
    // The provider is queried on every call, so whether fragments share a view model depends on
    // that provider's binding.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
