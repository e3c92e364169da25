/*
 * Injects a DaggerBaseCleanBottomSheetFragment with the view-model factory that makes its
 * presenter storage, by calling setDaggerViewModelFactory. The factory is typed to a
 * CleanPresenterStorage with the same view and presenter types as the fragment, so the compiler
 * ties the storage's presenter to the fragment's. A new factory is taken from the provider on each
 * injectMembers call.
 */
package drug.vokrug.clean.base.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class DaggerBaseCleanBottomSheetFragment_MembersInjector<V extends CleanView, P extends BaseCleanPresenter<V>>
    implements MembersInjector<DaggerBaseCleanBottomSheetFragment<V, P>> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider;

  public DaggerBaseCleanBottomSheetFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      MembersInjector<DaggerBaseCleanBottomSheetFragment<V, P>> create(
          Provider<DaggerViewModelFactory<CleanPresenterStorage<V, P>>> valueProvider) {
    return new DaggerBaseCleanBottomSheetFragment_MembersInjector<V, P>(valueProvider);
  }

  @Override
  public void injectMembers(DaggerBaseCleanBottomSheetFragment<V, P> instance) {
    // Must run before the fragment uses the factory, since nothing else here sets it.
    injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>>
      void injectSetDaggerViewModelFactory(
          DaggerBaseCleanBottomSheetFragment<V, P> instance,
          DaggerViewModelFactory<CleanPresenterStorage<V, P>> daggerViewModelFactory) {
    instance.setDaggerViewModelFactory(daggerViewModelFactory);
  }
}
