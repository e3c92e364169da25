/*
 * Declares a Dagger module that registers a subcomponent for injecting IronSourceOfferwallFragment
 * and binds the subcomponent's builder into the AndroidInjector factory map under that class key.
 * Injecting the fragment through dagger.android looks up this key and builds a subcomponent whose
 * bindings come from OfferwallFragmentModule.
 */
package com.lannetia.offerwall.di;

import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = OfferwallUiModule_ContributeFragment.IronSourceOfferwallFragmentSubcomponent.class
)
public abstract class OfferwallUiModule_ContributeFragment {
  private OfferwallUiModule_ContributeFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(IronSourceOfferwallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      IronSourceOfferwallFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = OfferwallFragmentModule.class
  )
  public interface IronSourceOfferwallFragmentSubcomponent extends AndroidInjector<IronSourceOfferwallFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IronSourceOfferwallFragment> {
    }
  }
}
