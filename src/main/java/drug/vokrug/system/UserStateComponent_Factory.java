/*
 * Supplies UserStateComponent objects from an AppStateComponent provider. get resolves the
 * provider and calls the package-private injected constructor, which this factory can reach
 * because it is in the same package.
 */
package drug.vokrug.system;

import dagger.internal.Factory;

import drug.vokrug.system.component.AppStateComponent;

import javax.inject.Provider;

public final class UserStateComponent_Factory implements Factory<UserStateComponent> {
  private final Provider<AppStateComponent> stateComponentProvider;

  public UserStateComponent_Factory(Provider<AppStateComponent> stateComponentProvider) {
    this.stateComponentProvider = stateComponentProvider;
  }

  @Override
  public UserStateComponent get() {
    return provideInstance(stateComponentProvider);
  }

  public static UserStateComponent provideInstance(Provider<AppStateComponent> stateComponentProvider) {
    // Every call builds a new component whose restart, restartWithLogin and logout fields start
    // false, so instances share flags only if the binding reuses one object.
    return new UserStateComponent(stateComponentProvider.get());
  }

  public static UserStateComponent_Factory create(Provider<AppStateComponent> stateComponentProvider) {
    return new UserStateComponent_Factory(stateComponentProvider);
  }

  /**
   * Skips the provider for callers that already hold an AppStateComponent.
   */
  public static UserStateComponent newUserStateComponent(AppStateComponent stateComponent) {
    return new UserStateComponent(stateComponent);
  }
}
