/*
 * Builds SessionStatisticsUseCasesImpl for Dagger from four providers: the statistics repository,
 * notification use cases, the common navigator and an Android Context. create() only stores the
 * providers. Each later get() asks every provider for a value at that moment and passes the values
 * to the constructor, so every call builds a new use-cases object.
 * newSessionStatisticsUseCasesImpl takes values that are already resolved and uses no providers.
 */
package drug.vokrug.statistics.domain;

import android.content.Context;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;

import javax.inject.Provider;

public final class SessionStatisticsUseCasesImpl_Factory implements Factory<SessionStatisticsUseCasesImpl> {
  private final Provider<ISessionStatisticsRepository> repositoryProvider;

  private final Provider<INotificationsUseCases> notificationsProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<Context> contextProvider;

  public SessionStatisticsUseCasesImpl_Factory(
      Provider<ISessionStatisticsRepository> repositoryProvider,
      Provider<INotificationsUseCases> notificationsProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.notificationsProvider = notificationsProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionStatisticsUseCasesImpl get() {
    // Delegates to the static method, so get() and provideInstance build the object the same way.
    return provideInstance(repositoryProvider, notificationsProvider, commonNavigatorProvider, contextProvider);
  }

  public static SessionStatisticsUseCasesImpl provideInstance(
      Provider<ISessionStatisticsRepository> repositoryProvider,
      Provider<INotificationsUseCases> notificationsProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Context> contextProvider) {
    // Providers are read in constructor-argument order. Whether each one returns a shared or a new
    // value depends on how that provider is bound, not on this factory.
    return new SessionStatisticsUseCasesImpl(repositoryProvider.get(), notificationsProvider.get(), commonNavigatorProvider.get(), contextProvider.get());
  }

  public static SessionStatisticsUseCasesImpl_Factory create(
      Provider<ISessionStatisticsRepository> repositoryProvider,
      Provider<INotificationsUseCases> notificationsProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<Context> contextProvider) {
    // Each call returns a new factory bound to the given providers; no factory object is shared.
    return new SessionStatisticsUseCasesImpl_Factory(repositoryProvider, notificationsProvider, commonNavigatorProvider, contextProvider);
  }

  public static SessionStatisticsUseCasesImpl newSessionStatisticsUseCasesImpl(
      ISessionStatisticsRepository repository, INotificationsUseCases notifications,
      ICommonNavigator commonNavigator, Context context) {
    // Builds the object from ready values without going through any provider.
    return new SessionStatisticsUseCasesImpl(repository, notifications, commonNavigator, context);
  }
}
