/*
 * Supplies SessionStatisticsRepositoryImpl objects to Dagger through one shared, stateless
 * factory; get, provideInstance and newSessionStatisticsRepositoryImpl all build a new repository
 * with its no-argument constructor, so no instance is cached.
 */
package drug.vokrug.statistics.data;

import dagger.internal.Factory;

public final class SessionStatisticsRepositoryImpl_Factory implements Factory<SessionStatisticsRepositoryImpl> {
  /**
   * The factory holds no state, so create() hands out this single object every time.
   */
  private static final SessionStatisticsRepositoryImpl_Factory INSTANCE = new SessionStatisticsRepositoryImpl_Factory();

  @Override
  public SessionStatisticsRepositoryImpl get() {
    return provideInstance();
  }

  public static SessionStatisticsRepositoryImpl provideInstance() {
    return new SessionStatisticsRepositoryImpl();
  }

  public static SessionStatisticsRepositoryImpl_Factory create() {
    return INSTANCE;
  }

  public static SessionStatisticsRepositoryImpl newSessionStatisticsRepositoryImpl() {
    return new SessionStatisticsRepositoryImpl();
  }
}
