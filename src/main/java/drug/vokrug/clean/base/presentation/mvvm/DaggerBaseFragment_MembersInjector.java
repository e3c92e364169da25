/*
 * Sets the view model field of a DaggerBaseFragment from a Provider. injectMembers asks the
 * provider for a value and passes it to injectViewModel, which does the one field write. Callers
 * that already hold a view model can call injectViewModel directly and skip the provider.
 */
package drug.vokrug.clean.base.presentation.mvvm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerBaseFragment_MembersInjector<V> implements MembersInjector<DaggerBaseFragment<V>> {
  private final Provider<V> viewModelProvider;

  public DaggerBaseFragment_MembersInjector(Provider<V> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <V> MembersInjector<DaggerBaseFragment<V>> create(
      Provider<V> viewModelProvider) {
    return new DaggerBaseFragment_MembersInjector<V>(viewModelProvider);
  }

  @Override
  public void injectMembers(DaggerBaseFragment<V> instance) {
    // The provider is asked again on every injection, so whether two fragments share one view
    // model depends on how that Provider is scoped.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }

  public static <V> void injectViewModel(DaggerBaseFragment<V> instance, V viewModel) {
    instance.viewModel = viewModel;
  }
}
