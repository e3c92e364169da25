/*
 * Shows paid text-to-speech chat messages in a stream as a timed banner, one at a time. New TTS
 * messages from the chat list are paired with READY_SHOW_NEXT states, so a message waits until the
 * state flow allows the next one. For the streamer, the audio file is downloaded, a notification
 * sound plays, and the file is played before the hide countdown. Viewers skip the audio. Every
 * view-state change goes through ttsPaidProcessor, and a shared per-second duration value drives
 * hiding and resetting.
 */
package drug.vokrug.video.presentation.paid

import android.media.AudioManager
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.loading.FileInfo
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.server.data.loading.ResourceType
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.UserRole
import drug.vokrug.video.R
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamChatMessage
import drug.vokrug.videostreams.StreamInfo
import drug.vokrug.videostreams.StreamingTypes
import drug.vokrug.videostreams.TtsState
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

class VideoStreamTtsPaidFragmentViewModelImpl @Inject constructor(
    private val streamUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val messageBuilder: IRichTextInteractor,
    private val configUseCases: IConfigUseCases,
    private val resourceProvider: IResourcesProvider,
    private val resourceLoader: IResourceLoaderUseCases,
    private val audioUseCases: IAudioUseCases,
    private val isForStreamer: Boolean,
    private val streamId: Long,
    private val commandNavigator: ICommandNavigator
) : ViewModel(), IVideoStreamTtsPaidFragmentViewModel {
    /**
     * Last message of the most recent TTS batch, used by getNewTts to skip messages already taken
     * from earlier chat list emissions.
     */
    private var lastShownTts: StreamChatMessage? = null

    /**
     * Stays null until getStreamInfoMaybe succeeds, so statistics report "public" until then.
     */
    private var streamInfo: StreamInfo? = null

    /**
     * Keeps the latest banner state so later steps can copy() it and change only some fields.
     */
    private val ttsPaidProcessor = BehaviorProcessor.create<TtsPaidViewState>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the per-second hide timer, which clears itself once the countdown finishes,
     * separately from the long-lived subscriptions.
     */
    private var intervalCompositeDisposable = CompositeDisposable()
    /**
     * Starts disposed so the first showProfile call passes its guard.
     */
    private var showUserDisposable: Disposable = Disposables.disposed()
    /**
     * Remaining display time in milliseconds, counted down by 1000 per tick in waitAndHide and
     * reset to the configured maximum.
     */
    private val ttsShowDurationProcessor: BehaviorProcessor<Long> =
        BehaviorProcessor.createDefault(getConfig().ttsConfig.ttsTtlAfterScroll)
    /**
     * Sender of the banner currently shown, written on the UI thread and read in the showProfile
     * subscriber.
     */
    private val senderId = AtomicLong(0)

    init {

        // Lets the first incoming TTS pair with a state in the zip below, so it shows without
        // waiting.
        streamUseCases.setTtsState(TtsState.READY_SHOW_NEXT)

        // Only messages newer than this moment count as TTS, so history already in the chat is not
        // replayed.
        val startTime = System.currentTimeMillis()

        // Zip pairs each READY_SHOW_NEXT emission with exactly one TTS message, so a queued
        // message shows only after another READY_SHOW_NEXT arrives.
        compositeDisposable.add(
            Flowable.zip(
                streamUseCases.getTtsStateFlow().filter { it == TtsState.READY_SHOW_NEXT },
                streamUseCases.getChatListFlow(this.streamId)
                    .flatMap { getNewTts(it, startTime) }
                    .flatMapIterable { ttsMessages ->
                        if (ttsMessages.isNotEmpty()) {
                            // Recorded as soon as the batch is split, before any of its messages
                            // is shown, so the next chat list emission starts after this batch.
                            lastShownTts = ttsMessages.last()
                        }
                        Log.i("TEST_TTS", "incoming new TTS, count = ${ttsMessages.size} ")
                        ttsMessages.forEach {
                            Log.i("TEST_TTS", "tts id  = ${it.ttsId}")
                        }
                        ttsMessages
                    },
                { _: TtsState, ttsMessage: StreamChatMessage -> ttsMessage }
            ).flatMap(this::getDownloadedTtsFlow)
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .flatMap { (fileName: String, ttsMessage: StreamChatMessage) ->
                    Log.i(
                        "TEST_TTS",
                        "downloaded new TTS, ttsMessage = $ttsMessage filePath = $fileName"
                    )
                    // Stored so that a profile tap opens the sender of this banner.
                    senderId.set(ttsMessage.userId)
                    if (isForStreamer) {
                        playNewTtsNotificationSound()
                    }
                    // Returns a delayed action that the subscriber below runs on the UI thread
                    // once the countdown ends.
                    showTtsWithCountdown(fileName, ttsMessage)
                }
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    Log.i("TEST_TTS", "show")
                    it()
                }, ::handleThrowable)
        )

        compositeDisposable.add(
            streamUseCases.getStreamInfoMaybe(streamId)
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { streamInfo = it }
        )

        // Registers the notification sound that playNewTtsNotificationSound later plays from the
        // same pool.
        audioUseCases.putToSoundPool(
            1,
            com.lannetia.audio.R.raw.new_tts_notification,
            1
        )
    }

    /**
     * Publishes the banner with the countdown visible, then after DURATION_COUNTDOWN_TIMER (3.5 s)
     * switches to the playing look, logs a show event and emits the next step: audio for the
     * streamer, waitAndHide for viewers.
     */
    private fun showTtsWithCountdown(filePath: String, ttsMessage: StreamChatMessage): Flowable<() -> Unit> {
        if (isForStreamer) {
            streamUseCases.sendTtsToViewers(ttsMessage)
        }
        val user = userUseCases.getSharedUser(ttsMessage.userId)

        ttsPaidProcessor.onNext(
            TtsPaidViewState(
                text = ttsMessage.text,
                diamondAmount = ttsMessage.diamondAmount.toString(),
                nick = messageBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES),
                userAge = user.age,
                userSex = user.sex,
                isVip = user.isVip(),
                isUsual = user.role == UserRole.USUAL,
                isOfficialCheck = user.role != UserRole.USUAL || userUseCases.isSystemUser(user.userId),
                userPhotoId = user.photoId,
                colorNick = resourceProvider.getColor(R.color.base_primary_white),
                countdownTimerVisibility = View.VISIBLE,
                playSoundAnimationVisibility = View.INVISIBLE,
                isMarqueeStart = false,
                isTtsShown = true
            )
        )

        return Flowable.timer(DURATION_COUNTDOWN_TIMER, TimeUnit.MILLISECONDS)
            .map {
                // If no state exists yet, an empty default state is used instead of a copy.
                val ttsPaidNewViewState = ttsPaidProcessor.value?.copy(
                    countdownTimerVisibility = View.INVISIBLE,
                    playSoundAnimationVisibility = View.VISIBLE,
                    isMarqueeStart = true,
                    isTtsShown = true
                ) ?: TtsPaidViewState()
                ttsPaidProcessor.onNext(ttsPaidNewViewState)
                val target = if (isForStreamer) "streaming" else "view"
                val type = if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
                UnifyStatistics.clientShowTts(target, type)
                if (isForStreamer) {
                    { showTtsWithAudio(filePath, ttsMessage) } //for streamer
                } else {
                    { waitAndHide(ttsMessage) } //for viewer
                }
            }
    }

    /**
     * Ticks once a second against the current duration. With a 5000 ms duration the values 5000,
     * 4000, 3000 and 2000 each drop by 1000. At 1000 the banner hides and the value becomes 0. At
     * 0 the value resets to the configured maximum and the timer stops itself.
     */
    private fun waitAndHide(ttsMessage: StreamChatMessage) {
        intervalCompositeDisposable.add(
            Flowable.interval(1, TimeUnit.SECONDS)
                .withLatestFrom(
                    getTtsShowDurationFlow()
                ) { _, timer: Long -> timer }
                .subscribe({
                    val ttsTtlAfterScroll = it
                    // Hides the banner and unmutes the sound pool that showTtsWithAudio muted.
                    if (ttsTtlAfterScroll - SECOND_IN_MS == TIME_TO_HIDE) {
                        audioUseCases.setMuteSoundPool(false)
                        ttsPaidProcessor.onNext(
                            ttsPaidProcessor.value?.copy(
                                countdownTimerVisibility = View.INVISIBLE,
                                playSoundAnimationVisibility = View.VISIBLE,
                                isMarqueeStart = false,
                                isTtsShown = false
                            ) ?: TtsPaidViewState()
                        )
                        setTtsShowDuration(it - SECOND_IN_MS)
                    } else if (ttsTtlAfterScroll - SECOND_IN_MS == TIME_TO_FINISH) {
                        // The current user's own TTS does not switch the state to SHOW_IN_CHAT.
                        if (ttsMessage.userId != userUseCases.getCurrentUserId()) {
                            streamUseCases.setTtsState(TtsState.SHOW_IN_CHAT)
                        }
                        setTtsShowDuration(this.getConfig().ttsConfig.ttsTtlAfterScroll)
                        // Clears only this timer, so the next waitAndHide starts with the reset
                        // duration.
                        intervalCompositeDisposable.clear()
                    } else {
                        setTtsShowDuration(it - SECOND_IN_MS)
                    }

                }, ::handleThrowable)
        )
    }

    private fun getTtsShowDurationFlow(): Flowable<Long> {
        return ttsShowDurationProcessor
    }

    private fun setTtsShowDuration(newDuration: Long) {
        ttsShowDurationProcessor.onNext(newDuration)
    }

    /**
     * Mutes the sound pool while the TTS file plays. It then passes waitAndHide to playFile as a
     * callback, so the hide countdown is started through playFile rather than right away.
     */
    private fun showTtsWithAudio(filePath: String, ttsMessage: StreamChatMessage) {
        val (percentVolumeLevel, volumeLevel) = getVolumeLevel()
        Log.i("TEST_TTS", "volume level %: $percentVolumeLevel")
        Log.i("TEST_TTS", "volume level: $volumeLevel")

        UnifyStatistics.clientVolumeLevelTextToSpeechShowing(percentVolumeLevel.toString(), volumeLevel)
        audioUseCases.setMuteSoundPool(true)
        audioUseCases.playFile(File(filePath), 0, { waitAndHide(ttsMessage) }, null)
    }

    /**
     * Reads the music stream volume as a percent and labels it. For example, 0 is "zero", 30 is
     * "low", 55 is "normal", and anything above 70 is "high".
     */
    private fun getVolumeLevel(): Pair<Int, String> {
        val percentAudioVolumeLevel = audioUseCases.getCurrentAudioVolumeLevelAsPercentage(
            AudioManager.STREAM_MUSIC
        )
        return percentAudioVolumeLevel to when (percentAudioVolumeLevel) {
            0 -> "zero"
            in 1..40 -> "low"
            in 41..70 -> "normal"
            else -> "high"
        }
    }

    /**
     * Keeps TTS messages newer than startTime. If one was already taken, it drops everything up to
     * and including the message with that time. For example, times [10, 20, 30] with 20 last shown
     * give [30]. If that time is missing, the result is empty, and empty lists are not emitted.
     */
    private fun getNewTts(messages: List<StreamChatMessage>, startTime: Long): Flowable<List<StreamChatMessage>> = messages
        .filter { isTts(it) && isNewTts(it, startTime) }
        .let { ttsList ->
            Flowable.just(
                if (ttsList.isNotEmpty() && lastShownTts != null) {
                    ttsList.dropWhile { it.time != lastShownTts?.time }.drop(1)
                } else {
                    ttsList
                }
            )
        }
        .filter(List<StreamChatMessage>::isNotEmpty)

    /**
     * The streamer waits for the download, and only emissions at 100 percent pass on, so progress
     * updates are dropped. Viewers get an empty path because they never play the file.
     */
    private fun getDownloadedTtsFlow(ttsMessage: StreamChatMessage): Flowable<Pair<String, StreamChatMessage>> {
        return if (isForStreamer) {
            resourceLoader.getTts(ttsMessage.ttsId)
                .onErrorReturn { FileInfo(0, "") }
                .filter { it.downloadedPercent == 100 }
                .map { it.filePath to ttsMessage }
        } else Flowable.just("" to ttsMessage)
    }

    override val ttsPaidStateFlow: Flowable<TtsPaidViewState> get() = ttsPaidProcessor

    /**
     * A tap or scroll can restore the remaining time to the configured maximum. It never shortens
     * it.
     */
    override fun increaseTtsDuration() {
        val maxDuration = getConfig().ttsConfig.ttsTtlAfterScroll
        if ((ttsShowDurationProcessor.value ?: maxDuration) < maxDuration) {
            ttsShowDurationProcessor.onNext(maxDuration)
        }
    }

    override fun onClickTts() {
        val target = if (isForStreamer) "streaming" else "view"
        val type = if (streamInfo?.type == StreamingTypes.PRIVATE.value) "private" else "public"
        UnifyStatistics.clientTapTextToSpeech(target, type)
    }

    override fun showProfile() {
        // Ignores taps while an earlier hoster lookup is still pending, so navigation is not fired
        // twice.
        if (!showUserDisposable.isDisposed) return
        showUserDisposable = streamUseCases.getHosterUserId(streamId)
            .firstElement()
            .subscribeOn(Schedulers.io())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe { streamerId ->
                val navigationCommand = NavigationCommand.To(
                    StreamingNavigationGraphDirections.showUser(
                        senderId.get(),
                        streamerId,
                        streamId
                    )
                )
                commandNavigator.navigate(navigationCommand)
            }
    }

    private fun isTts(it: StreamChatMessage) = it.ttsId != 0L
    private fun isNewTts(it: StreamChatMessage, startTime: Long) = it.time > startTime

    /**
     * Read fresh on each call, with a default config when the JSON is absent.
     */
    private fun getConfig(): StreamingConfig =
        configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    private fun playNewTtsNotificationSound() {
        audioUseCases.playFromSoundPool(
            1,
            getConfig().ttsConfig.newTextToSpeechNotificationVolumeLevel,
            1,
            false,
            1f
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Removes downloaded TTS files when the screen's ViewModel goes away, and stops the
        // message chain and any running hide timer.
        resourceLoader.cleanTmpFolder(ResourceType.TEXT_TO_SPEECH)
        compositeDisposable.dispose()
        intervalCompositeDisposable.dispose()
    }

    companion object {
        /**
         * Countdown in milliseconds shown before the TTS plays or the hide timer starts.
         */
        private const val DURATION_COUNTDOWN_TIMER = 3500L
        private const val SECOND_IN_MS = 1000L
        /**
         * waitAndHide compares the duration minus one second with these values. 0 means the banner
         * hides, and -1000 means one more tick has passed and the cycle finishes.
         */
        private const val TIME_TO_HIDE = 0L
        private const val TIME_TO_FINISH = -1000L
    }
}
