/*
 * Supplies a ProfileDataFragment with ten dependencies from Providers after the fragment has been
 * constructed. create or the constructor store one Provider per field. injectMembers then calls
 * get on each Provider in a fixed order and passes each value to a static helper that assigns it
 * directly to the fragment's field. No step is handed to another injector, so every field the
 * fragment gets from here is set by a helper in this class. Values are requested anew on each
 * injectMembers call, so their lifetime follows the scope of each binding.
 */
package drug.vokrug.activity.profile;

import dagger.MembersInjector;

import drug.vokrug.activity.material.main.search.domain.ISearchIteratorUseCases;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator;
import drug.vokrug.videostreams.IVideoStreamUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

/**
 * Holds Providers instead of values, so nothing is built until injectMembers runs.
 */
public final class ProfileDataFragment_MembersInjector implements MembersInjector<ProfileDataFragment> {
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<ISearchIteratorUseCases> searchIteratorUseCasesProvider;

  private final Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider;

  private final Provider<IVideoStreamUseCases> videoStreamUseCasesProvider;

  private final Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  /**
   * Stores the ten Providers without calling them; create passes its arguments by position, so the
   * two parameter lists must keep the same order.
   */
  public ProfileDataFragment_MembersInjector(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISearchIteratorUseCases> searchIteratorUseCasesProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.searchIteratorUseCasesProvider = searchIteratorUseCasesProvider;
    this.openVideoStreamNavigatorProvider = openVideoStreamNavigatorProvider;
    this.videoStreamUseCasesProvider = videoStreamUseCasesProvider;
    this.rewardedActionUseCasesProvider = rewardedActionUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
  }

  /**
   * Static entry point that forwards all ten Providers unchanged to the constructor.
   */
  public static MembersInjector<ProfileDataFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISearchIteratorUseCases> searchIteratorUseCasesProvider,
      Provider<IOpenVideoStreamNavigator> openVideoStreamNavigatorProvider,
      Provider<IVideoStreamUseCases> videoStreamUseCasesProvider,
      Provider<IRewardedActionUseCases> rewardedActionUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider) {
    return new ProfileDataFragment_MembersInjector(giftNavigatorProvider, chooseImagesNavigatorProvider, giftsUseCasesProvider, userUseCasesProvider, billingNavigatorProvider, searchIteratorUseCasesProvider, openVideoStreamNavigatorProvider, videoStreamUseCasesProvider, rewardedActionUseCasesProvider, friendsUseCasesProvider);
  }

  @Override
  public void injectMembers(ProfileDataFragment instance) {
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
    injectGiftsUseCases(instance, giftsUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectSearchIteratorUseCases(instance, searchIteratorUseCasesProvider.get());
    injectOpenVideoStreamNavigator(instance, openVideoStreamNavigatorProvider.get());
    injectVideoStreamUseCases(instance, videoStreamUseCasesProvider.get());
    injectRewardedActionUseCases(instance, rewardedActionUseCasesProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
  }

  /**
   * Each helper writes a single field directly with no null check, so the fragment's field must
   * stay non-private within this package, and a helper can be called on its own to set just that
   * field.
   */
  public static void injectGiftNavigator(ProfileDataFragment instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  /**
   * Sets the image chooser navigator, the only dependency here typed by a class rather than an
   * interface.
   */
  public static void injectChooseImagesNavigator(ProfileDataFragment instance,
      ChooseImagesNavigator chooseImagesNavigator) {
    instance.chooseImagesNavigator = chooseImagesNavigator;
  }

  public static void injectGiftsUseCases(ProfileDataFragment instance,
      IGiftsUseCases giftsUseCases) {
    instance.giftsUseCases = giftsUseCases;
  }

  public static void injectUserUseCases(ProfileDataFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectBillingNavigator(ProfileDataFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }

  public static void injectSearchIteratorUseCases(ProfileDataFragment instance,
      ISearchIteratorUseCases searchIteratorUseCases) {
    instance.searchIteratorUseCases = searchIteratorUseCases;
  }

  /**
   * Sets the video stream navigator, which is kept apart from the video stream use cases set two
   * steps later.
   */
  public static void injectOpenVideoStreamNavigator(ProfileDataFragment instance,
      IOpenVideoStreamNavigator openVideoStreamNavigator) {
    instance.openVideoStreamNavigator = openVideoStreamNavigator;
  }

  public static void injectVideoStreamUseCases(ProfileDataFragment instance,
      IVideoStreamUseCases videoStreamUseCases) {
    instance.videoStreamUseCases = videoStreamUseCases;
  }

  public static void injectRewardedActionUseCases(ProfileDataFragment instance,
      IRewardedActionUseCases rewardedActionUseCases) {
    instance.rewardedActionUseCases = rewardedActionUseCases;
  }

  /**
   * Last step of injectMembers; the fragment is fully injected once this returns.
   */
  public static void injectFriendsUseCases(ProfileDataFragment instance,
      IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }
}
