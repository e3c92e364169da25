/*
 * Fills the dependencies of a BroadcastMainFragment. injectMembers sets the view-model factory
 * through the base clean-fragment injector, then assigns five fragment fields through static
 * setters declared in this class. Each setter writes straight to a field of the fragment, so those
 * fields must be visible from this package. Every injectMembers call invokes get() on all six
 * providers again.
 */
package drug.vokrug.broadcast.presentation;

import dagger.MembersInjector;

import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.screenshotlock.IScreenshotLocker;
import drug.vokrug.uikit.sales.ISalesViewProvider;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BroadcastMainFragment_MembersInjector implements MembersInjector<BroadcastMainFragment> {
  /**
   * The type ties this factory to a CleanPresenterStorage that pairs IBroadcastMainView with
   * BroadcastMainPresenter, which matches what the base fragment field expects.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastMainView, BroadcastMainPresenter>>> valueProvider;

  private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IModerationUseCases> moderationUseCasesProvider;

  private final Provider<ISalesViewProvider> salesViewProvider;

  private final Provider<IScreenshotLocker> screenshotLockerProvider;

  /**
   * Only stores the six providers, so nothing is resolved until injectMembers runs.
   */
  public BroadcastMainFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastMainView, BroadcastMainPresenter>>> valueProvider, 
      Provider<IBroadcastUseCases> broadcastUseCasesProvider, 
      Provider<IUserUseCases> userUseCasesProvider, 
      Provider<IModerationUseCases> moderationUseCasesProvider, 
      Provider<ISalesViewProvider> salesViewProvider, 
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    this.valueProvider = valueProvider;
    this.broadcastUseCasesProvider = broadcastUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.moderationUseCasesProvider = moderationUseCasesProvider;
    this.salesViewProvider = salesViewProvider;
    this.screenshotLockerProvider = screenshotLockerProvider;
  }

  /**
   * Static entry point that wraps the constructor and keeps the same provider order.
   */
  public static MembersInjector<BroadcastMainFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IBroadcastMainView, BroadcastMainPresenter>>> valueProvider, 
      Provider<IBroadcastUseCases> broadcastUseCasesProvider, 
      Provider<IUserUseCases> userUseCasesProvider, 
      Provider<IModerationUseCases> moderationUseCasesProvider, 
      Provider<ISalesViewProvider> salesViewProvider, 
      Provider<IScreenshotLocker> screenshotLockerProvider) {
    return new BroadcastMainFragment_MembersInjector(valueProvider, broadcastUseCasesProvider, userUseCasesProvider, moderationUseCasesProvider, salesViewProvider, screenshotLockerProvider);
  }

  /**
   * Sets the base-class factory first and then the five fields of this fragment, and each value
   * comes from a new get() on its provider.
   */
  @Override
  public void injectMembers(BroadcastMainFragment instance) {
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectBroadcastUseCases(instance, broadcastUseCasesProvider.get());
    injectUserUseCases(instance, userUseCasesProvider.get());
    injectModerationUseCases(instance, moderationUseCasesProvider.get());
    injectSalesViewProvider(instance, salesViewProvider.get());
    injectScreenshotLocker(instance, screenshotLockerProvider.get());
  }

  /**
   * The setters are public and static, so any code holding a fragment instance can assign a value
   * without going through a provider. A null argument is stored exactly as given.
   */
  public static void injectBroadcastUseCases(BroadcastMainFragment instance, IBroadcastUseCases broadcastUseCases) {
    instance.broadcastUseCases = broadcastUseCases;
  }

  /**
   * Same direct field assignment as the setter above, for the user use cases.
   */
  public static void injectUserUseCases(BroadcastMainFragment instance, IUserUseCases userUseCases) {
    instance.userUseCases = userUseCases;
  }

  /**
   * Same direct field assignment, for the moderation use cases.
   */
  public static void injectModerationUseCases(BroadcastMainFragment instance, IModerationUseCases moderationUseCases) {
    instance.moderationUseCases = moderationUseCases;
  }

  /**
   * Same direct field assignment, for the sales view provider.
   */
  public static void injectSalesViewProvider(BroadcastMainFragment instance, ISalesViewProvider salesViewProvider) {
    instance.salesViewProvider = salesViewProvider;
  }

  /**
   * Same direct field assignment, for the screenshot locker, which is the last field set by
   * injectMembers.
   */
  public static void injectScreenshotLocker(BroadcastMainFragment instance, IScreenshotLocker screenshotLocker) {
    instance.screenshotLocker = screenshotLocker;
  }
}
