/*
 * Injects a PostPhotoActivity with a fragment injector. It takes a value from its single provider
 * and hands it to the static injectInjector helper of UpdateableActivity_MembersInjector.
 */
package drug.vokrug.activity.postphoto;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class PostPhotoActivity_MembersInjector implements MembersInjector<PostPhotoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public PostPhotoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<PostPhotoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new PostPhotoActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(PostPhotoActivity instance) {
    // A fresh get() runs on each injection; no value is kept inside this injector.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
