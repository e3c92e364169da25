/*
 * Supplies StackHolder for Dagger through its Factory interface; each get call builds a new
 * StackHolder, while create always returns one shared factory.
 */
package drug.vokrug.activity.material.main;

import dagger.internal.Factory;

public final class StackHolder_Factory implements Factory<StackHolder> {
  private static final StackHolder_Factory INSTANCE = new StackHolder_Factory();

  @Override
  public StackHolder get() {
    return provideInstance();
  }

  public static StackHolder provideInstance() {
    // Every call creates a new StackHolder; nothing is cached.
    return new StackHolder();
  }

  public static StackHolder_Factory create() {
    return INSTANCE;
  }

  public static StackHolder newStackHolder() {
    return new StackHolder();
  }
}
