/*
 * Fills the view model field of a DaggerBottomSheetDialogFragment. create wraps a Provider without
 * resolving it. injectMembers resolves it and delegates to the static injectViewModel, which
 * performs the assignment.
 */
package drug.vokrug.clean.base.presentation.mvvm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerBottomSheetDialogFragment_MembersInjector<V> implements MembersInjector<DaggerBottomSheetDialogFragment<V>> {
  private final Provider<V> viewModelProvider;

  public DaggerBottomSheetDialogFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <V> MembersInjector<DaggerBottomSheetDialogFragment<V>> create(
      Provider<V> viewModelProvider) {
    return new DaggerBottomSheetDialogFragment_MembersInjector<V>(viewModelProvider);
  }

  @Override
  public void injectMembers(DaggerBottomSheetDialogFragment<V> instance) {
    // Each call asks the provider again, so re-injecting the same fragment can replace its view
    // model with a different object.
    DaggerBottomSheetDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static <V> void injectViewModel(DaggerBottomSheetDialogFragment<V> instance, V viewModel) {
    // This is the only write to the field here; until it runs, the fragment holds no injected view
    // model.
    instance.viewModel = viewModel;
  }
}
