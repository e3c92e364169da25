/*
 * Lets dagger.android inject a FriendRequestsListFragment. The nested subcomponent's builder is
 * bound into the map of injector factories under the fragment's class. The subcomponent installs
 * FriendRequestsListViewModelModule, so the fragment's own bindings resolve inside it.
 */
package com.lannetia.friends.di;

import com.lannetia.friends.presentation.requestslist.FriendRequestsListFragment;
import com.lannetia.friends.presentation.requestslist.FriendRequestsListViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FriendsFragmentModule_ContributeFriendRequestsListFragment.FriendRequestsListFragmentSubcomponent.class
)
public abstract class FriendsFragmentModule_ContributeFriendRequestsListFragment {
  /**
   * Never instantiated, because the module declares only abstract bindings.
   */
  private FriendsFragmentModule_ContributeFriendRequestsListFragment() {}

  /**
   * The Builder extends AndroidInjector.Builder, which is an AndroidInjector.Factory, so it can
   * serve as the map value for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(FriendRequestsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FriendRequestsListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {
      FriendRequestsListViewModelModule.class
  })
  public interface FriendRequestsListFragmentSubcomponent extends AndroidInjector<FriendRequestsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FriendRequestsListFragment> {}
  }
}
