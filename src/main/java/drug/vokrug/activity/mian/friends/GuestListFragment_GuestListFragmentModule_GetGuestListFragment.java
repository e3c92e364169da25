/*
 * Bound under the GuestListFragment.class key, the fragment's subcomponent builder lets a
 * class-keyed dispatching injector find it and build a subcomponent that injects that fragment.
 */
package drug.vokrug.activity.mian.friends;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is what will provide the {@link AndroidInjector.Factory
 * AndroidInjector.Factory&lt;GuestListFragment>} binding.
 */
@dagger.Module(subcomponents = GuestListFragment_GuestListFragmentModule_GetGuestListFragment.GuestListFragmentSubcomponent.class)
public abstract class GuestListFragment_GuestListFragmentModule_GetGuestListFragment {
  /**
   * A private constructor means this abstract holder of binding declarations cannot be
   * instantiated from outside.
   */
  private GuestListFragment_GuestListFragmentModule_GetGuestListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GuestListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GuestListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GuestListFragmentSubcomponent extends AndroidInjector<GuestListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GuestListFragment> {}
  }
}
