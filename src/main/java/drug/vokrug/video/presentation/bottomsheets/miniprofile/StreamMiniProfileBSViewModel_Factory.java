/*
 * Supplies StreamMiniProfileBSViewModel instances to Dagger from seven providers: the sheet
 * arguments, the user repository, and the stream, moderator, user role, friends and exchange use
 * cases. The instance method get routes into the static provideInstance, which resolves each
 * provider once and passes the results to the view model constructor in that fixed order. The
 * factory holds only the providers, so the view models it builds share no state through it. create
 * wraps providers in a new factory, while newStreamMiniProfileBSViewModel builds the view model
 * from values the caller already has.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile;

import dagger.internal.Factory;

import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;

import javax.inject.Provider;

public final class StreamMiniProfileBSViewModel_Factory implements Factory<StreamMiniProfileBSViewModel> {
  /**
   * The sheet's arguments arrive through the graph like any other dependency, so each get uses
   * whatever StreamUserBSArgs this provider yields at that moment.
   */
  private final Provider<StreamUserBSArgs> argsProvider;

  private final Provider<UsersRepository> userStorageProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  private final Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  /**
   * Only stores the providers; no dependency is resolved until get, so building the factory never
   * touches the use cases themselves.
   */
  public StreamMiniProfileBSViewModel_Factory(Provider<StreamUserBSArgs> argsProvider,
      Provider<UsersRepository> userStorageProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider) {
    this.argsProvider = argsProvider;
    this.userStorageProvider = userStorageProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
    this.userRolesUseCasesProvider = userRolesUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
  }

  @Override
  public StreamMiniProfileBSViewModel get() {
    // Each call produces a new view model, because provideInstance always calls the constructor;
    // two sheets asking for one view model at once get separate instances unless scoping outside
    // this class says otherwise.
    return provideInstance(argsProvider, userStorageProvider, streamUseCasesProvider, moderatorsUseCasesProvider, userRolesUseCasesProvider, friendsUseCasesProvider, exchangeUseCasesProvider);
  }

  public static StreamMiniProfileBSViewModel provideInstance(
      Provider<StreamUserBSArgs> argsProvider, Provider<UsersRepository> userStorageProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in declaration
    // order, the arguments first and the exchange use cases last; if one provider throws, the ones
    // after it are never asked and no view model is built.
    return new StreamMiniProfileBSViewModel(argsProvider.get(), userStorageProvider.get(), streamUseCasesProvider.get(), moderatorsUseCasesProvider.get(), userRolesUseCasesProvider.get(), friendsUseCasesProvider.get(), exchangeUseCasesProvider.get());
  }

  public static StreamMiniProfileBSViewModel_Factory create(Provider<StreamUserBSArgs> argsProvider,
      Provider<UsersRepository> userStorageProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider) {
    // Passes the providers positionally to the constructor, which stores them unchanged, so the
    // factory behaves the same whether built here or by the constructor.
    return new StreamMiniProfileBSViewModel_Factory(argsProvider, userStorageProvider, streamUseCasesProvider, moderatorsUseCasesProvider, userRolesUseCasesProvider, friendsUseCasesProvider, exchangeUseCasesProvider);
  }

  public static StreamMiniProfileBSViewModel newStreamMiniProfileBSViewModel(StreamUserBSArgs args,
      UsersRepository userStorage, IVideoStreamUseCases streamUseCases,
      IVideoStreamModeratorsUseCases moderatorsUseCases,
      IVideoStreamUserRolesUseCases userRolesUseCases, IFriendsUseCases friendsUseCases,
      IExchangeUseCases exchangeUseCases) {
    // Works without any provider, so the caller decides which instance of each dependency the view
    // model receives and no lookup happens here.
    return new StreamMiniProfileBSViewModel(args, userStorage, streamUseCases, moderatorsUseCases, userRolesUseCases, friendsUseCases, exchangeUseCases);
  }
}
