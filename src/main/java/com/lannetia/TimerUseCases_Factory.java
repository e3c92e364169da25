/*
 * Supplies TimerUseCases objects to Dagger. The factory needs no dependencies, so create() always
 * returns one shared factory, while each get() builds a new TimerUseCases.
 */
package com.lannetia;

import dagger.internal.Factory;

public final class TimerUseCases_Factory implements Factory<TimerUseCases> {
  /**
   * A single stateless instance is enough because the factory has no fields to hold.
   */
  private static final TimerUseCases_Factory INSTANCE = new TimerUseCases_Factory();

  @Override
  public TimerUseCases get() {
    return provideInstance();
  }

  public static TimerUseCases provideInstance() {
    return new TimerUseCases();
  }

  public static TimerUseCases_Factory create() {
    return INSTANCE;
  }

  public static TimerUseCases newTimerUseCases() {
    return new TimerUseCases();
  }
}
