/*
 * Sets the billing navigator on a ProfileDataFragment.SpecificPresentPromoFragment. A single
 * Provider is stored at creation, and injectMembers later reads it and assigns the value to the
 * fragment's field.
 */
package drug.vokrug.activity.profile;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;

import javax.inject.Provider;

public final class ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector implements MembersInjector<ProfileDataFragment.SpecificPresentPromoFragment> {
  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector(
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<ProfileDataFragment.SpecificPresentPromoFragment> create(
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new ProfileDataFragment_SpecificPresentPromoFragment_MembersInjector(billingNavigatorProvider);
  }

  @Override
  public void injectMembers(ProfileDataFragment.SpecificPresentPromoFragment instance) {
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the nested fragment's field must stay visible to
   * this package.
   */
  public static void injectBillingNavigator(
      ProfileDataFragment.SpecificPresentPromoFragment instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
