/*
 * Builds StoriesViewModel instances for Dagger from stories use cases, a link navigator and config
 * use cases, each pulled from its own provider. get() forwards to the static provideInstance, so
 * every call queries all three providers and constructs a new view model, and nothing is stored
 * between calls. create() packages the providers into a factory for the component.
 * newStoriesViewModel lets code that already holds the dependencies construct a view model
 * directly.
 */
package drug.vokrug.stories.presentation;

import dagger.internal.Factory;

import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.stories.domain.IStoriesUseCases;

import javax.inject.Provider;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<IStoriesUseCases> storiesUseCasesProvider;

  private final Provider<ILinkNavigator> linkNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  public StoriesViewModel_Factory(Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    this.storiesUseCasesProvider = storiesUseCasesProvider;
    this.linkNavigatorProvider = linkNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public StoriesViewModel get() {
    return provideInstance(storiesUseCasesProvider, linkNavigatorProvider, configUseCasesProvider);
  }

  public static StoriesViewModel provideInstance(
      Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // The argument order must match the StoriesViewModel constructor: use cases, then navigator,
    // then config. A provider that throws stops construction before the view model exists.
    return new StoriesViewModel(storiesUseCasesProvider.get(), linkNavigatorProvider.get(), configUseCasesProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<IStoriesUseCases> storiesUseCasesProvider,
      Provider<ILinkNavigator> linkNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    return new StoriesViewModel_Factory(storiesUseCasesProvider, linkNavigatorProvider, configUseCasesProvider);
  }

  public static StoriesViewModel newStoriesViewModel(IStoriesUseCases storiesUseCases,
      ILinkNavigator linkNavigator, IConfigUseCases configUseCases) {
    return new StoriesViewModel(storiesUseCases, linkNavigator, configUseCases);
  }
}
