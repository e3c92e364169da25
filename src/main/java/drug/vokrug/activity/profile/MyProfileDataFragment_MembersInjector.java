/*
 * Supplies MyProfileDataFragment with twelve collaborators covering gifts, location, geo filter,
 * image choosing, account, billing, exchange, friends and balance. Each collaborator has a
 * provider kept in a final field from construction onward. injectMembers walks the providers in a
 * fixed order, takes one value from each and passes it to the matching static setter, which writes
 * the fragment field directly. The setters can also be called one at a time with values obtained
 * by other means.
 */
package drug.vokrug.activity.profile;

import dagger.MembersInjector;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.geofilter.domain.IGeoFilterUseCases;
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.widget.chooseimages.ChooseImagesNavigator;

import javax.inject.Provider;

public final class MyProfileDataFragment_MembersInjector implements MembersInjector<MyProfileDataFragment> {
  /**
   * Provider fields are set once in the constructor and never checked for null, so a null provider
   * only fails when injectMembers calls get() on it.
   */
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<ILocationUseCases> locationUseCasesProvider;

  private final Provider<ILocationNavigator> locationNavigatorProvider;

  private final Provider<IGeoFilterNavigator> geoFilterNavigatorProvider;

  private final Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider;

  private final Provider<IGeoFilterUseCases> geoFilterUseCasesProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IBillingUseCases> billingUseCasesProvider;

  private final Provider<IExchangeUseCases> exchangeUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<IBalanceRepository> balanceRepositoryProvider;

  /**
   * Parameters are stored in the order injectMembers later uses them. The location and geo filter
   * navigators have distinct interface types, so swapping those two arguments would not compile.
   */
  public MyProfileDataFragment_MembersInjector(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<ILocationNavigator> locationNavigatorProvider,
      Provider<IGeoFilterNavigator> geoFilterNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider,
      Provider<IGeoFilterUseCases> geoFilterUseCasesProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
    this.locationNavigatorProvider = locationNavigatorProvider;
    this.geoFilterNavigatorProvider = geoFilterNavigatorProvider;
    this.chooseImagesNavigatorProvider = chooseImagesNavigatorProvider;
    this.geoFilterUseCasesProvider = geoFilterUseCasesProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.exchangeUseCasesProvider = exchangeUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.balanceRepositoryProvider = balanceRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor that returns the object typed as MembersInjector.
   */
  public static MembersInjector<MyProfileDataFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider,
      Provider<ILocationNavigator> locationNavigatorProvider,
      Provider<IGeoFilterNavigator> geoFilterNavigatorProvider,
      Provider<ChooseImagesNavigator> chooseImagesNavigatorProvider,
      Provider<IGeoFilterUseCases> geoFilterUseCasesProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IBillingUseCases> billingUseCasesProvider,
      Provider<IExchangeUseCases> exchangeUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<IBalanceRepository> balanceRepositoryProvider) {
    return new MyProfileDataFragment_MembersInjector(giftNavigatorProvider, giftsUseCasesProvider, locationUseCasesProvider, locationNavigatorProvider, geoFilterNavigatorProvider, chooseImagesNavigatorProvider, geoFilterUseCasesProvider, accountUseCasesProvider, billingUseCasesProvider, exchangeUseCasesProvider, friendsUseCasesProvider, balanceRepositoryProvider);
  }

  /**
   * Resolves all twelve providers on every call, so injecting the same fragment twice overwrites
   * the earlier values with newly obtained ones. If a provider throws, fields assigned before it
   * keep their new values and later fields keep their old ones.
   */
  @Override
  public void injectMembers(MyProfileDataFragment instance) {
    // The order is gifts, location, geo filter, image chooser, account, billing, exchange,
    // friends, balance. No setter reads another field, so the order matters only when a provider
    // fails partway.
    injectGiftNavigator(instance, giftNavigatorProvider.get());
    injectGiftsUseCases(instance, giftsUseCasesProvider.get());
    injectLocationUseCases(instance, locationUseCasesProvider.get());
    injectLocationNavigator(instance, locationNavigatorProvider.get());
    injectGeoFilterNavigator(instance, geoFilterNavigatorProvider.get());
    injectChooseImagesNavigator(instance, chooseImagesNavigatorProvider.get());
    injectGeoFilterUseCases(instance, geoFilterUseCasesProvider.get());
    injectAccountUseCases(instance, accountUseCasesProvider.get());
    injectBillingUseCases(instance, billingUseCasesProvider.get());
    injectExchangeUseCases(instance, exchangeUseCasesProvider.get());
    injectFriendsUseCases(instance, friendsUseCasesProvider.get());
    injectBalanceRepository(instance, balanceRepositoryProvider.get());
  }

  /**
   * Writes into the fragment's field without any check, so the field must be visible to this
   * package and a null argument is stored as is.
   */
  public static void injectGiftNavigator(MyProfileDataFragment instance, IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }

  public static void injectGiftsUseCases(MyProfileDataFragment instance, IGiftsUseCases giftsUseCases) {
    instance.giftsUseCases = giftsUseCases;
  }

  /**
   * Assigns the location use cases; a later call replaces any earlier value without notice.
   */
  public static void injectLocationUseCases(MyProfileDataFragment instance, ILocationUseCases locationUseCases) {
    instance.locationUseCases = locationUseCases;
  }

  public static void injectLocationNavigator(MyProfileDataFragment instance, ILocationNavigator locationNavigator) {
    instance.locationNavigator = locationNavigator;
  }

  /**
   * The geo filter navigator is assigned before the image navigator and the geo filter use cases.
   */
  public static void injectGeoFilterNavigator(MyProfileDataFragment instance, IGeoFilterNavigator geoFilterNavigator) {
    instance.geoFilterNavigator = geoFilterNavigator;
  }

  /**
   * Takes the concrete ChooseImagesNavigator class rather than an interface, unlike the other
   * navigators here.
   */
  public static void injectChooseImagesNavigator(MyProfileDataFragment instance, ChooseImagesNavigator chooseImagesNavigator) {
    instance.chooseImagesNavigator = chooseImagesNavigator;
  }

  public static void injectGeoFilterUseCases(MyProfileDataFragment instance, IGeoFilterUseCases geoFilterUseCases) {
    instance.geoFilterUseCases = geoFilterUseCases;
  }

  /**
   * Account use cases are assigned just before the billing and exchange use cases.
   */
  public static void injectAccountUseCases(MyProfileDataFragment instance, IAccountUseCases accountUseCases) {
    instance.accountUseCases = accountUseCases;
  }

  public static void injectBillingUseCases(MyProfileDataFragment instance, IBillingUseCases billingUseCases) {
    instance.billingUseCases = billingUseCases;
  }

  public static void injectExchangeUseCases(MyProfileDataFragment instance, IExchangeUseCases exchangeUseCases) {
    instance.exchangeUseCases = exchangeUseCases;
  }

  /**
   * Friends use cases are the second-to-last field assigned by injectMembers.
   */
  public static void injectFriendsUseCases(MyProfileDataFragment instance, IFriendsUseCases friendsUseCases) {
    instance.friendsUseCases = friendsUseCases;
  }

  /**
   * Last assignment in injectMembers; when it runs, the other eleven fields already hold their
   * values for this call.
   */
  public static void injectBalanceRepository(MyProfileDataFragment instance, IBalanceRepository balanceRepository) {
    instance.balanceRepository = balanceRepository;
  }
}
