/*
 * Registers a subcomponent that injects VideoStreamingControlsFragment, keyed by that fragment
 * class in the android-injector factory map. The subcomponent installs
 * VideoStreamingControlsFragmentViewModelModule and CommandNavigationModule.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = VideoStreamingFragmentModule_GetControlsFragment.VideoStreamingControlsFragmentSubcomponent.class
)
public abstract class VideoStreamingFragmentModule_GetControlsFragment {
  private VideoStreamingFragmentModule_GetControlsFragment() {}

  /**
   * The class key lets the map lookup find this subcomponent's builder when a
   * VideoStreamingControlsFragment is injected. Another binding with the same key in one graph
   * would collide.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoStreamingControlsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoStreamingControlsFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = {
          VideoStreamingControlsFragmentViewModelModule.class,
          CommandNavigationModule.class
      }
  )
  public interface VideoStreamingControlsFragmentSubcomponent extends AndroidInjector<VideoStreamingControlsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoStreamingControlsFragment> {
    }
  }
}
