/*
 * Declares a Dagger module that registers a subcomponent for injecting OfferwallContainerFragment
 * and puts the subcomponent's builder into the map of AndroidInjector factories under that
 * fragment's class key. When the fragment is injected through dagger.android, this key selects the
 * builder, and the resulting subcomponent takes its bindings from
 * OfferwallContainerFragmentModule.
 */
package com.lannetia.offerwall.di;

import com.lannetia.offerwall.presentation.OfferwallContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = OfferwallUiModule_ContributeContainerFragment.OfferwallContainerFragmentSubcomponent.class
)
public abstract class OfferwallUiModule_ContributeContainerFragment {
  private OfferwallUiModule_ContributeContainerFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(OfferwallContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OfferwallContainerFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = OfferwallContainerFragmentModule.class
  )
  public interface OfferwallContainerFragmentSubcomponent extends AndroidInjector<OfferwallContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OfferwallContainerFragment> {
    }
  }
}
