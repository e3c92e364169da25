/*
 * Supplies ProfilePresenter instances built from a profile interactor and messaging use cases. The
 * instance method get() and the static provideInstance share one construction path. create only
 * bundles the providers, so neither dependency is resolved until get() is called.
 */
package drug.vokrug.profile.presentation.my.presenter;

import dagger.internal.Factory;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.profile.domain.IProfileInteractor;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<IProfileInteractor> profileInteractorProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  public ProfilePresenter_Factory(Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideInstance(profileInteractorProvider, messagesUseCasesProvider);
  }

  public static ProfilePresenter provideInstance(
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    // Each call asks both providers again. Whether presenters share an interactor or use cases
    // depends on how those types are scoped where they are bound, not on this class.
    return new ProfilePresenter(profileInteractorProvider.get(), messagesUseCasesProvider.get());
  }

  public static ProfilePresenter_Factory create(
      Provider<IProfileInteractor> profileInteractorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    return new ProfilePresenter_Factory(profileInteractorProvider, messagesUseCasesProvider);
  }

  /**
   * Constructs a presenter directly from values the caller has already resolved.
   */
  public static ProfilePresenter newProfilePresenter(IProfileInteractor profileInteractor,
      IMessagesUseCases messagesUseCases) {
    return new ProfilePresenter(profileInteractor, messagesUseCases);
  }
}
