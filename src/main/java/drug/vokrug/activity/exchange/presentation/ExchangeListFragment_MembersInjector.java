/*
 * Injects an ExchangeListFragment by getting an IExchangeListViewModel from its provider and
 * passing it to the base fragment's view-model injection helper. It sets no fields of its own.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ExchangeListFragment_MembersInjector implements MembersInjector<ExchangeListFragment> {
  private final Provider<IExchangeListViewModel> viewModelProvider;

  public ExchangeListFragment_MembersInjector(Provider<IExchangeListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ExchangeListFragment> create(
      Provider<IExchangeListViewModel> viewModelProvider) {
    return new ExchangeListFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ExchangeListFragment instance) {
    // The provider is asked again on every call, so whether fragments share a view model depends
    // on that provider's binding.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
