/*
 * Registers a subcomponent for VideoStreamingFragment, keyed by that class in the android-injector
 * factory map. Its bindings come from VideoStreamingViewModelModule.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VideoStreamingFragmentModule_GetVideoFragment.VideoStreamingFragmentSubcomponent.class
)
public abstract class VideoStreamingFragmentModule_GetVideoFragment {
  private VideoStreamingFragmentModule_GetVideoFragment() {}

  /**
   * The map key must be the exact fragment class being injected. A subclass of
   * VideoStreamingFragment would not match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoStreamingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamingFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = VideoStreamingViewModelModule.class
  )
  public interface VideoStreamingFragmentSubcomponent extends AndroidInjector<VideoStreamingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoStreamingFragment> {
    }
  }
}
