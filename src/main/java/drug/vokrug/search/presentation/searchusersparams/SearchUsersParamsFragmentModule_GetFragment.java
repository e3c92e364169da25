/*
 * Declares a Dagger module that registers a subcomponent able to inject SearchUsersParamsFragment,
 * and whose graph includes SearchUsersParamsFragmentViewModelModule.
 */
package drug.vokrug.search.presentation.searchusersparams;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents =
    SearchUsersParamsFragmentModule_GetFragment.SearchUsersParamsFragmentSubcomponent.class)
public abstract class SearchUsersParamsFragmentModule_GetFragment {
  private SearchUsersParamsFragmentModule_GetFragment() {}

  /**
   * Puts the subcomponent builder into the injector-factory map under the
   * SearchUsersParamsFragment class key, which is how dagger.android finds the injector for that
   * fragment type.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchUsersParamsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchUsersParamsFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = SearchUsersParamsFragmentViewModelModule.class)
  public interface SearchUsersParamsFragmentSubcomponent
      extends AndroidInjector<SearchUsersParamsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SearchUsersParamsFragment> {}
  }
}
