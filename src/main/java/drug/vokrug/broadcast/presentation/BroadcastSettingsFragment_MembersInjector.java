/*
 * Injects a BroadcastSettingsFragment's dependencies after the fragment already exists: a view
 * model factory for its presenter storage, plus broadcast, user, region and location use cases.
 * injectMembers first fills the base fragment's view model factory through the base class
 * injector. It then assigns the four fragment fields through the static inject methods, which can
 * also be called with values the caller already holds.
 */
package drug.vokrug.broadcast.presentation;

import dagger.MembersInjector;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BroadcastSettingsFragment_MembersInjector implements MembersInjector<BroadcastSettingsFragment> {
  /**
   * Provides a view model factory typed to CleanPresenterStorage for the settings view and
   * presenter. It goes to the base fragment's setter, not to a field declared in
   * BroadcastSettingsFragment.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastSettingsView, BroadcastSettingsPresenter>>> viewModelFactoryProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IRegionUseCases> regionUseCasesProvider;

  private final Provider<ILocationUseCases> locationUseCasesProvider;

  public BroadcastSettingsFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastSettingsView, BroadcastSettingsPresenter>>> viewModelFactoryProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.regionUseCasesProvider = regionUseCasesProvider;
    this.locationUseCasesProvider = locationUseCasesProvider;
  }

  public static MembersInjector<BroadcastSettingsFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastSettingsView, BroadcastSettingsPresenter>>> viewModelFactoryProvider,
      Provider<IBroadcastUseCases> broadcastUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IRegionUseCases> regionUseCasesProvider,
      Provider<ILocationUseCases> locationUseCasesProvider) {
    return new BroadcastSettingsFragment_MembersInjector(viewModelFactoryProvider, broadcastUseCasesProvider, userUseCasesProvider, regionUseCasesProvider, locationUseCasesProvider);
  }

  @Override
  public void injectMembers(BroadcastSettingsFragment instance) {
    // The inherited member is set first, then this class's own fields. Each provider is queried
    // once per injection, so injecting the same fragment twice fetches values again and overwrites
    // the fields.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectRegionUseCases(instance, regionUseCasesProvider.get());
    injectLocationUseCases(instance, locationUseCasesProvider.get());
  }

  public static void injectBroadcastUseCases(BroadcastSettingsFragment instance,
      IBroadcastUseCases broadcastUseCases) {
    // Direct field assignment requires broadcastUseCases to be non-private in
    // BroadcastSettingsFragment and reachable from this package. A null value is stored as is, as
    // are the values in the sibling methods below.
    instance.broadcastUseCases = broadcastUseCases;
  }

  public static void injectUserUseCases(BroadcastSettingsFragment instance,
      IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  public static void injectRegionUseCases(BroadcastSettingsFragment instance,
      IRegionUseCases regionUseCases) {
    instance.regionUseCases = regionUseCases;
  }

  public static void injectLocationUseCases(BroadcastSettingsFragment instance,
      ILocationUseCases locationUseCases) {
    instance.locationUseCases = locationUseCases;
  }
}
