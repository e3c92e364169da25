/*
 * Injects a ChooseMediaViewerFragment, whose only injected member here is the view-model factory
 * inherited from the base clean fragment. injectMembers pulls one factory from the provider and
 * passes it to the base-class injector, which applies it through the fragment's setter.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseMediaViewerFragment_MembersInjector implements MembersInjector<ChooseMediaViewerFragment> {
  /**
   * Factory producing the presenter storage that pairs IChooseMediaViewerView with
   * ChooseMediaViewerPresenter; it is read once per injectMembers call.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaViewerView, ChooseMediaViewerPresenter>>> valueProvider;

  public ChooseMediaViewerFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaViewerView, ChooseMediaViewerPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<ChooseMediaViewerFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaViewerView, ChooseMediaViewerPresenter>>> valueProvider) {
    return new ChooseMediaViewerFragment_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(ChooseMediaViewerFragment instance) {
    // No fragment-specific fields follow, so this single base-class call is the whole injection.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
