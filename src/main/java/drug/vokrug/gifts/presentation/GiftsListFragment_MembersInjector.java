/*
 * Fills in the view-model factory a GiftsListFragment needs. Each injectMembers call takes a value
 * from the stored provider and hands it to the base clean-fragment injector's setter, so the
 * factory lands in the base class and not in a field declared by this fragment type.
 */
package drug.vokrug.gifts.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class GiftsListFragment_MembersInjector implements MembersInjector<GiftsListFragment> {
  /**
   * Read once per injectMembers call; whether two fragments get the same factory depends on how
   * this provider is scoped.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsListView, GiftsListPresenter>>> daggerViewModelFactoryProvider;

  public GiftsListFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsListView, GiftsListPresenter>>> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  public static MembersInjector<GiftsListFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IGiftsListView, GiftsListPresenter>>> daggerViewModelFactoryProvider) {
    return new GiftsListFragment_MembersInjector(daggerViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GiftsListFragment instance) {
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }

}
