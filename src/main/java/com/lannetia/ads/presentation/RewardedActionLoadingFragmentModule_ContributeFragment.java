/*
 * Registers, through a Dagger module, a subcomponent that injects RewardedActionLoadingFragment
 * and installs RewardedActionViewModelModule for it.
 */
package com.lannetia.ads.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent.class)
public abstract class RewardedActionLoadingFragmentModule_ContributeFragment {
  /**
   * Private, so the module is never instantiated; its only member is an abstract binding.
   */
  private RewardedActionLoadingFragmentModule_ContributeFragment() {
  }

  /**
   * Puts the subcomponent builder into the injector-factory map under the fragment's class key,
   * which is how dagger-android finds the injector for that fragment.
   */
  @Binds
  @ClassKey(RewardedActionLoadingFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RewardedActionLoadingFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = RewardedActionViewModelModule.class)
  public interface RewardedActionLoadingFragmentSubcomponent extends AndroidInjector<RewardedActionLoadingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RewardedActionLoadingFragment> {
    }
  }
}
