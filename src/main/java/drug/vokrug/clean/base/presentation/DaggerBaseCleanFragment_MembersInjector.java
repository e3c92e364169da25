/*
 * Gives a DaggerBaseCleanFragment the view-model factory used for its CleanPresenterStorage by
 * calling setDaggerViewModelFactory. The factory's storage type shares V and P with the fragment,
 * so a mismatched presenter fails to compile. injectMembers reads the provider per call, while
 * injectSetDaggerViewModelFactory sets a factory the caller already has.
 */
package drug.vokrug.clean.base.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class DaggerBaseCleanFragment_MembersInjector<V extends CleanView, P extends BaseCleanPresenter<V>>
    implements MembersInjector<DaggerBaseCleanFragment<V, P>> {
  /**
   * Holds the provider rather than a factory, so the factory is only obtained when injectMembers
   * runs.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider;

  public DaggerBaseCleanFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      MembersInjector<DaggerBaseCleanFragment<V, P>> create(
          Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    return new DaggerBaseCleanFragment_MembersInjector<V, P>(valueProvider);
  }

  @Override
  public void injectMembers(DaggerBaseCleanFragment<V, P> instance) {
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      void injectSetDaggerViewModelFactory(
          DaggerBaseCleanFragment<V, P> instance,
          DaggerViewModelFactory<CleanPresenterStorage<V, P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
