/*
 * Dagger factory for LoginCounterUseCases, built from the current user info and the preferences
 * use cases. get() delegates to provideInstance(), which reads both providers and constructs new
 * use cases on each call. create() stores the providers, and newLoginCounterUseCases() takes the
 * two values directly.
 */
package drug.vokrug.billing.domain;

import dagger.internal.Factory;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import javax.inject.Provider;

public final class LoginCounterUseCases_Factory implements Factory<LoginCounterUseCases> {
  private final Provider<CurrentUserInfo> currentUserInfoProvider;

  private final Provider<IPrefsUseCases> preferencesProvider;

  public LoginCounterUseCases_Factory(
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IPrefsUseCases> preferencesProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginCounterUseCases get() {
    return provideInstance(currentUserInfoProvider, preferencesProvider);
  }

  public static LoginCounterUseCases provideInstance(
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IPrefsUseCases> preferencesProvider) {
    // Current user info comes first and preferences second, matching the constructor. The factory
    // keeps no reference to the result, so two get() calls yield two separate objects.
    return new LoginCounterUseCases(currentUserInfoProvider.get(), preferencesProvider.get());
  }

  public static LoginCounterUseCases_Factory create(
      Provider<CurrentUserInfo> currentUserInfoProvider,
      Provider<IPrefsUseCases> preferencesProvider) {
    return new LoginCounterUseCases_Factory(currentUserInfoProvider, preferencesProvider);
  }

  public static LoginCounterUseCases newLoginCounterUseCases(
      CurrentUserInfo currentUserInfo, IPrefsUseCases preferences) {
    return new LoginCounterUseCases(currentUserInfo, preferences);
  }
}
