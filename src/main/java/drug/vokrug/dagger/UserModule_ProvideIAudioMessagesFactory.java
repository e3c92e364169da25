/*
 * Supplies IAudioMessages by passing an AudioMessagesComponent to
 * UserModule.provideIAudioMessages. A factory instance wraps the module and a provider. get
 * forwards both to provideInstance, which calls the provider and then the null-checking proxy.
 * create builds a factory from the same two arguments.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.messaging.IAudioMessages;
import drug.vokrug.system.component.audio.AudioMessagesComponent;
import javax.inject.Provider;

public final class UserModule_ProvideIAudioMessagesFactory implements Factory<IAudioMessages> {
  private final UserModule module;

  private final Provider<AudioMessagesComponent> audioMessagesComponentProvider;

  public UserModule_ProvideIAudioMessagesFactory(
      UserModule module, Provider<AudioMessagesComponent> audioMessagesComponentProvider) {
    this.module = module;
    this.audioMessagesComponentProvider = audioMessagesComponentProvider;
  }

  @Override
  public IAudioMessages get() {
    // A new provider lookup happens on every call; this class adds no caching of its own.
    return provideInstance(module, audioMessagesComponentProvider);
  }

  public static IAudioMessages provideInstance(
      UserModule module, Provider<AudioMessagesComponent> audioMessagesComponentProvider) {
    return proxyProvideIAudioMessages(module, audioMessagesComponentProvider.get());
  }

  public static UserModule_ProvideIAudioMessagesFactory create(
      UserModule module, Provider<AudioMessagesComponent> audioMessagesComponentProvider) {
    return new UserModule_ProvideIAudioMessagesFactory(module, audioMessagesComponentProvider);
  }

  public static IAudioMessages proxyProvideIAudioMessages(
      UserModule instance, AudioMessagesComponent audioMessagesComponent) {
    // If provideIAudioMessages returns null, the call fails here with a NullPointerException
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideIAudioMessages(audioMessagesComponent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
