/*
 * Dagger factory for BlackListNavigatorImpl: get and both static methods build a new instance each
 * call, and create returns one shared stateless factory.
 */
package drug.vokrug.activity.blacklist;

import dagger.internal.Factory;

public final class BlackListNavigatorImpl_Factory implements Factory<BlackListNavigatorImpl> {
  private static final BlackListNavigatorImpl_Factory INSTANCE = new BlackListNavigatorImpl_Factory();

  @Override
  public BlackListNavigatorImpl get() {
    return provideInstance();
  }

  public static BlackListNavigatorImpl provideInstance() {
    return new BlackListNavigatorImpl();
  }

  public static BlackListNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  public static BlackListNavigatorImpl newBlackListNavigatorImpl() {
    return new BlackListNavigatorImpl();
  }
}
