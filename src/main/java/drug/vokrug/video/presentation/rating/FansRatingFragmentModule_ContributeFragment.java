/*
 * Registers FansRatingFragment with Dagger's Android injection. A subcomponent builder is bound
 * into the map of AndroidInjector factories under the FansRatingFragment class key, and the
 * subcomponent it builds installs FansRatingViewModelModule.
 */
package drug.vokrug.video.presentation.rating;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.dagger.FansRatingViewModelModule;

@Module(subcomponents = FansRatingFragmentModule_ContributeFragment.FansRatingFragmentSubcomponent.class)
public abstract class FansRatingFragmentModule_ContributeFragment {
  /**
   * The private constructor means this class only holds module declarations and is never
   * instantiated.
   */
  private FansRatingFragmentModule_ContributeFragment() {}

  /**
   * The class key lets the injector find this builder when a FansRatingFragment asks to be
   * injected.
   */
  @Binds
  @ClassKey(FansRatingFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FansRatingFragmentSubcomponent.Builder builder);

  @Subcomponent(
      modules = FansRatingViewModelModule.class
  )
  public interface FansRatingFragmentSubcomponent extends AndroidInjector<FansRatingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FansRatingFragment> {
    }
  }
}
