/*
 * Dagger members injector for VideoFragment: it takes a DaggerViewModelFactory from its provider
 * and hands it to the base clean-fragment injector. That factory is typed for a
 * CleanPresenterStorage pairing IContract.IView with VideoFragmentPresenter.
 */
package drug.vokrug.utils.dialog.videodialog;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IView, VideoFragmentPresenter>>> valueProvider;

  public VideoFragment_MembersInjector(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IView, VideoFragmentPresenter>>> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static MembersInjector<VideoFragment> create(Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IView, VideoFragmentPresenter>>> valueProvider) {
    return new VideoFragment_MembersInjector(valueProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // Injection goes through the base class injector because the setter belongs to the shared
    // clean-fragment base, not to VideoFragment itself.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
  }
}
