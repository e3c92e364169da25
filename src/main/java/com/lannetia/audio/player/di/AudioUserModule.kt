/*
 * Dagger module that exposes AudioUseCasesImpl as IAudioUseCases and AudioRepositoryImpl as
 * IAudioRepository, each built by its injected constructor.
 */
package com.lannetia.audio.player.di

import com.lannetia.audio.player.data.AudioRepositoryImpl
import com.lannetia.audio.player.domain.AudioUseCasesImpl
import com.lannetia.audio.player.domain.IAudioRepository
import dagger.Module
import dagger.Provides
import drug.vokrug.audio.IAudioUseCases

@Module
class AudioUserModule {

    @Provides
    fun useCases(useCases: AudioUseCasesImpl): IAudioUseCases = useCases

    @Provides
    fun repository(repo: AudioRepositoryImpl): IAudioRepository = repo
}
