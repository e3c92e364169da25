/*
 * Dagger members injector that fills the injectable fields of an already created BillingActivity.
 * It holds one Provider per dependency. injectMembers asks each provider for a value at injection
 * time and passes it to a static setter. The first value is the fragment injector, set through
 * UpdateableActivity_MembersInjector, and the four billing, offerwall and screenshot fields
 * follow. The public static setters can also be called on their own to set a single field.
 */
package drug.vokrug.activity.billing;

import androidx.fragment.app.Fragment;

import com.lannetia.offerwall.domain.IOfferwallUseCases;
import com.lannetia.offerwall.presentation.ironsource.IronSourceOfferwallNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;

import javax.inject.Provider;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  /**
   * Each provider is queried once per injectMembers call. The provider's scope decides whether the
   * activity gets a shared instance or a fresh one.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  private final Provider<IBillingUseCases> billingUseCaseProvider;

  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  private final Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider;

  private final Provider<IScreenshotLocker> screenshotLockerProvider;

  public BillingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IBillingUseCases> billingUseCaseProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    this.injectorProvider = injectorProvider;
    this.billingUseCaseProvider = billingUseCaseProvider;
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
    this.offerwallNavigatorProvider = offerwallNavigatorProvider;
    this.screenshotLockerProvider = screenshotLockerProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> injectorProvider,
      Provider<IBillingUseCases> billingUseCaseProvider,
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<IronSourceOfferwallNavigator> offerwallNavigatorProvider,
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    // Equivalent to the constructor. No provider is called until injectMembers runs.
    return new BillingActivity_MembersInjector(injectorProvider, billingUseCaseProvider, offerwallUseCasesProvider, offerwallNavigatorProvider, screenshotLockerProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    // The inherited injector field is set first, then the activity's own fields in this order. If
    // a provider throws, the fields after it stay unset.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectBillingUseCase(instance, billingUseCaseProvider.get());
    injectOfferwallUseCases(instance, offerwallUseCasesProvider.get());
    injectOfferwallNavigator(instance, offerwallNavigatorProvider.get());
    injectScreenshotLocker(instance, screenshotLockerProvider.get());
  }

  /**
   * Each setter assigns the field directly with no null check, so the target field cannot be
   * private and a null value is stored as given.
   */
  public static void injectBillingUseCase(BillingActivity instance,
      IBillingUseCases billingUseCase) {
    instance.billingUseCase = billingUseCase;
  }

  public static void injectOfferwallUseCases(BillingActivity instance,
      IOfferwallUseCases offerwallUseCases) {
    instance.offerwallUseCases = offerwallUseCases;
  }

  public static void injectOfferwallNavigator(BillingActivity instance,
      IronSourceOfferwallNavigator offerwallNavigator) {
    instance.offerwallNavigator = offerwallNavigator;
  }

  public static void injectScreenshotLocker(BillingActivity instance,
      IScreenshotLocker screenshotLocker) {
    instance.screenshotLocker = screenshotLocker;
  }
}
