/*
 * Lets dagger.android inject a FriendsListFragment. The nested subcomponent's builder is bound
 * into the injector-factory map under the fragment's class. Each built subcomponent installs
 * FriendsListViewModelModule for that fragment's bindings.
 */
package com.lannetia.friends.di;

import com.lannetia.friends.presentation.friendslist.FriendsListFragment;
import com.lannetia.friends.presentation.friendslist.FriendsListViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FriendsFragmentModule_ContributeFriendsListFragment.FriendsListFragmentSubcomponent.class
)
public abstract class FriendsFragmentModule_ContributeFriendsListFragment {
  /**
   * Never instantiated, because the module holds only abstract declarations.
   */
  private FriendsFragmentModule_ContributeFriendsListFragment() {}

  /**
   * Only one binding may use this class key in the map, or the map has duplicate keys.
   */
  @Binds
  @IntoMap
  @ClassKey(FriendsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FriendsListFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {
      FriendsListViewModelModule.class
  })
  public interface FriendsListFragmentSubcomponent extends AndroidInjector<FriendsListFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FriendsListFragment> {}
  }
}
