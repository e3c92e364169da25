package drug.vokrug.activity.profile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can generate a {@code
 * AndroidInjector<ProfileNotificationBottomSheet>} using {@link
 * ProfileNotificationBottomSheetSubcomponent}.
 */
@dagger.Module(subcomponents = ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet.ProfileNotificationBottomSheetSubcomponent.class)
public abstract class ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet {
  /**
   * Private constructor: the module holds only abstract binding declarations and is never
   * instantiated.
   */
  private ProfileNotificationBottomSheetModule_ProvideProfileNotificationBottomSheet() {}

  /**
   * Binds the {@link AndroidInjector.Factory} bound to {@link ProfileNotificationBottomSheet} to
   * {@link ProfileNotificationBottomSheetSubcomponent}.
   */
  @Binds
  @ClassKey(ProfileNotificationBottomSheet.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileNotificationBottomSheetSubcomponent.Builder builder);

  /**
   * The subcomponent installs ProfileNotificationBottomSheetViewModelModule, so the view model
   * binding is resolvable only inside the graph built for one bottom sheet. That graph also holds
   * the sheet instance passed to the builder.
   */
  @Subcomponent(modules = ProfileNotificationBottomSheetViewModelModule.class)
  public interface ProfileNotificationBottomSheetSubcomponent extends AndroidInjector<ProfileNotificationBottomSheet> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileNotificationBottomSheet> {}
  }
}
