/*
 * Constructs AudioUseCasesImpl from three dependencies supplied by Dagger providers: an audio
 * repository, a resources provider and an audio player. get() forwards to provideInstance, which
 * resolves each provider once per call and builds a new use-cases object. create() and
 * newAudioUseCasesImpl offer static entry points, one taking providers and one taking resolved
 * values.
 */
package com.lannetia.audio.player.domain;

import dagger.internal.Factory;

import drug.vokrug.messaging.IAudioPlayer;
import drug.vokrug.uikit.IResourcesProvider;

import javax.inject.Provider;

public final class AudioUseCasesImpl_Factory implements Factory<AudioUseCasesImpl> {
  private final Provider<IAudioRepository> audioRepositoryProvider;

  /**
   * This field is the Dagger provider of an IResourcesProvider, not the resources provider itself,
   * so get() must be called to reach it.
   */
  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IAudioPlayer> audioPlayerProvider;

  public AudioUseCasesImpl_Factory(Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<IAudioPlayer> audioPlayerProvider) {
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public AudioUseCasesImpl get() {
    return provideInstance(audioRepositoryProvider, resourcesProvider, audioPlayerProvider);
  }

  public static AudioUseCasesImpl provideInstance(
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<IAudioPlayer> audioPlayerProvider) {
    // The three values are fetched in the order repository, resources, player and passed by
    // position. This order must follow the parameter list of the AudioUseCasesImpl constructor.
    return new AudioUseCasesImpl(audioRepositoryProvider.get(), resourcesProvider.get(), audioPlayerProvider.get());
  }

  public static AudioUseCasesImpl_Factory create(
      Provider<IAudioRepository> audioRepositoryProvider,
      Provider<IResourcesProvider> resourcesProvider, Provider<IAudioPlayer> audioPlayerProvider) {
    return new AudioUseCasesImpl_Factory(audioRepositoryProvider, resourcesProvider, audioPlayerProvider);
  }

  public static AudioUseCasesImpl newAudioUseCasesImpl(IAudioRepository audioRepository,
      IResourcesProvider resourcesProvider, IAudioPlayer audioPlayer) {
    return new AudioUseCasesImpl(audioRepository, resourcesProvider, audioPlayer);
  }
}
