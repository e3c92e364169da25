/*
 * Hands out an IRateUsUseCase by resolving a RateUsUseCaseImpl and passing it through
 * UserModule.provideRateUsUseCases. get calls provideInstance, which reads useCasesProvider, and
 * then proxyProvideRateUsUseCases, the only step that invokes the module. That step rejects a null
 * result.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.rateus.domain.RateUsUseCaseImpl;
import javax.inject.Provider;

public final class UserModule_ProvideRateUsUseCasesFactory implements Factory<IRateUsUseCase> {
  private final UserModule module;

  /**
   * Queried on every get call, because this factory keeps no instance of its own.
   */
  private final Provider<RateUsUseCaseImpl> useCasesProvider;

  public UserModule_ProvideRateUsUseCasesFactory(
      UserModule module, Provider<RateUsUseCaseImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IRateUsUseCase get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IRateUsUseCase provideInstance(
      UserModule module, Provider<RateUsUseCaseImpl> useCasesProvider) {
    return proxyProvideRateUsUseCases(module, useCasesProvider.get());
  }

  public static UserModule_ProvideRateUsUseCasesFactory create(
      UserModule module, Provider<RateUsUseCaseImpl> useCasesProvider) {
    return new UserModule_ProvideRateUsUseCasesFactory(module, useCasesProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the message below if
   * provideRateUsUseCases returns null.
   */
  public static IRateUsUseCase proxyProvideRateUsUseCases(
      UserModule instance, RateUsUseCaseImpl useCases) {
    return Preconditions.checkNotNull(
        instance.provideRateUsUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
