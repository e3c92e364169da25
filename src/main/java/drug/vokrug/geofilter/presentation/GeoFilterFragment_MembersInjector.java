/*
 * Injects a GeoFilterFragment with a view-model factory typed for its presenter storage, which
 * pairs IGeoFilterCleanView with GeoFilterPresenter.
 */
package drug.vokrug.geofilter.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class GeoFilterFragment_MembersInjector implements MembersInjector<GeoFilterFragment> {
  /**
   * The nested generic type must match what DaggerBaseCleanFragment expects, or the setter call
   * below does not compile.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IGeoFilterCleanView, GeoFilterPresenter>>> viewModelFactoryProvider;

  public GeoFilterFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IGeoFilterCleanView, GeoFilterPresenter>>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GeoFilterFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IGeoFilterCleanView, GeoFilterPresenter>>> viewModelFactoryProvider) {
    return new GeoFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GeoFilterFragment instance) {
    // The setter lives on the DaggerBaseCleanFragment injector, so the field is set through the
    // base fragment's injection path, not one specific to this class.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
