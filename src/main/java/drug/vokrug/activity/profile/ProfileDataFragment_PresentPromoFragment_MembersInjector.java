/*
 * Gives a ProfileDataFragment.PresentPromoFragment its gifts navigator. create stores a single
 * Provider, and injectMembers reads it and writes the value into the fragment's giftNavigator
 * field.
 */
package drug.vokrug.activity.profile;

import dagger.MembersInjector;

import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

public final class ProfileDataFragment_PresentPromoFragment_MembersInjector implements MembersInjector<ProfileDataFragment.PresentPromoFragment> {
  private final Provider<IGiftsNavigator> giftNavigatorProvider;

  public ProfileDataFragment_PresentPromoFragment_MembersInjector(
      Provider<IGiftsNavigator> giftNavigatorProvider) {
    this.giftNavigatorProvider = giftNavigatorProvider;
  }

  public static MembersInjector<ProfileDataFragment.PresentPromoFragment> create(
      Provider<IGiftsNavigator> giftNavigatorProvider) {
    return new ProfileDataFragment_PresentPromoFragment_MembersInjector(giftNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfileDataFragment.PresentPromoFragment instance) {
    injectGiftNavigator(instance, giftNavigatorProvider.get());
  }

  public static void injectGiftNavigator(ProfileDataFragment.PresentPromoFragment instance,
      IGiftsNavigator giftNavigator) {
    instance.giftNavigator = giftNavigator;
  }
}
