/*
 * Fills the injectable fields of a StoriesActivity after it has been created, because Android
 * creates activities itself and constructor injection cannot be used. The only value set is the
 * fragment injector. It is handed to the static helper of UpdateableActivity_MembersInjector
 * rather than assigned here, so the field lives in that base class.
 */
package drug.vokrug.stories.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class StoriesActivity_MembersInjector implements MembersInjector<StoriesActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public StoriesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<StoriesActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new StoriesActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(StoriesActivity instance) {
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
