/*
 * Yields the MVI view model for SearchUsersParamsFragment, typed by its intent and view-state
 * classes, through Dagger. The factory keeps the module plus providers for the fragment and for a
 * DaggerViewModelFactory of SearchUsersParamsFragmentViewModel. get passes them to
 * provideInstance, which resolves both providers and hands the results to
 * proxyProvideViewModelInterface. That method calls the module's provideViewModelInterface and
 * guards its result against null.
 */
package drug.vokrug.search.presentation.searchusersparams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.mvi.MviViewModel;

import javax.inject.Provider;

public final class SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState>> {
  /**
   * Kept as a module instance rather than a provider, because provideViewModelInterface is an
   * instance method on it.
   */
  private final SearchUsersParamsFragmentViewModelModule module;

  private final Provider<SearchUsersParamsFragment> fragmentProvider;

  private final Provider<DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>> factoryProvider;

  public SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory(
      SearchUsersParamsFragmentViewModelModule module,
      Provider<SearchUsersParamsFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>> factoryProvider) {  
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState> get() {  
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState> provideInstance(SearchUsersParamsFragmentViewModelModule module, Provider<SearchUsersParamsFragment> fragmentProvider, Provider<DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>> factoryProvider) {  
    // The fragment is resolved before the view-model factory, and both are read anew on every
    // call.
    return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(SearchUsersParamsFragmentViewModelModule module, Provider<SearchUsersParamsFragment> fragmentProvider, Provider<DaggerViewModelFactory<SearchUsersParamsFragmentViewModel>> factoryProvider) {  
    return new SearchUsersParamsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
  }

  public static MviViewModel<SearchUsersParamsIntent, SearchUsersParamsViewState> proxyProvideViewModelInterface(SearchUsersParamsFragmentViewModelModule instance, SearchUsersParamsFragment fragment, DaggerViewModelFactory<SearchUsersParamsFragmentViewModel> factory) {  
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to whatever asked for the view model.
    return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
