/*
 * Lets dagger.android inject a FriendsListMainFragment. The nested subcomponent's builder is bound
 * into the injector-factory map under the fragment's class. The subcomponent installs
 * FriendsListMainViewModelModule, which supplies the fragment's IFriendsListMainViewModel.
 */
package com.lannetia.friends.di;

import com.lannetia.friends.presentation.FriendsListMainFragment;
import com.lannetia.friends.presentation.FriendsListMainViewModelModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = FriendsFragmentModule_ContributeFriendsListMainFragment.FriendsListMainFragmentSubcomponent.class
)
public abstract class FriendsFragmentModule_ContributeFriendsListMainFragment {
  /**
   * Never instantiated, because the bindings are abstract.
   */
  private FriendsFragmentModule_ContributeFriendsListMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FriendsListMainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FriendsListMainFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent's graph is where the fragment instance itself can be bound, for the
   * view-model module to use.
   */
  @Subcomponent(modules = {
      FriendsListMainViewModelModule.class
  })
  public interface FriendsListMainFragmentSubcomponent extends AndroidInjector<FriendsListMainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FriendsListMainFragment> {}
  }
}
