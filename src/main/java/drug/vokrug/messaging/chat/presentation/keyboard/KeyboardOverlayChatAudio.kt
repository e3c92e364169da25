/*
 * Drives a MediaRecorder from one button in a message-panel overlay and reports to a Callback. The
 * recorder field doubles as the recording flag: the click listener and onDismiss check it to
 * choose between start and stop. start writes to a temp .m4a in the cache dir and commits state
 * (file, startTime, label, callback) only after prepare and start succeed. stop releases the
 * recorder, resets the UI, then either hands the file to sendAudioMessage or deletes it.
 */
package drug.vokrug.messaging.chat.presentation.keyboard

import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.widget.keyboard.IKeyboardActionHandler
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import java.io.File

/**
 * The voice-message keyboard: a tap on the button starts recording (AAC, with the config's bit rate,
 * sample rate and channels), a second tap stops it and sends the file when it lasted at least the
 * config's minimum seconds; recording stops by itself at the maximum.
 */
class KeyboardOverlayChatAudio(
        messagePanel: MessagePanel,
        private val handler: IKeyboardActionHandler,
        private val config: AudioMessageConfig,
        private val callback: Callback,
        private val commonNavigator: ICommonNavigator,
        private val textUseCases: ITextUseCases
) : KeyboardOverlayBase(messagePanel) {

    /**
     * sendAudioMessage gets a file Uri and the take's length in milliseconds. setRecordingState
     * goes true after a successful start and false on every stop that reaches the reset.
     */
    interface Callback {
        fun sendAudioMessage(uri: Uri, recordTime: Long)
        fun setRecordingState(recording: Boolean)
    }

    /**
     * Non-null only while recording. If prepare or start throws, the catch returns from the outer
     * start before the assignment, so this stays null.
     */
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    /**
     * Read from elapsedRealtime, which is monotonic, so changing the wall clock mid-take can't
     * skew recordTime.
     */
    private var startTime = 0L
    private val button: TextView

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.keyboard_overlay_chat_audio, null)
        button = contentView.findViewById(R.id.record_button)
        button.text = L10n.localize("audio_message_record")
        button.setOnClickListener { if (recorder == null) start() else stop() }
        setContentView(contentView)
    }

    private fun start() {
        val output = File.createTempFile("audio", ".m4a", context.cacheDir)
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            if (config.bitrate > 0) setAudioEncodingBitRate(config.bitrate)
            if (config.samplerate > 0) setAudioSamplingRate(config.samplerate)
            if (config.channels > 0) setAudioChannels(config.channels)
            // Config max is in seconds: 60 becomes 60000 ms, after which the info listener stops
            // the take. A value of 0 or less here, or in the three settings above, leaves the
            // recorder's own default.
            if (config.max > 0) setMaxDuration(config.max * 1000)
            // Qualified with the outer class because inside apply a bare stop() would resolve to
            // MediaRecorder.stop and skip the send or discard logic.
            setOnInfoListener { _, what, _ -> if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) this@KeyboardOverlayChatAudio.stop() }
            setOutputFile(output.absolutePath)
            try {
                prepare()
                // Inside apply this is MediaRecorder.start. On failure the recorder is released
                // and the temp file deleted; file, startTime and the button label stay untouched.
                start()
            } catch (e: Exception) {
                release()
                output.delete()
                return
            }
        }
        file = output
        startTime = SystemClock.elapsedRealtime()
        button.text = L10n.localize("audio_message_send")
        callback.setRecordingState(true)
    }

    private fun stop() {
        val recordTime = SystemClock.elapsedRealtime() - startTime
        // MediaRecorder.stop throws RuntimeException when nothing usable was recorded; that counts
        // as not stopped and the file is discarded. A null recorder yields true, but then file is
        // also null and the method returns at the file check.
        val stopped = recorder?.run {
            try {
                stop()
                true
            } catch (e: RuntimeException) {
                false
            } finally {
                release()
            }
        } ?: true
        // The state and label are reset before the file check, so the UI leaves recording mode
        // even when there is nothing to send.
        recorder = null
        callback.setRecordingState(false)
        button.text = L10n.localize("audio_message_record")
        val recorded = file ?: return
        file = null
        // With min 2 the limit is 2000 ms: a 1500 ms take is deleted with the too-short toast, and
        // a 2300 ms take is sent. The same toast shows when stop failed, whatever the length.
        if (stopped && recordTime >= config.min * 1000L) {
            callback.sendAudioMessage(Uri.fromFile(recorded), recordTime)
        } else {
            recorded.delete()
            commonNavigator.showToast("audio_message_too_short")
        }
    }

    /**
     * Dismissing mid-recording goes through stop, so a take long enough is sent rather than
     * dropped.
     */
    override fun onDismiss() {
        if (recorder != null) stop()
        super.onDismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, activity: FragmentActivity) {
    }
}
