/*
 * Builds SmsPassParseUseCase for Dagger from an auth storage, an activity tracker and notification
 * use cases. Each get() resolves the three providers anew and constructs a fresh use case, so two
 * calls yield distinct objects. Any shared dependencies inside them come from the providers
 * returning the same object.
 */
package drug.vokrug.sms.retriever.domain;

import dagger.internal.Factory;

import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ActivityTracker;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;

import javax.inject.Provider;

public final class SmsPassParseUseCase_Factory implements Factory<SmsPassParseUseCase> {
  private final Provider<AuthStorage> authStorageProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  /**
   * Supplies NotificationsAppScopeUseCases despite its name. newSmsPassParseUseCase uses the same
   * name for its parameter, so the two read alike.
   */
  private final Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider;

  public SmsPassParseUseCase_Factory(Provider<AuthStorage> authStorageProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider) {
    this.authStorageProvider = authStorageProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.notificationsManagerComponentProvider = notificationsManagerComponentProvider;
  }

  @Override
  public SmsPassParseUseCase get() {
    return provideInstance(authStorageProvider, activityTrackerProvider, notificationsManagerComponentProvider);
  }

  /**
   * Resolves auth storage first, then the activity tracker, then notifications, matching the
   * constructor argument order; a throwing provider stops construction at that point.
   */
  public static SmsPassParseUseCase provideInstance(
      Provider<AuthStorage> authStorageProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider) {
    return new SmsPassParseUseCase(authStorageProvider.get(), activityTrackerProvider.get(), notificationsManagerComponentProvider.get());
  }

  public static SmsPassParseUseCase_Factory create(
      Provider<AuthStorage> authStorageProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<NotificationsAppScopeUseCases> notificationsManagerComponentProvider) {
    return new SmsPassParseUseCase_Factory(authStorageProvider, activityTrackerProvider, notificationsManagerComponentProvider);
  }

  public static SmsPassParseUseCase newSmsPassParseUseCase(AuthStorage authStorage,
      ActivityTracker activityTracker, NotificationsAppScopeUseCases notificationsManagerComponent) {
    return new SmsPassParseUseCase(authStorage, activityTracker, notificationsManagerComponent);
  }
}
