/*
 * Declares a subcomponent for ExchangeMainFragment and binds its builder into the class-keyed map
 * of injector factories. A dispatching injector can then find this builder by the fragment's class
 * and inject the fragment with the bindings of ExchangeMainViewModelModule.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExchangeMainFragmentModule_GetFragment.ExchangeMainFragmentSubcomponent.class)
public abstract class ExchangeMainFragmentModule_GetFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated; it is used through
   * its annotations.
   */
  private ExchangeMainFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeMainFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ExchangeMainViewModelModule.class)
  public interface ExchangeMainFragmentSubcomponent extends AndroidInjector<ExchangeMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExchangeMainFragment> {}
  }
}
