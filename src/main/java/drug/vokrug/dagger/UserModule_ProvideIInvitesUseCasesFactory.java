/*
 * Supplies IInvitesUseCases by handing an InvitesComponent to UserModule.provideIInvitesUseCases.
 * An instance holds the module and a provider. get passes both to provideInstance, which resolves
 * the component and calls the proxy, where the module method runs under a null check.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.invites.IInvitesUseCases;
import drug.vokrug.system.component.invites.InvitesComponent;
import javax.inject.Provider;

public final class UserModule_ProvideIInvitesUseCasesFactory implements Factory<IInvitesUseCases> {
  private final UserModule module;

  /**
   * A provider is held rather than a component, so the component is requested only when get is
   * called.
   */
  private final Provider<InvitesComponent> invitesComponentProvider;

  public UserModule_ProvideIInvitesUseCasesFactory(
      UserModule module, Provider<InvitesComponent> invitesComponentProvider) {
    this.module = module;
    this.invitesComponentProvider = invitesComponentProvider;
  }

  @Override
  public IInvitesUseCases get() {
    return provideInstance(module, invitesComponentProvider);
  }

  public static IInvitesUseCases provideInstance(
      UserModule module, Provider<InvitesComponent> invitesComponentProvider) {
    return proxyProvideIInvitesUseCases(module, invitesComponentProvider.get());
  }

  public static UserModule_ProvideIInvitesUseCasesFactory create(
      UserModule module, Provider<InvitesComponent> invitesComponentProvider) {
    return new UserModule_ProvideIInvitesUseCasesFactory(module, invitesComponentProvider);
  }

  public static IInvitesUseCases proxyProvideIInvitesUseCases(
      UserModule instance, InvitesComponent invitesComponent) {
    // The module's result is returned as is when non-null; null throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideIInvitesUseCases(invitesComponent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
