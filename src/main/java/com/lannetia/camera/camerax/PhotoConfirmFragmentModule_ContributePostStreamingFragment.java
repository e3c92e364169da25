/*
 * Registers, through Dagger, an injector factory for PhotoConfirmFragment in the class-keyed map.
 * Injection for that fragment therefore goes through the PhotoConfirmFragmentSubcomponent declared
 * here, which installs PhotoConfirmViewModelModule. Its Builder is the object the map entry binds.
 */
package com.lannetia.camera.camerax;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = PhotoConfirmFragmentModule_ContributePostStreamingFragment.PhotoConfirmFragmentSubcomponent.class
)
public abstract class PhotoConfirmFragmentModule_ContributePostStreamingFragment {
  private PhotoConfirmFragmentModule_ContributePostStreamingFragment() {}

  /**
   * Binds the subcomponent Builder as the AndroidInjector.Factory stored under the
   * PhotoConfirmFragment class key.
   */
  @Binds
  @IntoMap
  @ClassKey(PhotoConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoConfirmFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = PhotoConfirmViewModelModule.class
  )
  public interface PhotoConfirmFragmentSubcomponent extends AndroidInjector<PhotoConfirmFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoConfirmFragment> {}
  }
}
