/*
 * Registers an AndroidInjector factory for PostStreamViewerFragment under its class key. The
 * factory is backed by a subcomponent that combines the view model module with the fragment's
 * activity module and open-stream-navigator module.
 */
package drug.vokrug.video.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.PostStreamViewerFragment;
import drug.vokrug.video.PostStreamViewerViewModelModule;

@dagger.Module(
    subcomponents = PostStreamViewerFragmentModule_ContributePostStreamingFragment.PostStreamViewerFragmentSubcomponent.class
)
public abstract class PostStreamViewerFragmentModule_ContributePostStreamingFragment {
  /**
   * The private constructor blocks instantiation, because only the abstract binding is used.
   */
  private PostStreamViewerFragmentModule_ContributePostStreamingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PostStreamViewerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostStreamViewerFragmentSubcomponent.Builder builder);

  /**
   * These three modules set what the fragment can receive; the two nested
   * PostStreamViewerFragmentModule classes provide an activity, a context and a stat source.
   */
  @Subcomponent(
      modules = {
          PostStreamViewerViewModelModule.class,
          PostStreamViewerFragmentModule.PostStreamViewerFragmentActivityModule.class,
          PostStreamViewerFragmentModule.PostStreamViewerFragmentOpenStreamNavigatorModule.class
      }
  )
  public interface PostStreamViewerFragmentSubcomponent extends AndroidInjector<PostStreamViewerFragment> {
    // The Builder takes the fragment as its seed instance, which is how the fragment reaches the
    // factories that derive an activity and a context from it.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PostStreamViewerFragment> {}
  }
}
