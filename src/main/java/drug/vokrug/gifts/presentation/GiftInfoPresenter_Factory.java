/*
 * Builds GiftInfoPresenter for Dagger from seven dependencies: select and billing navigators,
 * gifts and user use cases, a rich-text interactor, date-time use cases and a Bundle. Each
 * dependency sits behind its own provider. get, provideInstance and newGiftInfoPresenter all call
 * the same constructor with the arguments in one fixed order. The Bundle binding defined in this
 * package is derived from the GiftInfoDialogFragment being injected, which ties each presenter to
 * one dialog's arguments.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class GiftInfoPresenter_Factory implements Factory<GiftInfoPresenter> {
  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  /**
   * Supplies the IRichTextInteractor passed as the constructor's fourth argument.
   */
  private final Provider<IRichTextInteractor> textBuilderProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimUseCasesProvider;

  /**
   * Supplies the Bundle passed last; when bound through
   * GiftInfoPresenterModule_GetFragmentBundleFactory it is never null, because that factory
   * rejects null.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  public GiftInfoPresenter_Factory(Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IRichTextInteractor> textBuilderProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.textBuilderProvider = textBuilderProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateTimUseCasesProvider = dateTimUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public GiftInfoPresenter get() {
    // Delegates so that the provider path and the static path share one construction routine.
    return provideInstance(selectNavigatorProvider, billingNavigatorProvider, giftsUseCasesProvider, textBuilderProvider, userUseCasesProvider, dateTimUseCasesProvider, fragmentBundleProvider);
  }

  public static GiftInfoPresenter provideInstance(Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IRichTextInteractor> textBuilderProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    // All seven providers are resolved in argument order on each call, giving a fresh presenter
    // every time. If a provider throws, the providers after it are not reached and no presenter is
    // built.
    return new GiftInfoPresenter(selectNavigatorProvider.get(), billingNavigatorProvider.get(), giftsUseCasesProvider.get(), textBuilderProvider.get(), userUseCasesProvider.get(), dateTimUseCasesProvider.get(), fragmentBundleProvider.get());
  }

  public static GiftInfoPresenter_Factory create(
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IRichTextInteractor> textBuilderProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimUseCasesProvider,
      Provider<Bundle> fragmentBundleProvider) {
    // Keeps the providers unresolved, so making the factory is cheap and each dependency is
    // fetched only when get runs.
    return new GiftInfoPresenter_Factory(selectNavigatorProvider, billingNavigatorProvider, giftsUseCasesProvider, textBuilderProvider, userUseCasesProvider, dateTimUseCasesProvider, fragmentBundleProvider);
  }

  public static GiftInfoPresenter newGiftInfoPresenter(ISelectNavigator selectNavigator,
      IBillingNavigator billingNavigator, IGiftsUseCases giftsUseCases,
      IRichTextInteractor textBuilder, IUserUseCases userUseCases,
      IDateTimeUseCases dateTimUseCases, Bundle fragmentBundle) {
    // Takes already resolved values; the parameter order must match the GiftInfoPresenter
    // constructor exactly, since several neighbouring arguments are navigators or use cases that a
    // maintainer could easily swap.
    return new GiftInfoPresenter(selectNavigator, billingNavigator, giftsUseCases, textBuilder, userUseCases, dateTimUseCases, fragmentBundle);
  }
}
