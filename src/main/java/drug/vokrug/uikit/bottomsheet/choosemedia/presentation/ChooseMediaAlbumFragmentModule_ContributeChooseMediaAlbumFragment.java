/*
 * Registers ChooseMediaAlbumFragment with dagger.android. The map binding stores the
 * subcomponent's builder under the fragment's class key, so an injector that looks up that class
 * gets a subcomponent that injects it using ChooseMediaAlbumPresenterModule.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment.ChooseMediaAlbumFragmentSubcomponent.class
)
public abstract class ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment {
  private ChooseMediaAlbumFragmentModule_ContributeChooseMediaAlbumFragment() {}

  /**
   * The builder doubles as the AndroidInjector.Factory stored in the class-keyed map.
   */
  @Binds
  @IntoMap
  @ClassKey(ChooseMediaAlbumFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseMediaAlbumFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = ChooseMediaAlbumPresenterModule.class)
  public interface ChooseMediaAlbumFragmentSubcomponent extends AndroidInjector<ChooseMediaAlbumFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChooseMediaAlbumFragment> {}
  }
}
