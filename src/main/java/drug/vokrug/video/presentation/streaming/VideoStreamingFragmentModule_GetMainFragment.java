/*
 * Registers a subcomponent for VideoStreamingMainFragment in the android-injector factory map,
 * keyed by the fragment class. Its bindings come from VideoStreamingMainFragmentViewModelModule
 * alone.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VideoStreamingFragmentModule_GetMainFragment.VideoStreamingMainFragmentSubcomponent.class
)
public abstract class VideoStreamingFragmentModule_GetMainFragment {
  private VideoStreamingFragmentModule_GetMainFragment() {}

  /**
   * The builder is bound as the map value, so a new subcomponent is built for each fragment
   * instance that gets injected.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoStreamingMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamingMainFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = VideoStreamingMainFragmentViewModelModule.class
  )
  public interface VideoStreamingMainFragmentSubcomponent extends AndroidInjector<VideoStreamingMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoStreamingMainFragment> {
    }
  }
}
