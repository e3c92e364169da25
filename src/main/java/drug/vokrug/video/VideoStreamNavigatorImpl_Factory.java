/*
 * Builds VideoStreamNavigatorImpl objects for Dagger from thirteen dependencies, each held as a
 * Provider. create() and the constructor only store the providers. get() hands them to
 * provideInstance, which calls get() on every provider and passes the results to the
 * VideoStreamNavigatorImpl constructor. newVideoStreamNavigatorImpl skips the providers and takes
 * dependencies that are already resolved. Each get() call constructs a new navigator; whether the
 * dependencies inside it are shared depends on what each provider returns.
 */
package drug.vokrug.video;

import dagger.internal.Factory;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.domain.IVideoStreamUserRolesUseCases;
import drug.vokrug.video.presentation.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

/**
 * The factory holds providers rather than instances, so no dependency is requested until a
 * navigator is actually built. It keeps no other state, and its fields never change after
 * construction.
 */
public final class VideoStreamNavigatorImpl_Factory implements Factory<VideoStreamNavigatorImpl> {
  /**
   * The thirteen provider fields below follow the same order as the VideoStreamNavigatorImpl
   * constructor parameters, and the methods below pass values in that positional order.
   */
  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IConfigUseCases> configUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider;

  private final Provider<IVideoStreamWeakDialogsNavigator> streamWeakDialogsNavigatorProvider;

  /**
   * Only stores the references and calls no Provider.get(), so building the factory cannot fail
   * for lack of a dependency. A null provider is accepted here and would only show up as a
   * NullPointerException on the first get().
   */
  public VideoStreamNavigatorImpl_Factory(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBilling> billingProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider,
      Provider<IVideoStreamWeakDialogsNavigator> streamWeakDialogsNavigatorProvider) {
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.configUseCasesProvider = configUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.userRolesUseCasesProvider = userRolesUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.billingProvider = billingProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.streamBottomSheetsFactoryProvider = streamBottomSheetsFactoryProvider;
    this.streamWeakDialogsNavigatorProvider = streamWeakDialogsNavigatorProvider;
  }

  /**
   * Delegates to the static provideInstance with this factory's stored providers, so both entry
   * points share one construction path.
   */
  @Override
  public VideoStreamNavigatorImpl get() {
    return provideInstance(
        conversationUseCasesProvider,
        selectNavigatorProvider,
        streamUseCasesProvider,
        commonNavigatorProvider,
        configUseCasesProvider,
        userUseCasesProvider,
        userRolesUseCasesProvider,
        friendsUseCasesProvider,
        billingNavigatorProvider,
        billingProvider,
        giftsNavigatorProvider,
        streamBottomSheetsFactoryProvider,
        streamWeakDialogsNavigatorProvider);
  }

  /**
   * Static, so a caller that holds providers can build a navigator without a factory object. Java
   * evaluates arguments left to right, so the providers are asked in the listed order, from
   * conversationUseCasesProvider to streamWeakDialogsNavigatorProvider. If one get() throws, the
   * later providers are never asked and no navigator is built.
   */
  public static VideoStreamNavigatorImpl provideInstance(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBilling> billingProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider,
      Provider<IVideoStreamWeakDialogsNavigator> streamWeakDialogsNavigatorProvider) {
    // Each argument must line up with the matching VideoStreamNavigatorImpl constructor parameter.
    // Adding, removing or reordering a dependency means changing the fields, the constructor,
    // get(), create() and both static builders together.
    return new VideoStreamNavigatorImpl(
        conversationUseCasesProvider.get(),
        selectNavigatorProvider.get(),
        streamUseCasesProvider.get(),
        commonNavigatorProvider.get(),
        configUseCasesProvider.get(),
        userUseCasesProvider.get(),
        userRolesUseCasesProvider.get(),
        friendsUseCasesProvider.get(),
        billingNavigatorProvider.get(),
        billingProvider.get(),
        giftsNavigatorProvider.get(),
        streamBottomSheetsFactoryProvider.get(),
        streamWeakDialogsNavigatorProvider.get());
  }

  /**
   * Only wraps the given providers in a new factory; nothing is resolved until get() is called on
   * the result.
   */
  public static VideoStreamNavigatorImpl_Factory create(
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IConfigUseCases> configUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IVideoStreamUserRolesUseCases> userRolesUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IBilling> billingProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<StreamBottomSheetsFactory> streamBottomSheetsFactoryProvider,
      Provider<IVideoStreamWeakDialogsNavigator> streamWeakDialogsNavigatorProvider) {
    return new VideoStreamNavigatorImpl_Factory(
        conversationUseCasesProvider,
        selectNavigatorProvider,
        streamUseCasesProvider,
        commonNavigatorProvider,
        configUseCasesProvider,
        userUseCasesProvider,
        userRolesUseCasesProvider,
        friendsUseCasesProvider,
        billingNavigatorProvider,
        billingProvider,
        giftsNavigatorProvider,
        streamBottomSheetsFactoryProvider,
        streamWeakDialogsNavigatorProvider);
  }

  /**
   * Unlike provideInstance, this does no Provider lookups and builds the navigator straight from
   * the given instances, in the same argument order.
   */
  public static VideoStreamNavigatorImpl newVideoStreamNavigatorImpl(
      IConversationUseCases conversationUseCases,
      ISelectNavigator selectNavigator,
      IVideoStreamUseCases streamUseCases,
      ICommonNavigator commonNavigator,
      IConfigUseCases configUseCases,
      IUserUseCases userUseCases,
      IVideoStreamUserRolesUseCases userRolesUseCases,
      IFriendsUseCases friendsUseCases,
      IBillingNavigator billingNavigator,
      IBilling billing,
      IGiftsNavigator giftsNavigator,
      StreamBottomSheetsFactory streamBottomSheetsFactory,
      IVideoStreamWeakDialogsNavigator streamWeakDialogsNavigator) {
    return new VideoStreamNavigatorImpl(
        conversationUseCases,
        selectNavigator,
        streamUseCases,
        commonNavigator,
        configUseCases,
        userUseCases,
        userRolesUseCases,
        friendsUseCases,
        billingNavigator,
        billing,
        giftsNavigator,
        streamBottomSheetsFactory,
        streamWeakDialogsNavigator);
  }
}
