package drug.vokrug.activity.mask;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Gives a MaskActivity the fragment-dispatching injector from its provider and hands it to
 * UpdateableActivity_MembersInjector.injectInjector, which fills the base activity's field; no
 * other member is set.
 */
public final class MaskActivity_MembersInjector implements MembersInjector<MaskActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public MaskActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<MaskActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new MaskActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(MaskActivity instance) {
    // A new get() runs on each injection, so the provider's binding decides whether one injector
    // is shared.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
