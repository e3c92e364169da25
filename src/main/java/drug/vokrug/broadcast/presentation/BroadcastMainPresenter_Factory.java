/*
 * Builds BroadcastMainPresenter instances for Dagger from twelve providers, one for each
 * constructor argument, starting with the screen's argument Bundle. The constructor only stores
 * the providers, so no dependency is resolved until get() runs. get() hands the providers to the
 * static provideInstance, which pulls one value from each and calls the presenter constructor.
 * create() is the static way to build the factory itself, and newBroadcastMainPresenter skips
 * providers when the caller already holds every dependency.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.kgdeviceinfo.IDeviceTrackerUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.permissions.IPermissionsNavigator;
import drug.vokrug.rating.IRatingNavigator;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BroadcastMainPresenter_Factory implements Factory<BroadcastMainPresenter> {
  /**
   * Field order mirrors the constructor parameters. Each provider is kept for the factory's
   * lifetime and queried again on every get() call, so whether two presenters share a dependency
   * depends on that provider's own scoping.
   */
  private final Provider<Bundle> argumentsProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IModerationUseCases> moderationUseCasesProvider;

  private final Provider<IBroadcastNavigator> broadcastNavigatorProvider;

  private final Provider<IModerationNavigator> moderationNavigatorProvider;

  private final Provider<IRatingNavigator> ratingNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  private final Provider<IPermissionsNavigator> permissionsNavigatorProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDeviceTrackerUseCases> deviceTrackerProvider;

  private final Provider<IRewardedActionUseCases> rewardedUseCasesProvider;

  private final Provider<ILocationUseCases> locationUseCasesProvider;

  /**
   * Stores the providers without checking them. A null provider is not detected here and only
   * fails with a NullPointerException when get() first dereferences it.
   */
  public BroadcastMainPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IModerationUseCases> moderationUseCasesProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IRatingNavigator> ratingNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    this.argumentsProvider = argumentsProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.moderationUseCasesProvider = moderationUseCasesProvider;
    this.broadcastNavigatorProvider = broadcastNavigatorProvider;
    this.moderationNavigatorProvider = moderationNavigatorProvider;
    this.ratingNavigatorProvider = ratingNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.permissionsNavigatorProvider = permissionsNavigatorProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.deviceTrackerProvider = deviceTrackerProvider;
    this.rewardedUseCasesProvider = rewardedUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
  }

  @Override
  public BroadcastMainPresenter get() {
    // Delegates to the static method so that get() and any caller holding the same providers share
    // one construction path.
    return provideInstance(argumentsProvider, broadcastUseCasesProvider, moderationUseCasesProvider, broadcastNavigatorProvider, moderationNavigatorProvider, ratingNavigatorProvider, billingNavigatorProvider, permissionsNavigatorProvider, userUseCasesProvider, deviceTrackerProvider, rewardedUseCasesProvider, locationUseCasesProvider);
  }

  public static BroadcastMainPresenter provideInstance(
      Provider<Bundle> argumentsProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IModerationUseCases> moderationUseCasesProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IRatingNavigator> ratingNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, from the arguments Bundle through the location use cases. If any get() throws, the
    // later providers are not touched and no presenter is created. The argument order must match
    // the BroadcastMainPresenter constructor exactly. A new presenter results from every call.
    return new BroadcastMainPresenter(argumentsProvider.get(), broadcastUseCasesProvider.get(), moderationUseCasesProvider.get(), broadcastNavigatorProvider.get(), moderationNavigatorProvider.get(), ratingNavigatorProvider.get(), billingNavigatorProvider.get(), permissionsNavigatorProvider.get(), userUseCasesProvider.get(), deviceTrackerProvider.get(), rewardedUseCasesProvider.get(), locationUseCasesProvider.get());
  }

  /**
   * Static entry point for wiring this factory into a component. It returns a new factory on each
   * call and resolves no dependency.
   */
  public static BroadcastMainPresenter_Factory create(Provider<Bundle> argumentsProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IModerationUseCases> moderationUseCasesProvider,
      Provider<IBroadcastNavigator> broadcastNavigatorProvider,
      Provider<IModerationNavigator> moderationNavigatorProvider,
      Provider<IRatingNavigator> ratingNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider,
      Provider<IPermissionsNavigator> permissionsNavigatorProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDeviceTrackerUseCases> deviceTrackerProvider,
      Provider<IRewardedActionUseCases> rewardedUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    return new BroadcastMainPresenter_Factory(argumentsProvider, broadcastUseCasesProvider, moderationUseCasesProvider, broadcastNavigatorProvider, moderationNavigatorProvider, ratingNavigatorProvider, billingNavigatorProvider, permissionsNavigatorProvider, userUseCasesProvider, deviceTrackerProvider, rewardedUseCasesProvider, locationUseCasesProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, in the same argument order
   * as provideInstance. No value is checked for null before it reaches the constructor.
   */
  public static BroadcastMainPresenter newBroadcastMainPresenter(Bundle arguments,
      IBroadcastUseCases broadcastUseCases, IModerationUseCases moderationUseCases,
      IBroadcastNavigator broadcastNavigator, IModerationNavigator moderationNavigator,
      IRatingNavigator ratingNavigator, IBillingNavigator billingNavigator,
      IPermissionsNavigator permissionsNavigator, IUserUseCases userUseCases,
      IDeviceTrackerUseCases deviceTracker, IRewardedActionUseCases rewardedUseCases,
      ILocationUseCases locationUseCases) {
    return new BroadcastMainPresenter(arguments, broadcastUseCases, moderationUseCases, broadcastNavigator, moderationNavigator, ratingNavigator, billingNavigator, permissionsNavigator, userUseCases, deviceTracker, rewardedUseCases, locationUseCases);
  }
}
