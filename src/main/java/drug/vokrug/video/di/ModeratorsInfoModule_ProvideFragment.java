/*
 * Registers an AndroidInjector factory for ModeratorsInfoBottomSheet under its class key, backed
 * by a subcomponent that installs ModeratorsInfoViewModelModule, so dagger.android can inject that
 * bottom sheet.
 */
package drug.vokrug.video.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs.ModeratorsInfoBottomSheet;

@dagger.Module(
    subcomponents = ModeratorsInfoModule_ProvideFragment.ModeratorsInfoBottomSheetSubcomponent.class
)
public abstract class ModeratorsInfoModule_ProvideFragment {
  /**
   * The private constructor keeps this module from being instantiated; Dagger reads only its
   * abstract binding.
   */
  private ModeratorsInfoModule_ProvideFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ModeratorsInfoBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ModeratorsInfoBottomSheetSubcomponent.Builder builder);

  /**
   * The Builder receives the bottom sheet being injected as its seed instance, which makes that
   * instance available to ModeratorsInfoViewModelModule.
   */
  @Subcomponent(modules = ModeratorsInfoViewModelModule.class)
  public interface ModeratorsInfoBottomSheetSubcomponent extends AndroidInjector<ModeratorsInfoBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ModeratorsInfoBottomSheet> {}
  }
}
