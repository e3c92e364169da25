/*
 * Registers a Dagger subcomponent that injects GiftsCategoriesFragment, and puts its injector
 * builder into the AndroidInjector factory map under the fragment class. The subcomponent installs
 * GiftsCategoriesPresenterModule, so that module's bindings are available while the categories
 * fragment is injected.
 */
package drug.vokrug.gifts.presentation;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = GiftsCategoriesFragmentModule_GetFragment.GiftsCategoriesFragmentSubcomponent.class
)
public abstract class GiftsCategoriesFragmentModule_GetFragment {
  /**
   * The private constructor blocks instantiation of the abstract module, whose annotations are all
   * Dagger reads.
   */
  private GiftsCategoriesFragmentModule_GetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GiftsCategoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GiftsCategoriesFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = GiftsCategoriesPresenterModule.class
  )
  public interface GiftsCategoriesFragmentSubcomponent extends AndroidInjector<GiftsCategoriesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GiftsCategoriesFragment> {
    }
  }
}
