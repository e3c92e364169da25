/*
 * Dagger factory for BillingNavigator, which takes seventeen collaborators: billing, billing use
 * cases and balance repository, current user info, conversation, sticker, compliment, photo line,
 * broadcast, video stream, rewarded-action, user and preference use cases, and the store,
 * paid-action confirmation, common and rewarded navigators. The constructor and create() store one
 * provider per collaborator. get() passes them all to provideInstance, which resolves each
 * provider once and calls the BillingNavigator constructor in a fixed order. No instance is kept,
 * so each get() returns a newly built navigator. newBillingNavigator accepts values that are
 * already resolved.
 */
package drug.vokrug.billing.navigator;

import dagger.internal.Factory;
import drug.vokrug.ICommonNavigator;
import drug.vokrug.ad.IRewardedActionNavigator;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingConfirmPaidActionNavigator;
import drug.vokrug.billing.IBillingStoreNavigator;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.common.domain.UserUseCases;
import drug.vokrug.messaging.chat.domain.IConversationUseCases;
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.search.domain.IPhotoLineUseCases;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import javax.inject.Provider;

/**
 * Each collaborator has its own final provider field, set once in the constructor and read on
 * every get(). The factory holds no other state.
 */
public final class BillingNavigator_Factory implements Factory<BillingNavigator> {
  /**
   * First constructor argument of BillingNavigator. The order of the fields below matches the
   * parameter order of provideInstance, create and newBillingNavigator.
   */
  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IConversationUseCases> conversationUseCasesProvider;

  private final Provider<IStickersUseCases> stickersUseCasesProvider;

  private final Provider<IComplimentsUseCases> complimentUseCasesProvider;

  private final Provider<IPhotoLineUseCases> photolineUseCasesProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IBilling> billingProvider;

  /**
   * CurrentUserInfo is a concrete class, not an interface. Like every other collaborator, it is
   * resolved again from its provider on each get().
   */
  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IBillingStoreNavigator> billingStoreNavigatorProvider;

  /**
   * This class only receives the provider. Which IBillingConfirmPaidActionNavigator it yields is
   * decided by whoever calls the constructor or create().
   */
  private final Provider<IBillingConfirmPaidActionNavigator>
      billingConfirmPaidActionNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IVideoStreamUseCases> streamUseCasesProvider;

  /**
   * The rewarded-action use cases and the rewarded-action navigator below are two separate
   * providers, resolved independently.
   */
  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IRewardedActionNavigator> rewardedNavigatorProvider;

  private final Provider<UserUseCases> userUseCasesProvider;

  /**
   * The balance repository, IBilling and the billing use cases are three separate constructor
   * slots, each with its own provider.
   */
  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  /**
   * Last of the seventeen providers, matching the last BillingNavigator constructor parameter.
   */
  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  /**
   * Stores the providers without calling any of them. Building the factory therefore never builds
   * a collaborator; resolution waits until get().
   */
  public BillingNavigator_Factory(
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IComplimentsUseCases> complimentUseCasesProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBilling> billingProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IBillingConfirmPaidActionNavigator> billingConfirmPaidActionNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IRewardedActionNavigator> rewardedNavigatorProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.conversationUseCasesProvider = conversationUseCasesProvider;
    this.stickersUseCasesProvider = stickersUseCasesProvider;
    this.complimentUseCasesProvider = complimentUseCasesProvider;
    this.photolineUseCasesProvider = photolineUseCasesProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.billingProvider = billingProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.billingStoreNavigatorProvider = billingStoreNavigatorProvider;
    this.billingConfirmPaidActionNavigatorProvider = billingConfirmPaidActionNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.streamUseCasesProvider = streamUseCasesProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.rewardedNavigatorProvider = rewardedNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
  }

  @Override
  public BillingNavigator get() {
    // Passes the stored providers unchanged, so get() and the static provideInstance build
    // navigators the same way.
    return provideInstance(
        billingUseCasesProvider,
        conversationUseCasesProvider,
        stickersUseCasesProvider,
        complimentUseCasesProvider,
        photolineUseCasesProvider,
        broadcastUseCasesProvider,
        billingProvider,
        currentUserInfoProvider,
        billingStoreNavigatorProvider,
        billingConfirmPaidActionNavigatorProvider,
        commonNavigatorProvider,
        streamUseCasesProvider,
        rewardedActionUseCasesProvider,
        rewardedNavigatorProvider,
        userUseCasesProvider,
        balanceRepositoryProvider,
        prefUseCasesProvider);
  }

  /**
   * Being static, this reads no fields and needs no factory instance; the caller passes every
   * provider explicitly.
   */
  public static BillingNavigator provideInstance(
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IComplimentsUseCases> complimentUseCasesProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBilling> billingProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IBillingConfirmPaidActionNavigator> billingConfirmPaidActionNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IRewardedActionNavigator> rewardedNavigatorProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    // Java evaluates these arguments left to right, so the providers' get() calls run in the
    // listed order. If one throws, the rest are not asked and no BillingNavigator is made. Each
    // provider is asked exactly once per call, so whether two navigators share a collaborator
    // depends only on what that provider returns.
    return new BillingNavigator(
        billingUseCasesProvider.get(),
        conversationUseCasesProvider.get(),
        stickersUseCasesProvider.get(),
        complimentUseCasesProvider.get(),
        photolineUseCasesProvider.get(),
        broadcastUseCasesProvider.get(),
        billingProvider.get(),
        currentUserInfoProvider.get(),
        billingStoreNavigatorProvider.get(),
        billingConfirmPaidActionNavigatorProvider.get(),
        commonNavigatorProvider.get(),
        streamUseCasesProvider.get(),
        rewardedActionUseCasesProvider.get(),
        rewardedNavigatorProvider.get(),
        userUseCasesProvider.get(),
        balanceRepositoryProvider.get(),
        prefUseCasesProvider.get());
  }

  /**
   * Same as calling the public constructor. It returns a new factory on every call, unlike the
   * no-argument factories here that return one shared INSTANCE.
   */
  public static BillingNavigator_Factory create(
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IConversationUseCases> conversationUseCasesProvider,
      Provider<IStickersUseCases> stickersUseCasesProvider,
      Provider<IComplimentsUseCases> complimentUseCasesProvider,
      Provider<IPhotoLineUseCases> photolineUseCasesProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IBilling> billingProvider,
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IBillingStoreNavigator> billingStoreNavigatorProvider,
      Provider<IBillingConfirmPaidActionNavigator> billingConfirmPaidActionNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IVideoStreamUseCases> streamUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IRewardedActionNavigator> rewardedNavigatorProvider,
      Provider<UserUseCases> userUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider) {
    return new BillingNavigator_Factory(
        billingUseCasesProvider,
        conversationUseCasesProvider,
        stickersUseCasesProvider,
        complimentUseCasesProvider,
        photolineUseCasesProvider,
        broadcastUseCasesProvider,
        billingProvider,
        currentUserInfoProvider,
        billingStoreNavigatorProvider,
        billingConfirmPaidActionNavigatorProvider,
        commonNavigatorProvider,
        streamUseCasesProvider,
        rewardedActionUseCasesProvider,
        rewardedNavigatorProvider,
        userUseCasesProvider,
        balanceRepositoryProvider,
        prefUseCasesProvider);
  }

  /**
   * Skips providers entirely: the given references go straight to the constructor. Every parameter
   * has a different declared type, so passing two in swapped positions fails to compile unless one
   * type is a subtype of the other.
   */
  public static BillingNavigator newBillingNavigator(
      IBillingUseCases billingUseCases,
      IConversationUseCases conversationUseCases,
      IStickersUseCases stickersUseCases,
      IComplimentsUseCases complimentUseCases,
      IPhotoLineUseCases photolineUseCases,
      IBroadcastUseCases broadcastUseCases,
      IBilling billing,
      CurrentUserInfo currentUserInfo,
      IBillingStoreNavigator billingStoreNavigator,
      IBillingConfirmPaidActionNavigator billingConfirmPaidActionNavigator,
      ICommonNavigator commonNavigator,
      IVideoStreamUseCases streamUseCases,
      IRewardedActionUseCases rewardedActionUseCases,
      IRewardedActionNavigator rewardedNavigator,
      UserUseCases userUseCases,
      IBalanceRepository balanceRepository,
      IPrefsUseCases prefUseCases) {
    // Uses the same argument order as provideInstance, so both paths build navigators the same way
    // from the same inputs.
    return new BillingNavigator(
        billingUseCases,
        conversationUseCases,
        stickersUseCases,
        complimentUseCases,
        photolineUseCases,
        broadcastUseCases,
        billing,
        currentUserInfo,
        billingStoreNavigator,
        billingConfirmPaidActionNavigator,
        commonNavigator,
        streamUseCases,
        rewardedActionUseCases,
        rewardedNavigator,
        userUseCases,
        balanceRepository,
        prefUseCases);
  }
}
