/*
 * Injects a SelectFromContactList. Each injectMembers call fetches the fragment injector from the
 * provider and passes it to UpdateableActivity_MembersInjector.injectInjector, which sets the
 * field declared on UpdateableActivity.
 */
package drug.vokrug.activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SelectFromContactList_MembersInjector implements MembersInjector<SelectFromContactList> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SelectFromContactList_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SelectFromContactList> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SelectFromContactList_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SelectFromContactList instance) {
    // Reusing the base class's setter keeps a single place that writes the injector field.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
