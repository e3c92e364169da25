/*
 * Injects a StoriesFragment's view model after construction. It takes one IStoriesViewModel from
 * its provider and stores it through DaggerBaseFragment's injector helper, so the field belongs to
 * that base class.
 */
package drug.vokrug.stories.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;

import javax.inject.Provider;

public final class StoriesFragment_MembersInjector implements MembersInjector<StoriesFragment> {
  private final Provider<IStoriesViewModel> viewModelProvider;

  public StoriesFragment_MembersInjector(Provider<IStoriesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<StoriesFragment> create(
      Provider<IStoriesViewModel> viewModelProvider) {
    return new StoriesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(StoriesFragment instance) {
    // The provider is queried once per injectMembers call, for example once each time a fragment
    // is injected.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
