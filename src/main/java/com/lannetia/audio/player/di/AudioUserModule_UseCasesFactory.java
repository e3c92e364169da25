/*
 * Turns the useCases binding of AudioUserModule into a Dagger factory for IAudioUseCases. Each
 * get() resolves an AudioUseCasesImpl through its provider, passes it to the module's useCases
 * method and returns whatever that method gives back.
 */
package com.lannetia.audio.player.di;

import com.lannetia.audio.player.domain.AudioUseCasesImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.audio.IAudioUseCases;

import javax.inject.Provider;

public final class AudioUserModule_UseCasesFactory implements Factory<IAudioUseCases> {
  private final AudioUserModule module;

  private final Provider<AudioUseCasesImpl> useCasesProvider;

  public AudioUserModule_UseCasesFactory(AudioUserModule module,
      Provider<AudioUseCasesImpl> useCasesProvider) {
    this.module = module;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public IAudioUseCases get() {
    return provideInstance(module, useCasesProvider);
  }

  public static IAudioUseCases provideInstance(AudioUserModule module,
      Provider<AudioUseCasesImpl> useCasesProvider) {
    return proxyUseCases(module, useCasesProvider.get());
  }

  public static AudioUserModule_UseCasesFactory create(AudioUserModule module,
      Provider<AudioUseCasesImpl> useCasesProvider) {
    return new AudioUserModule_UseCasesFactory(module, useCasesProvider);
  }

  public static IAudioUseCases proxyUseCases(AudioUserModule instance, AudioUseCasesImpl useCases) {
    // A null from the module method throws a NullPointerException here, so consumers of
    // IAudioUseCases always get a non-null value. proxyUseCases can also be called directly with a
    // prepared module and implementation.
    return Preconditions.checkNotNull(instance.useCases(useCases), "Cannot return null from a non-@Nullable @Provides method");
  }
}
