/*
 * Registers VideoStreamCompetitionActivity with dagger.android by binding its subcomponent builder
 * into the class-keyed AndroidInjector factory map.
 */
package drug.vokrug.video.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.VideoStreamCompetitionActivity;

@dagger.Module(subcomponents = {
    VideoStreamCompetitionActivityModule_ContributeActivity.VideoStreamCompetitionActivitySubcomponent.class
})
public abstract class VideoStreamCompetitionActivityModule_ContributeActivity {
  // The constructor is private because the module is only read for its annotations and is never
  // instantiated.
  private VideoStreamCompetitionActivityModule_ContributeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(VideoStreamCompetitionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamCompetitionActivitySubcomponent.Builder builder);

  // No modules are listed, so the activity receives only bindings that are visible from the parent
  // component.
  @Subcomponent
  public interface VideoStreamCompetitionActivitySubcomponent extends AndroidInjector<VideoStreamCompetitionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoStreamCompetitionActivity> {
    }
  }
}
