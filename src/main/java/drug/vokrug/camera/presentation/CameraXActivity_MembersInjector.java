/*
 * Fills the fields of a CameraXActivity after it exists, which Dagger needs because Android, not
 * the graph, constructs activities.
 */
package drug.vokrug.camera.presentation;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class CameraXActivity_MembersInjector implements MembersInjector<CameraXActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public CameraXActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<CameraXActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new CameraXActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(CameraXActivity instance) {
    // Only the fragment injector is set, and the write is delegated to
    // UpdateableActivity_MembersInjector rather than done here.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
