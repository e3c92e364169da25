/*
 * Fills a SelectMessageActivity's injected state. Its only dependency is a dispatching injector
 * for fragments, fetched from the stored provider and handed to
 * UpdateableActivity_MembersInjector.injectInjector, so the assignment itself happens in that
 * helper.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class SelectMessageActivity_MembersInjector implements MembersInjector<SelectMessageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SelectMessageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SelectMessageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SelectMessageActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SelectMessageActivity instance) {
    // The provider is asked again on every injection; nothing is cached here.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
