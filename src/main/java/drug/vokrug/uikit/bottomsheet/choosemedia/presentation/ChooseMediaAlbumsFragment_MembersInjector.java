/*
 * Injects a ChooseMediaAlbumsFragment by handing it a view-model factory. This injector sets no
 * fields of its own, so its only work is the inherited setter, reached through the base fragment's
 * injector.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseMediaAlbumsFragment_MembersInjector implements MembersInjector<ChooseMediaAlbumsFragment> {
  /**
   * Yields the factory that creates CleanPresenterStorage for the albums view and presenter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>>> valueProvider;

  public ChooseMediaAlbumsFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<ChooseMediaAlbumsFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>>> valueProvider) {
    return new ChooseMediaAlbumsFragment_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(ChooseMediaAlbumsFragment instance) {
    // A new value is fetched from the provider on each injection.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
