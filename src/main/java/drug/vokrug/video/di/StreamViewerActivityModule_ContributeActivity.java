/*
 * Registers StreamViewerActivity with dagger.android. The activity's subcomponent builder is bound
 * into the class-keyed map of AndroidInjector factories. Injecting the activity therefore builds a
 * StreamViewerActivitySubcomponent, which also installs
 * InterstitialAdsNavigatorStreamViewerActivityModule.
 */
package drug.vokrug.video.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.StreamViewerActivity;

@dagger.Module(subcomponents = {
 StreamViewerActivityModule_ContributeActivity.StreamViewerActivitySubcomponent.class
})
public abstract class StreamViewerActivityModule_ContributeActivity {
  // The private constructor keeps this module from being instantiated; Dagger only reads its
  // annotations and abstract bindings.
  private StreamViewerActivityModule_ContributeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(StreamViewerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamViewerActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {
   InterstitialAdsNavigatorStreamViewerActivityModule.class
  })
  public interface StreamViewerActivitySubcomponent extends AndroidInjector<StreamViewerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StreamViewerActivity> {
    }
  }
}
