/*
 * Injects PostStreamingStatsFragment with an IStreamingStatsViewModel taken from its provider. The
 * assignment is delegated to DaggerBaseFragment_MembersInjector.injectViewModel, so the field it
 * sets belongs to the base fragment type, not to this fragment.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.streaming.IStreamingStatsViewModel;

import javax.inject.Provider;

public final class PostStreamingStatsFragment_MembersInjector implements MembersInjector<PostStreamingStatsFragment> {
  private final Provider<IStreamingStatsViewModel> viewModelProvider;

  public PostStreamingStatsFragment_MembersInjector(
      Provider<IStreamingStatsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PostStreamingStatsFragment> create(
      Provider<IStreamingStatsViewModel> viewModelProvider) {
    return new PostStreamingStatsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PostStreamingStatsFragment instance) {
    // Calls the provider once per injection and reuses the base class helper instead of writing a
    // field itself.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
