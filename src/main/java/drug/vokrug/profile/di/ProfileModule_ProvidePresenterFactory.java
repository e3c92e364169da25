/*
 * Dagger factory for the profile presenter. Each get call resolves the interactor and the messages
 * use cases from their providers and passes both to the module's providePresenter, throwing if the
 * module returns null.
 */
package drug.vokrug.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases;
import drug.vokrug.profile.domain.ProfileInteractor;
import drug.vokrug.profile.presentation.my.presenter.IProfilePresenter;

import javax.inject.Provider;

public final class ProfileModule_ProvidePresenterFactory implements Factory<IProfilePresenter> {
  private final ProfileModule module;

  /**
   * The interactor provider is typed to the concrete ProfileInteractor class, not to the
   * interactor interface.
   */
  private final Provider<ProfileInteractor> interactorProvider;

  private final Provider<IMessagesUseCases> messagesUseCasesProvider;

  public ProfileModule_ProvidePresenterFactory(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.messagesUseCasesProvider = messagesUseCasesProvider;
  }

  @Override
  public IProfilePresenter get() {
    return provideInstance(module, interactorProvider, messagesUseCasesProvider);
  }

  public static IProfilePresenter provideInstance(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    // The interactor is resolved before the messages use cases, and both are resolved on every
    // call.
    return proxyProvidePresenter(module, interactorProvider.get(), messagesUseCasesProvider.get());
  }

  public static ProfileModule_ProvidePresenterFactory create(ProfileModule module,
      Provider<ProfileInteractor> interactorProvider,
      Provider<IMessagesUseCases> messagesUseCasesProvider) {
    return new ProfileModule_ProvidePresenterFactory(module, interactorProvider, messagesUseCasesProvider);
  }

  public static IProfilePresenter proxyProvidePresenter(ProfileModule instance,
      ProfileInteractor interactor, IMessagesUseCases messagesUseCases) {
    // A null presenter from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.providePresenter(interactor, messagesUseCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
