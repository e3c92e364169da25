/*
 * Injects GiftInfoDialogFragment with a view-model factory that yields the presenter storage for
 * the gift info view and GiftInfoPresenter. injectMembers hands the factory to the base dialog
 * fragment's injector setter, so the value arrives through the shared base-class injection point
 * and not through a field declared here.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftInfoDialogFragment_MembersInjector implements MembersInjector<GiftInfoDialogFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftInfoView, GiftInfoPresenter>>> valueProvider;

  public GiftInfoDialogFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftInfoView, GiftInfoPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<GiftInfoDialogFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftInfoView, GiftInfoPresenter>>> valueProvider) {
    return new GiftInfoDialogFragment_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(GiftInfoDialogFragment instance) {
    // The provider is read at injection time, so each fragment gets whatever factory instance that
    // provider's scope returns.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
