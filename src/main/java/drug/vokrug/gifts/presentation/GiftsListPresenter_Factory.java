/*
 * Builds GiftsListPresenter from seven dependencies, held as providers in the order of the
 * presenter's constructor. get delegates to provideInstance, which calls each provider once and
 * passes the results by position to that constructor. newGiftsListPresenter builds the presenter
 * the same way from values the caller already holds. Argument order in provideInstance and
 * newGiftsListPresenter must follow the constructor's parameter order, because the values are
 * passed by position.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ISelectNavigator;
import drug.vokrug.billing.IBilling;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.gift.IGiftsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class GiftsListPresenter_Factory implements Factory<GiftsListPresenter> {
  private final Provider<IGiftsUseCases> giftsUseCasesProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<ISelectNavigator> selectNavigatorProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  /**
   * The one dependency that is a plain Android Bundle and not an interface; this factory passes it
   * on as the last constructor argument and never reads it.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  public GiftsListPresenter_Factory(Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IBilling> billingProvider, Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<Bundle> fragmentBundleProvider) {
    this.giftsUseCasesProvider = giftsUseCasesProvider;
    this.billingProvider = billingProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.selectNavigatorProvider = selectNavigatorProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.fragmentBundleProvider = fragmentBundleProvider;
  }

  @Override
  public GiftsListPresenter get() {
    // Each get builds a new presenter and nothing is cached here, so any sharing of one presenter
    // has to come from a scope around this factory.
    return provideInstance(giftsUseCasesProvider, billingProvider, billingNavigatorProvider, selectNavigatorProvider, giftsNavigatorProvider, userUseCasesProvider, fragmentBundleProvider);
  }

  public static GiftsListPresenter provideInstance(Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IBilling> billingProvider, Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<Bundle> fragmentBundleProvider) {
    // Providers are called left to right in parameter order, which matters if one has side
    // effects; a null from any provider goes to the constructor unchecked.
    return new GiftsListPresenter(giftsUseCasesProvider.get(), billingProvider.get(), billingNavigatorProvider.get(), selectNavigatorProvider.get(), giftsNavigatorProvider.get(), userUseCasesProvider.get(), fragmentBundleProvider.get());
  }

  /**
   * create only stores the providers, and nothing is resolved until get is called.
   */
  public static GiftsListPresenter_Factory create(Provider<IGiftsUseCases> giftsUseCasesProvider,
      Provider<IBilling> billingProvider, Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<ISelectNavigator> selectNavigatorProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<Bundle> fragmentBundleProvider) {
    return new GiftsListPresenter_Factory(giftsUseCasesProvider, billingProvider, billingNavigatorProvider, selectNavigatorProvider, giftsNavigatorProvider, userUseCasesProvider, fragmentBundleProvider);
  }

  /**
   * Skips the providers entirely, for callers that already have every dependency instance in hand.
   */
  public static GiftsListPresenter newGiftsListPresenter(IGiftsUseCases giftsUseCases,
      IBilling billing, IBillingNavigator billingNavigator, ISelectNavigator selectNavigator,
      IGiftsNavigator giftsNavigator, IUserUseCases userUseCases, Bundle fragmentBundle) {
    return new GiftsListPresenter(giftsUseCases, billing, billingNavigator, selectNavigator, giftsNavigator, userUseCases, fragmentBundle);
  }
}
