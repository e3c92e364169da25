/*
 * Dagger factory for RemoteConfigComponent, which has no dependencies, so create always returns
 * one shared factory. Every get or newRemoteConfigComponent call builds a new component, and each
 * new component starts its own Firebase fetch.
 */
package drug.vokrug.system.fcm;

import dagger.internal.Factory;

public final class RemoteConfigComponent_Factory implements Factory<RemoteConfigComponent> {
  private static final RemoteConfigComponent_Factory INSTANCE = new RemoteConfigComponent_Factory();

  @Override
  public RemoteConfigComponent get() {
    return provideInstance();
  }

  public static RemoteConfigComponent provideInstance() {
    return new RemoteConfigComponent();
  }

  public static RemoteConfigComponent_Factory create() {
    return INSTANCE;
  }

  public static RemoteConfigComponent newRemoteConfigComponent() {
    return new RemoteConfigComponent();
  }
}
