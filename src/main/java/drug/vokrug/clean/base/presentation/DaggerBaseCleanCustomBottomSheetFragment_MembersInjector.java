/*
 * Supplies a DaggerBaseCleanCustomBottomSheetFragment with its view-model factory for presenter
 * storage through setDaggerViewModelFactory. The V and P type parameters carry through from
 * fragment to factory to storage, keeping one view and presenter pairing throughout. injectMembers
 * gets the factory from the provider each time, while the static setter accepts one supplied
 * directly.
 */
package drug.vokrug.clean.base.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class DaggerBaseCleanCustomBottomSheetFragment_MembersInjector<V extends CleanView, P extends BaseCleanPresenter<V>>
    implements MembersInjector<DaggerBaseCleanCustomBottomSheetFragment<V, P>> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider;

  public DaggerBaseCleanCustomBottomSheetFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      MembersInjector<DaggerBaseCleanCustomBottomSheetFragment<V, P>> create(
          Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    return new DaggerBaseCleanCustomBottomSheetFragment_MembersInjector<V, P>(valueProvider);
  }

  @Override
  public void injectMembers(DaggerBaseCleanCustomBottomSheetFragment<V, P> instance) {
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  /**
   * Static and public so a caller that already holds a factory can set it without building an
   * injector.
   */
  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      void injectSetDaggerViewModelFactory(
          DaggerBaseCleanCustomBottomSheetFragment<V, P> instance,
          DaggerViewModelFactory<CleanPresenterStorage<V, P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
