/*
 * Injects GiftUnpackDialogFragment with a view-model factory that yields the presenter storage for
 * the unpack view and GiftUnpackPresenter. injectMembers routes the factory through the base
 * dialog fragment's injector setter, so the fragment receives it through the shared base-class
 * injection point.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftUnpackDialogFragment_MembersInjector implements MembersInjector<GiftUnpackDialogFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>>> valueProvider;

  public GiftUnpackDialogFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<GiftUnpackDialogFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContractGiftUnpack.IGiftUnpackView, GiftUnpackPresenter>>> valueProvider) {
    return new GiftUnpackDialogFragment_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(GiftUnpackDialogFragment instance) {
    // The provider is read at injection time, so each fragment gets whatever factory instance that
    // provider's scope returns.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
