/*
 * Dagger factory that constructs InAppNotificationViewModel from five dependencies: notification
 * use cases, a balance delegate, a game-installed delegate, game use cases and a dynamic feature
 * installer. get forwards the stored providers to provideInstance, which resolves each one once
 * and passes them to the constructor in a fixed positional order. create builds the factory from
 * providers, while newInAppNotificationViewModel constructs the view model directly from instances
 * the caller has already resolved. Nothing is cached, so every get yields a new view model.
 */
package drug.vokrug.notifications.inapp.presentation;

import dagger.internal.Factory;

import drug.vokrug.dfm.IDynamicFeatureInstaller;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases;
import drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate;
import drug.vokrug.notifications.inapp.presentation.delegates.GameInstalledDelegate;

import javax.inject.Provider;

public final class InAppNotificationViewModel_Factory
    implements Factory<InAppNotificationViewModel> {
  /**
   * The providers stay unresolved until get is called, so constructing the factory builds none of
   * the dependencies.
   */
  private final Provider<IInAppNotificationsUseCases> useCasesProvider;

  private final Provider<BalanceDelegate> balanceDelegateProvider;

  private final Provider<GameInstalledDelegate> gameInstalledDelegateProvider;

  private final Provider<IGamesUseCases> gameUseCasesProvider;

  private final Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider;

  public InAppNotificationViewModel_Factory(
      Provider<IInAppNotificationsUseCases> useCasesProvider,
      Provider<BalanceDelegate> balanceDelegateProvider,
      Provider<GameInstalledDelegate> gameInstalledDelegateProvider,
      Provider<IGamesUseCases> gameUseCasesProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.balanceDelegateProvider = balanceDelegateProvider;
    this.gameInstalledDelegateProvider = gameInstalledDelegateProvider;
    this.gameUseCasesProvider = gameUseCasesProvider;
    this.dynamicFeatureInstallerProvider = dynamicFeatureInstallerProvider;
  }

  @Override
  public InAppNotificationViewModel get() {
    return provideInstance(
        useCasesProvider,
        balanceDelegateProvider,
        gameInstalledDelegateProvider,
        gameUseCasesProvider,
        dynamicFeatureInstallerProvider);
  }

  public static InAppNotificationViewModel provideInstance(
      Provider<IInAppNotificationsUseCases> useCasesProvider,
      Provider<BalanceDelegate> balanceDelegateProvider,
      Provider<GameInstalledDelegate> gameInstalledDelegateProvider,
      Provider<IGamesUseCases> gameUseCasesProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider) {
    // Each provider is resolved in constructor parameter order, one get per dependency per call.
    // The five parameter types all differ, so passing the arguments in the wrong order fails to
    // compile.
    return new InAppNotificationViewModel(
        useCasesProvider.get(),
        balanceDelegateProvider.get(),
        gameInstalledDelegateProvider.get(),
        gameUseCasesProvider.get(),
        dynamicFeatureInstallerProvider.get());
  }

  public static InAppNotificationViewModel_Factory create(
      Provider<IInAppNotificationsUseCases> useCasesProvider,
      Provider<BalanceDelegate> balanceDelegateProvider,
      Provider<GameInstalledDelegate> gameInstalledDelegateProvider,
      Provider<IGamesUseCases> gameUseCasesProvider,
      Provider<IDynamicFeatureInstaller> dynamicFeatureInstallerProvider) {
    // The providers are stored as given and are not resolved here.
    return new InAppNotificationViewModel_Factory(
        useCasesProvider,
        balanceDelegateProvider,
        gameInstalledDelegateProvider,
        gameUseCasesProvider,
        dynamicFeatureInstallerProvider);
  }

  /**
   * This path skips providers entirely and is meant for callers that already hold all five
   * dependencies. It calls the same constructor that provideInstance reaches after resolving.
   */
  public static InAppNotificationViewModel newInAppNotificationViewModel(
      IInAppNotificationsUseCases useCases,
      BalanceDelegate balanceDelegate,
      GameInstalledDelegate gameInstalledDelegate,
      IGamesUseCases gameUseCases,
      IDynamicFeatureInstaller dynamicFeatureInstaller) {
    return new InAppNotificationViewModel(useCases, balanceDelegate, gameInstalledDelegate, gameUseCases, dynamicFeatureInstaller);
  }
}
