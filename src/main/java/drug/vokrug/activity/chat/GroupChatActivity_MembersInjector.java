/*
 * Fills the injected members of a GroupChatActivity. Each injectMembers call takes a
 * DispatchingAndroidInjector for fragments from the provider given at construction. It passes that
 * to UpdateableActivity_MembersInjector.injectInjector, which sets the field declared in the
 * parent activity class.
 */
package drug.vokrug.activity.chat;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class GroupChatActivity_MembersInjector implements MembersInjector<GroupChatActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public GroupChatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<GroupChatActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    // Gives the same result as calling the public constructor.
    return new GroupChatActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(GroupChatActivity instance) {
    // The provider is asked again on each injection rather than once at construction.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
