/*
 * Fills the notifications use-case field of a DrugVokrugService after Android has created the
 * service, because services are not constructed through Dagger. injectMembers takes one
 * INotificationsUseCases from the provider and writes it through the static helper. That helper is
 * public and static, so it can set the field without an injector instance.
 */
package drug.vokrug.system;

import dagger.MembersInjector;

import drug.vokrug.notifications.push.domain.INotificationsUseCases;

import javax.inject.Provider;

public final class DrugVokrugService_MembersInjector implements MembersInjector<DrugVokrugService> {
  private final Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider;

  public DrugVokrugService_MembersInjector(
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    this.notificationsAppScopeUseCasesProvider = notificationsAppScopeUseCasesProvider;
  }

  public static MembersInjector<DrugVokrugService> create(
      Provider<INotificationsUseCases> notificationsAppScopeUseCasesProvider) {
    return new DrugVokrugService_MembersInjector(notificationsAppScopeUseCasesProvider);
  }

  @Override
  public void injectMembers(DrugVokrugService instance) {
    injectNotificationsAppScopeUseCases(instance, notificationsAppScopeUseCasesProvider.get());
  }

  public static void injectNotificationsAppScopeUseCases(DrugVokrugService instance,
      INotificationsUseCases notificationsAppScopeUseCases) {
    // The field is written directly from this class, so it must stay non-private.
    instance.notificationsAppScopeUseCases = notificationsAppScopeUseCases;
  }
}
