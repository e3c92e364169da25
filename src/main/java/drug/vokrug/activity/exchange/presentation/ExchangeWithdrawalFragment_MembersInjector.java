/*
 * Gives an ExchangeWithdrawalFragment its view model by taking one instance from the held provider
 * and handing it to DaggerBaseFragment_MembersInjector.injectViewModel, so the value lands in the
 * field the base fragment declares.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class ExchangeWithdrawalFragment_MembersInjector implements MembersInjector<ExchangeWithdrawalFragment> {
  private final Provider<IExchangeWithdrawalViewModel> viewModelProvider;

  public ExchangeWithdrawalFragment_MembersInjector(
      Provider<IExchangeWithdrawalViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ExchangeWithdrawalFragment> create(
      Provider<IExchangeWithdrawalViewModel> viewModelProvider) {
    return new ExchangeWithdrawalFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ExchangeWithdrawalFragment instance) {
    // get() runs on every injectMembers call, so the provider's binding decides whether fragments
    // share a view model.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
