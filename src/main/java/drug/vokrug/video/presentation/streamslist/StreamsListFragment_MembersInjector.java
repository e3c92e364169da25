/*
 * Fills the dependency fields of a StreamsListFragment. The view model goes through the base
 * fragment's injector, while the stream use cases, the rich text interactor and the two navigators
 * are written straight into the fragment's own fields. Each injectMembers call pulls one value
 * from each of the five providers, so a provider that builds new objects gives every injected
 * fragment its own copy. The static inject methods let other code set a single field with a value
 * it already holds.
 */
package drug.vokrug.video.presentation.streamslist;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment_MembersInjector;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamsListFragment_MembersInjector implements MembersInjector<StreamsListFragment> {
  /**
   * This provider fills the view model slot declared on the base fragment, not a field of
   * StreamsListFragment itself.
   */
  private final Provider<IStreamsListViewModel> viewModelProvider;

  private final Provider<IVideoStreamUseCases> streamsUseCasesProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  private final Provider<IStreamCompetitionNavigator> competitionNavigatorProvider;

  private final Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider;

  public StreamsListFragment_MembersInjector(
      Provider<IStreamsListViewModel> viewModelProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamCompetitionNavigator> competitionNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.streamsUseCasesProvider = streamsUseCasesProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
    this.competitionNavigatorProvider = competitionNavigatorProvider;
    this.openStreamNavigatorProvider = openStreamNavigatorProvider;
  }

  public static MembersInjector<StreamsListFragment> create(
      Provider<IStreamsListViewModel> viewModelProvider,
      Provider<IVideoStreamUseCases> streamsUseCasesProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider,
      Provider<IStreamCompetitionNavigator> competitionNavigatorProvider,
      Provider<IOpenVideoStreamNavigator> openStreamNavigatorProvider) {
    return new StreamsListFragment_MembersInjector(viewModelProvider, streamsUseCasesProvider, richTextInteractorProvider, competitionNavigatorProvider, openStreamNavigatorProvider);
  }

  @Override
  public void injectMembers(StreamsListFragment instance) {
    // The base fragment's view model is set before the fragment's own four fields, through the
    // base class's static injector because that field belongs to the parent type.
    DaggerBaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectStreamsUseCases(instance, streamsUseCasesProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
    injectCompetitionNavigator(instance, competitionNavigatorProvider.get());
    injectOpenStreamNavigator(instance, openStreamNavigatorProvider.get());
  }

  /**
   * This assigns the field directly, so streamsUseCases must stay visible to this package; making
   * it private would stop this from compiling.
   */
  public static void injectStreamsUseCases(StreamsListFragment instance,
      IVideoStreamUseCases streamsUseCases) {
    instance.streamsUseCases = streamsUseCases;
  }

  public static void injectRichTextInteractor(StreamsListFragment instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }

  public static void injectCompetitionNavigator(StreamsListFragment instance,
      IStreamCompetitionNavigator competitionNavigator) {
    instance.competitionNavigator = competitionNavigator;
  }

  /**
   * Like the other setters, this does no null check, so whatever the provider returned is stored
   * as is.
   */
  public static void injectOpenStreamNavigator(StreamsListFragment instance,
      IOpenVideoStreamNavigator openStreamNavigator) {
    instance.openStreamNavigator = openStreamNavigator;
  }
}
