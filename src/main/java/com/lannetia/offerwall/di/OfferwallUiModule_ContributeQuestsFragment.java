/*
 * Declares a Dagger module that registers a subcomponent for injecting CasinoQuestsFragment and
 * places its builder into the AndroidInjector factory map keyed by that fragment class.
 * dagger.android injection of the fragment uses this key to build a subcomponent whose bindings
 * come from CasinoQuestsFragmentModule.
 */
package com.lannetia.offerwall.di;

import com.lannetia.offerwall.presentation.casino.CasinoQuestsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = OfferwallUiModule_ContributeQuestsFragment.CasinoQuestsFragmentSubcomponent.class
)
public abstract class OfferwallUiModule_ContributeQuestsFragment {
  private OfferwallUiModule_ContributeQuestsFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CasinoQuestsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CasinoQuestsFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = CasinoQuestsFragmentModule.class
  )
  public interface CasinoQuestsFragmentSubcomponent extends AndroidInjector<CasinoQuestsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CasinoQuestsFragment> {
    }
  }
}
