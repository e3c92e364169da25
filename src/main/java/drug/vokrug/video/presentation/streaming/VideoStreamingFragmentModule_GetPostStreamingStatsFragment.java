/*
 * Registers a subcomponent for PostStreamingStatsFragment, keyed by that class in the
 * android-injector factory map. Its bindings come from PostStreamingStatsViewModelModule.
 */
package drug.vokrug.video.presentation.streaming;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.streaming.poststreaming.PostStreamingStatsFragment;

@Module(
    subcomponents = VideoStreamingFragmentModule_GetPostStreamingStatsFragment.PostStreamingStatsFragmentSubcomponent.class
)
public abstract class VideoStreamingFragmentModule_GetPostStreamingStatsFragment {
  private VideoStreamingFragmentModule_GetPostStreamingStatsFragment() {}

  /**
   * Binding the builder into the class-keyed map lets injection of a PostStreamingStatsFragment
   * find its own subcomponent. The fragment's class is the only link between them.
   */
  @Binds
  @IntoMap
  @ClassKey(PostStreamingStatsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostStreamingStatsFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = PostStreamingStatsViewModelModule.class
  )
  public interface PostStreamingStatsFragmentSubcomponent extends AndroidInjector<PostStreamingStatsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PostStreamingStatsFragment> {
    }
  }
}
