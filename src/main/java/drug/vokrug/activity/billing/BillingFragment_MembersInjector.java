/*
 * Dagger members injector for BillingFragment. It keeps providers for the offerwall use cases and
 * the casino quests use cases. On each injectMembers call it fetches one value from each provider
 * and assigns it through the matching public static setter.
 */
package drug.vokrug.activity.billing;

import com.lannetia.offerwall.domain.IOfferwallUseCases;

import dagger.MembersInjector;

import drug.vokrug.billing.ICasinoQuestsUseCases;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
  private final Provider<IOfferwallUseCases> offerwallUseCasesProvider;

  private final Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider;

  public BillingFragment_MembersInjector(Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider) {
    this.offerwallUseCasesProvider = offerwallUseCasesProvider;
    this.casinoQuestsUseCasesProvider = casinoQuestsUseCasesProvider;
  }

  public static MembersInjector<BillingFragment> create(
      Provider<IOfferwallUseCases> offerwallUseCasesProvider,
      Provider<ICasinoQuestsUseCases> casinoQuestsUseCasesProvider) {
    return new BillingFragment_MembersInjector(offerwallUseCasesProvider, casinoQuestsUseCasesProvider);
  }

  @Override
  public void injectMembers(BillingFragment instance) {
    // The offerwall field is set before the casino quests field. If the first provider throws,
    // neither field is set.
    injectOfferwallUseCases(instance, offerwallUseCasesProvider.get());
    injectCasinoQuestsUseCases(instance, casinoQuestsUseCasesProvider.get());
  }

  public static void injectOfferwallUseCases(BillingFragment instance,
      IOfferwallUseCases offerwallUseCases) {
    // Plain field assignment, so the field must be visible from this package. A null value is
    // stored unchanged.
    instance.offerwallUseCases = offerwallUseCases;
  }

  public static void injectCasinoQuestsUseCases(BillingFragment instance,
      ICasinoQuestsUseCases casinoQuestsUseCases) {
    instance.casinoQuestsUseCases = casinoQuestsUseCases;
  }
}
