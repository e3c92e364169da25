package drug.vokrug.activity.settings;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

/**
 * The activity declares no members of its own to inject here. Injection is handed to the
 * UpdateableActivity helper with an androidx Fragment dispatcher.
 */
public final class PreferenceFragmentActivity_MembersInjector implements MembersInjector<PreferenceFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public PreferenceFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<PreferenceFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new PreferenceFragmentActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(PreferenceFragmentActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
