/*
 * Dagger module that makes ExoAudioPlayer the instance injected wherever IAudioPlayer is
 * requested.
 */
package com.lannetia.audio.player.di

import com.lannetia.audio.player.ExoAudioPlayer
import dagger.Binds
import dagger.Module
import drug.vokrug.messaging.IAudioPlayer

@Module
abstract class AudioPlayerModule {

    @Binds
    abstract fun bindExoAudioPlayer(player: ExoAudioPlayer): IAudioPlayer
}
