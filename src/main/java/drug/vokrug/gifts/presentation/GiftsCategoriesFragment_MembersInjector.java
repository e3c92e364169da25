/*
 * Injects GiftsCategoriesFragment with a view-model factory that yields the presenter storage for
 * the categories view and GiftsCategoriesPresenter. Unlike the two dialog injectors, it goes
 * through the plain fragment base injector, DaggerBaseCleanFragment_MembersInjector, which matches
 * the fragment's base class.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class GiftsCategoriesFragment_MembersInjector implements MembersInjector<GiftsCategoriesFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>>> valueProvider;

  public GiftsCategoriesFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<GiftsCategoriesFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsCategoriesView, GiftsCategoriesPresenter>>> valueProvider) {
    return new GiftsCategoriesFragment_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(GiftsCategoriesFragment instance) {
    // The provider is read at injection time, so each fragment gets whatever factory instance that
    // provider's scope returns.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
