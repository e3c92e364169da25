/*
 * Dagger factory for UserSessionUseCasesImpl with no dependencies. create() returns the shared
 * factory INSTANCE, and get(), provideInstance() and newUserSessionUseCasesImpl() each construct a
 * new implementation object.
 */
package drug.vokrug.usersession.domain;

import dagger.internal.Factory;

public final class UserSessionUseCasesImpl_Factory implements Factory<UserSessionUseCasesImpl> {
  private static final UserSessionUseCasesImpl_Factory INSTANCE = new UserSessionUseCasesImpl_Factory();

  @Override
  public UserSessionUseCasesImpl get() {
    return provideInstance();
  }

  public static UserSessionUseCasesImpl provideInstance() {
    return new UserSessionUseCasesImpl();
  }

  public static UserSessionUseCasesImpl_Factory create() {
    return INSTANCE;
  }

  public static UserSessionUseCasesImpl newUserSessionUseCasesImpl() {
    return new UserSessionUseCasesImpl();
  }
}
