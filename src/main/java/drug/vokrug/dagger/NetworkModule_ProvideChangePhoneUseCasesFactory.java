/*
 * Provides IChangePhoneUseCases: get() resolves a ChangePhoneUseCasesImpl through
 * useCasesProvider, NetworkModule.provideChangePhoneUseCases turns it into the interface value,
 * and a null from that method ends in a NullPointerException.
 */
package drug.vokrug.dagger;

import com.lannetia.auth.domain.ChangePhoneUseCasesImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import javax.inject.Provider;

public final class NetworkModule_ProvideChangePhoneUseCasesFactory implements Factory<IChangePhoneUseCases> {
  private final NetworkModule module;

  /**
   * Only a reference to the provider is kept; the implementation is not requested until get() or
   * provideInstance runs.
   */
  private final Provider<ChangePhoneUseCasesImpl> useCasesProvider;

  public NetworkModule_ProvideChangePhoneUseCasesFactory(NetworkModule module, Provider<ChangePhoneUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IChangePhoneUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IChangePhoneUseCases provideInstance(NetworkModule module, Provider<ChangePhoneUseCasesImpl> useCasesProvider) {
    // Provider first, then module method: the argument must exist before the module can map it.
    return proxyProvideChangePhoneUseCases(module, useCasesProvider.get());
  }

  public static NetworkModule_ProvideChangePhoneUseCasesFactory create(NetworkModule module, Provider<ChangePhoneUseCasesImpl> useCasesProvider) {
    return new NetworkModule_ProvideChangePhoneUseCasesFactory(module, useCasesProvider);
  }

  public static IChangePhoneUseCases proxyProvideChangePhoneUseCases(NetworkModule instance, ChangePhoneUseCasesImpl useCases) {
    // Throws NullPointerException with the message below if the module method returns null;
    // otherwise its value is returned as is.
    return Preconditions.checkNotNull(
        instance.provideChangePhoneUseCases(useCases),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
