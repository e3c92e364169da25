/*
 * Fills the viewModel field of an MviBaseFragment from a stored provider. injectMembers takes one
 * view model from the provider per call and hands it to the static injectViewModel. The static
 * method can also be called with a view model already in hand, skipping the provider.
 */
package drug.vokrug.clean.base.presentation.mvi.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvi.MviIntent;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;
import drug.vokrug.clean.base.presentation.mvi.MviViewState;

import javax.inject.Provider;

public final class MviBaseFragment_MembersInjector<B extends ViewBinding, I extends MviIntent, S extends MviViewState>
    implements MembersInjector<MviBaseFragment<B, I, S>> {
  private final Provider<MviViewModel<I, S>> viewModelProvider;

  public MviBaseFragment_MembersInjector(Provider<MviViewModel<I, S>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <B extends ViewBinding, I extends MviIntent, S extends MviViewState>
      MembersInjector<MviBaseFragment<B, I, S>> create(Provider<MviViewModel<I, S>> viewModelProvider) {
    return new MviBaseFragment_MembersInjector<B, I, S>(viewModelProvider);
  }

  @Override
  public void injectMembers(MviBaseFragment<B, I, S> instance) {
    // Nothing is cached, so each injection gets the provider's current result.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <B extends ViewBinding, I extends MviIntent, S extends MviViewState> void injectViewModel(
      MviBaseFragment<B, I, S> instance, MviViewModel<I, S> viewModel) {
    // Assigns the lateinit field directly; until this runs, reading viewModel in the fragment
    // throws.
    instance.viewModel = viewModel;
  }
}
