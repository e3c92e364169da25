/*
 * Registers an AndroidInjector factory for StreamMiniProfileBottomSheet under its class key,
 * backed by a subcomponent that installs StreamMiniProfileBSViewModelModule, so dagger.android can
 * inject that bottom sheet.
 */
package drug.vokrug.video.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;

@dagger.Module(
    subcomponents = StreamMiniProfileBSModule_ProvideStreamMiniProfileBS.StreamMiniProfileBottomSheetSubcomponent.class
)
public abstract class StreamMiniProfileBSModule_ProvideStreamMiniProfileBS {
  /**
   * The private constructor prevents instantiation, because Dagger uses only the abstract binding.
   */
  private StreamMiniProfileBSModule_ProvideStreamMiniProfileBS() {}

  @Binds
  @IntoMap
  @ClassKey(StreamMiniProfileBottomSheet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StreamMiniProfileBottomSheetSubcomponent.Builder builder);

  /**
   * The Builder takes the bottom sheet as its seed instance, and that is how
   * StreamMiniProfileBSViewModelModule receives the fragment it reads arguments and view models
   * from.
   */
  @Subcomponent(modules = StreamMiniProfileBSViewModelModule.class)
  public interface StreamMiniProfileBottomSheetSubcomponent extends AndroidInjector<StreamMiniProfileBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StreamMiniProfileBottomSheet> {}
  }
}
