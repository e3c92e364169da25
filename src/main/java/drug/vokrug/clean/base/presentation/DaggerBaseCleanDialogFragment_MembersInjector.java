/*
 * Sets the presenter-storage view-model factory on a DaggerBaseCleanDialogFragment. Dialog
 * fragments, like other fragments, are created outside the graph, so this injector writes the
 * dependency onto an instance that already exists. The generic bounds tie the factory's
 * CleanPresenterStorage to the fragment's own view and presenter types.
 */
package drug.vokrug.clean.base.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class DaggerBaseCleanDialogFragment_MembersInjector<V extends CleanView, P extends BaseCleanPresenter<V>>
    implements MembersInjector<DaggerBaseCleanDialogFragment<V, P>> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider;

  public DaggerBaseCleanDialogFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      MembersInjector<DaggerBaseCleanDialogFragment<V, P>> create(
          Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    return new DaggerBaseCleanDialogFragment_MembersInjector<V, P>(valueProvider);
  }

  @Override
  public void injectMembers(DaggerBaseCleanDialogFragment<V, P> instance) {
    // The provider is asked once per call, so each injected dialog receives whatever factory it
    // returns at that moment.
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      void injectSetDaggerViewModelFactory(
          DaggerBaseCleanDialogFragment<V, P> instance,
          DaggerViewModelFactory<CleanPresenterStorage<V, P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
