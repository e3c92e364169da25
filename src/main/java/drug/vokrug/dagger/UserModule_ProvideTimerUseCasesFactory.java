/*
 * Builds the ITimerUseCases binding by passing a TimerUseCases from its provider to
 * UserModule.provideTimerUseCases and null-checking the result. The module and the provider are
 * final and set once.
 */
package drug.vokrug.dagger;

import com.lannetia.TimerUseCases;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.ITimerUseCases;
import javax.inject.Provider;

public final class UserModule_ProvideTimerUseCasesFactory implements Factory<ITimerUseCases> {
  private final UserModule module;

  /**
   * Asked for a TimerUseCases on every get(). Any sharing between calls comes from this provider's
   * scope, not from the factory.
   */
  private final Provider<TimerUseCases> useCasesProvider;

  public UserModule_ProvideTimerUseCasesFactory(
      UserModule module, Provider<TimerUseCases> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ITimerUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static ITimerUseCases provideInstance(
      UserModule module, Provider<TimerUseCases> useCasesProvider) {
    return proxyProvideTimerUseCases(module, useCasesProvider.get());
  }

  /**
   * Same effect as calling the constructor with these two arguments.
   */
  public static UserModule_ProvideTimerUseCasesFactory create(
      UserModule module, Provider<TimerUseCases> useCasesProvider) {
    return new UserModule_ProvideTimerUseCasesFactory(module, useCasesProvider);
  }

  public static ITimerUseCases proxyProvideTimerUseCases(
      UserModule instance, TimerUseCases useCases) {
    // Fails fast with a NullPointerException when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideTimerUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
