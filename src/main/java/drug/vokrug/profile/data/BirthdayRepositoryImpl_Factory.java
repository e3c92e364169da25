/*
 * Supplies BirthdayRepositoryImpl objects for Dagger. Each call to get, provideInstance or
 * newBirthdayRepositoryImpl builds a new repository with its no-argument constructor.
 */
package drug.vokrug.profile.data;

import dagger.internal.Factory;

public final class BirthdayRepositoryImpl_Factory implements Factory<BirthdayRepositoryImpl> {
  /**
   * The factory holds no state, so create always returns this one shared factory.
   */
  private static final BirthdayRepositoryImpl_Factory INSTANCE = new BirthdayRepositoryImpl_Factory();

  @Override
  public BirthdayRepositoryImpl get() {
    return provideInstance();
  }

  public static BirthdayRepositoryImpl provideInstance() {
    return new BirthdayRepositoryImpl();
  }

  public static BirthdayRepositoryImpl_Factory create() {
    return INSTANCE;
  }

  public static BirthdayRepositoryImpl newBirthdayRepositoryImpl() {
    return new BirthdayRepositoryImpl();
  }
}
