/*
 * Injects a StreamChatFragment in two steps. The view model goes through the base fragment's
 * injection helper, DaggerBaseFragment_MembersInjector.injectViewModel, and the stream navigator
 * goes through this class's own static injectStreamNavigator. Each injectMembers call asks both
 * providers anew.
 */
package drug.vokrug.video.presentation.chat;

import dagger.MembersInjector;

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;

import javax.inject.Provider;

public final class StreamChatFragment_MembersInjector implements MembersInjector<StreamChatFragment> {
  private final Provider<IStreamChatViewModel> viewModelProvider;

  private final Provider<IVideoStreamNavigator> streamNavigatorProvider;

  public StreamChatFragment_MembersInjector(Provider<IStreamChatViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamNavigatorProvider = streamNavigatorProvider;
  }

  public static MembersInjector<StreamChatFragment> create(
      Provider<IStreamChatViewModel> viewModelProvider,
      Provider<IVideoStreamNavigator> streamNavigatorProvider) {
    return new StreamChatFragment_MembersInjector(viewModelProvider, streamNavigatorProvider);
  }

  @Override
  public void injectMembers(StreamChatFragment instance) {
    // The base helper accepts this fragment because StreamChatFragment is handled as its base
    // type.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    // Neither assignment reads the other field, so the order of these two steps has no effect on
    // the result.
    injectStreamNavigator(instance, streamNavigatorProvider.get());
  }

  public static void injectStreamNavigator(StreamChatFragment instance,
      IVideoStreamNavigator streamNavigator) {
    // The field is assigned directly, so it must stay non-private and visible from this package.
    instance.streamNavigator = streamNavigator;
  }
}
