/*
 * Supplies TimerComponent, which needs no dependencies. create() returns one shared factory
 * instance, while get() and both static builders construct a new TimerComponent on every call.
 */
package drug.vokrug.system.component;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class TimerComponent_Factory implements Factory<TimerComponent> {
  private static final TimerComponent_Factory INSTANCE = new TimerComponent_Factory();

  @Override
  public TimerComponent get() {
    return provideInstance();
  }

  public static TimerComponent provideInstance() {
    return new TimerComponent();
  }

  public static TimerComponent_Factory create() {
    return INSTANCE;
  }

  public static TimerComponent newTimerComponent() {
    return new TimerComponent();
  }
}
