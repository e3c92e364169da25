/*
 * Stateless Dagger factory shared as one static instance; every get() and newGuestsComponent call
 * constructs a new GuestsComponent with no arguments.
 */
package drug.vokrug.system.component.guests;

import dagger.internal.Factory;

public final class GuestsComponent_Factory implements Factory<GuestsComponent> {
  private static final GuestsComponent_Factory INSTANCE = new GuestsComponent_Factory();

  @Override
  public GuestsComponent get() {
    return provideInstance();
  }

  public static GuestsComponent provideInstance() {
    return new GuestsComponent();
  }

  public static GuestsComponent_Factory create() {
    return INSTANCE;
  }

  public static GuestsComponent newGuestsComponent() {
    return new GuestsComponent();
  }
}
