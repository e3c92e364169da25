/*
 * Sets a PostStreamStreamerFragment's two injected fields, the view model and the navigation
 * command provider, from Dagger providers. The instance method resolves both providers on each
 * call, and the static helpers let callers assign an already built value directly.
 */
package drug.vokrug.video.presentation.streaming.poststreaming;

import dagger.MembersInjector;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class PostStreamStreamerFragment_MembersInjector implements MembersInjector<PostStreamStreamerFragment> {
  private final Provider<IPostStreamStreamerViewModel> viewModelProvider;

  private final Provider<INavigationCommandProvider> commandsProvider;

  public PostStreamStreamerFragment_MembersInjector(
      Provider<IPostStreamStreamerViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.commandsProvider = commandsProvider;
  }

  public static MembersInjector<PostStreamStreamerFragment> create(
      Provider<IPostStreamStreamerViewModel> viewModelProvider,
      Provider<INavigationCommandProvider> commandsProvider) {
    return new PostStreamStreamerFragment_MembersInjector(viewModelProvider, commandsProvider);
  }

  @Override
  public void injectMembers(PostStreamStreamerFragment instance) {
    // Each injection calls get() on both providers, in this order, so without scoping every
    // fragment instance may receive fresh objects.
    injectViewModel(instance, viewModelProvider.get());
    injectCommandsProvider(instance, commandsProvider.get());
  }

  public static void injectViewModel(
      PostStreamStreamerFragment instance, IPostStreamStreamerViewModel viewModel) {
    // A direct field write, so the fragment's viewModel field must be visible within this package.
    instance.viewModel = viewModel;
  }

  public static void injectCommandsProvider(
      PostStreamStreamerFragment instance, INavigationCommandProvider commandsProvider) {
    instance.commandsProvider = commandsProvider;
  }
}
