/*
 * Declares a subcomponent for ExchangeWithdrawalFragment and binds its builder into the
 * class-keyed map of injector factories. A dispatching injector can then look up this builder by
 * the fragment's class and inject the fragment with the bindings of
 * ExchangeWithdrawalViewModelModule.
 */
package drug.vokrug.activity.exchange.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ExchangeWithdrawalFragmentModule_GetFragment.ExchangeWithdrawalFragmentSubcomponent.class)
public abstract class ExchangeWithdrawalFragmentModule_GetFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated; it is used through
   * its annotations.
   */
  private ExchangeWithdrawalFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExchangeWithdrawalFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExchangeWithdrawalFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ExchangeWithdrawalViewModelModule.class)
  public interface ExchangeWithdrawalFragmentSubcomponent extends AndroidInjector<ExchangeWithdrawalFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExchangeWithdrawalFragment> {}
  }
}
