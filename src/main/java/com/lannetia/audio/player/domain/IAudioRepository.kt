/*
 * Contract for the shared SoundPool, its map from caller ids to pool ids, loading and mute state.
 */
package com.lannetia.audio.player.domain

import android.media.SoundPool

interface IAudioRepository {
    val isSoundPoolMuted: Boolean
    val soundResMap: HashMap<Int, Int>
    val soundPool: SoundPool
    fun putResourceToSoundPool(soundId: Int, resId: Int, priority: Int)
    fun soundPoolMute()
    fun soundPoolUnmute()
}
