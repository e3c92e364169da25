/*
 * Turns the playback state of one audio message into ready-to-render view state, and forwards
 * play, pause, seek and load requests to the media use cases for this chat peer. getAudioState
 * joins the playback state with a low-volume flag and maps each pair to an icon, a click action,
 * progress and texts. chatPresenter must be assigned before that stream emits, because duration
 * formatting goes through it.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.L10n
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.AudioMessage
import drug.vokrug.messaging.chat.domain.AudioMessageState
import drug.vokrug.messaging.chat.domain.messages.MediaMessagesUseCases
import drug.vokrug.uikit.R

import io.reactivex.Flowable
import io.reactivex.Scheduler

import javax.inject.Inject

class AudioMessagesPresenter @Inject constructor(
    private val peer: ChatPeer,
    private val viewSubsScheduler: Scheduler,
    private val mediaMessagesUseCases: MediaMessagesUseCases
) {

    lateinit var chatPresenter: ChatPresenter

    internal fun playAudio(message: AudioMessage, playingPosition: Int) {
        mediaMessagesUseCases.playAudio(peer, message, playingPosition)
    }

    /**
     * Pauses playback without naming a message, unlike pauseAudio below.
     */
    fun onStop() {
        mediaMessagesUseCases.pauseAudio()
    }

    internal fun pauseAudio(message: AudioMessage) {
        mediaMessagesUseCases.pauseAudio(message)
    }

    fun seekAudio(message: AudioMessage, progress: Int) {
        mediaMessagesUseCases.seekAudio(message, progress)
    }

    /**
     * Emits only after both sources have produced a value, then again whenever either one changes.
     */
    fun getAudioState(message: AudioMessage): Flowable<AudioViewState> =
        Flowable.combineLatest(
                mediaMessagesUseCases.getAudioState(message),
                mediaMessagesUseCases.getAudioVolumeLow()
        ) { t1: AudioMessageState, t2: Boolean -> Pair(t1, t2) }
                .map { (audioMessageState, volumeLow) ->
                    val iconAction = when (audioMessageState.state) {
                        // While downloading there is no icon and the click does nothing, and the
                        // loader is shown instead.
                        AudioMessageState.State.TYPE_DOWNLOAD_PROCESS -> null to {}
                        // A failed download retries by playing from position 0.
                        AudioMessageState.State.TYPE_DOWNLOAD_FAILED -> R.drawable.ic_audio_reload to { playAudio(message, 0) }
                        AudioMessageState.State.TYPE_PLAYING_WHILE_DOWNLOADING -> R.drawable.ic_audio_pause to { pauseAudio(message) }
                        AudioMessageState.State.TYPE_PLAYING -> R.drawable.ic_audio_pause to { pauseAudio(message) }
                        // Paused playback resumes from the stored position.
                        AudioMessageState.State.TYPE_PAUSED -> R.drawable.ic_audio_play to { playAudio(message, audioMessageState.playingPosition) }
                    }
                    with(audioMessageState) {
                        // Progress is a percentage: position 15000 of duration 60000 gives
                        // 15000*100/60000 = 25.
                        val progress = playingPosition * 100 / duration.toInt()
                        // Formats the time left, duration minus position, which with those numbers
                        // is 45000.
                        val totalDurationText = chatPresenter.getDurationTime(duration - playingPosition)
                        val currentPositionText = chatPresenter.getDurationTime(playingPosition.toLong())
                        // The download failure message wins over the low-volume hint; otherwise
                        // the text is empty.
                        val infoText = when {
                            state == AudioMessageState.State.TYPE_DOWNLOAD_FAILED -> L10n.localize("audio_download_failed")
                            volumeLow -> L10n.localize("audio_check_volume")
                            else -> ""
                        }
                        val showLoader = state == AudioMessageState.State.TYPE_DOWNLOAD_PROCESS
                        AudioViewState(iconAction.first, iconAction.second, progress, totalDurationText, currentPositionText, infoText, showLoader)
                    }
                }
                .observeOn(viewSubsScheduler)

    fun loadAudio(message: AudioMessage) {
        mediaMessagesUseCases.loadAudio(message)
    }
}
