/*
 * Exposes the repository binding declared in AudioUserModule. It resolves an AudioRepositoryImpl
 * from its provider, hands it to the module's repository method and returns the result typed as
 * IAudioRepository. The module is held directly rather than through a provider, so every get()
 * calls the same module object.
 */
package com.lannetia.audio.player.di;

import com.lannetia.audio.player.data.AudioRepositoryImpl;
import com.lannetia.audio.player.domain.IAudioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioUserModule_RepositoryFactory implements Factory<IAudioRepository> {
  private final AudioUserModule module;

  private final Provider<AudioRepositoryImpl> repoProvider;

  public AudioUserModule_RepositoryFactory(AudioUserModule module,
      Provider<AudioRepositoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public IAudioRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static IAudioRepository provideInstance(AudioUserModule module,
      Provider<AudioRepositoryImpl> repoProvider) {
    return proxyRepository(module, repoProvider.get());
  }

  public static AudioUserModule_RepositoryFactory create(AudioUserModule module,
      Provider<AudioRepositoryImpl> repoProvider) {
    return new AudioUserModule_RepositoryFactory(module, repoProvider);
  }

  public static IAudioRepository proxyRepository(AudioUserModule instance,
      AudioRepositoryImpl repo) {
    // The module method's result is null-checked. A null return raises a NullPointerException with
    // this message instead of handing null to dependents.
    return Preconditions.checkNotNull(instance.repository(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
