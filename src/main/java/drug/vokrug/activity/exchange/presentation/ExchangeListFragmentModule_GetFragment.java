/*
 * Declares a subcomponent for ExchangeListFragment and binds its builder into the class-keyed map
 * of injector factories. A dispatching injector can then find this builder by the fragment's class
 * and inject the fragment with the bindings of ExchangeListViewModelModule.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExchangeListFragmentModule_GetFragment.ExchangeListFragmentSubcomponent.class)
public abstract class ExchangeListFragmentModule_GetFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated; it is used through
   * its annotations.
   */
  private ExchangeListFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ExchangeListViewModelModule.class)
  public interface ExchangeListFragmentSubcomponent extends AndroidInjector<ExchangeListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExchangeListFragment> {}
  }
}
