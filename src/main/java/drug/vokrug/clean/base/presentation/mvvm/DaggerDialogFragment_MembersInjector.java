/*
 * Injects a view model into a DaggerDialogFragment. injectMembers resolves the stored Provider
 * once per call and hands the value to injectViewModel, which writes the fragment's viewModel
 * field.
 */
package drug.vokrug.clean.base.presentation.mvvm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerDialogFragment_MembersInjector<V> implements MembersInjector<DaggerDialogFragment<V>> {
  private final Provider<V> viewModelProvider;

  public DaggerDialogFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <V> MembersInjector<DaggerDialogFragment<V>> create(Provider<V> viewModelProvider) {
    return new DaggerDialogFragment_MembersInjector<V>(viewModelProvider);
  }

  @Override
  public void injectMembers(DaggerDialogFragment<V> instance) {
    DaggerDialogFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static <V> void injectViewModel(DaggerDialogFragment<V> instance, V viewModel) {
    // Callers holding a ready view model can call this directly, bypassing the provider.
    instance.viewModel = viewModel;
  }
}
