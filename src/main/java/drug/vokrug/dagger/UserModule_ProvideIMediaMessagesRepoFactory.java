/*
 * Provides ISendingMediaMessagesRepo by passing the SendingMediaMessagesRepoImpl from repoProvider
 * to UserModule.provideIMediaMessagesRepo. get feeds its final fields to the static
 * provideInstance, which calls the provider and then the proxy. The proxy null-checks what the
 * module returns. create offers a static way to build the factory.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.chat.data.messages.remote.ISendingMediaMessagesRepo;
import drug.vokrug.messaging.chat.data.messages.remote.SendingMediaMessagesRepoImpl;
import javax.inject.Provider;

public final class UserModule_ProvideIMediaMessagesRepoFactory
    implements Factory<ISendingMediaMessagesRepo> {
  private final UserModule module;

  private final Provider<SendingMediaMessagesRepoImpl> repoProvider;

  public UserModule_ProvideIMediaMessagesRepoFactory(
      UserModule module, Provider<SendingMediaMessagesRepoImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ISendingMediaMessagesRepo get() {
    // No instance is kept, so repeated calls repeat the provider lookup and the module call.
    return provideInstance(module, repoProvider);
  }

  public static ISendingMediaMessagesRepo provideInstance(
      UserModule module, Provider<SendingMediaMessagesRepoImpl> repoProvider) {
    return proxyProvideIMediaMessagesRepo(module, repoProvider.get());
  }

  public static UserModule_ProvideIMediaMessagesRepoFactory create(
      UserModule module, Provider<SendingMediaMessagesRepoImpl> repoProvider) {
    return new UserModule_ProvideIMediaMessagesRepoFactory(module, repoProvider);
  }

  public static ISendingMediaMessagesRepo proxyProvideIMediaMessagesRepo(
      UserModule instance, SendingMediaMessagesRepoImpl repo) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideIMediaMessagesRepo(repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
