/*
 * Turns a stream's paid-event list into a one-at-a-time sequence of diamond gift announcements for
 * the view. In init, each list emission is cut down to diamond gifts newer than the subscription
 * start that come after the last shown gift. These are released one per READY_SHOW_NEXT value of
 * giftStateProcessor, and the state moves to SHOWING until the view calls showNextGift. Each
 * released gift waits for its animation up to a configured timeout. It is then joined with its
 * sender's user data into a DiamondPaidViewState on diamondPaidsProcessor, followed after the TTL
 * by a hidden copy. Item clicks look up the stream and emit a ShowUserInfo, and onCleared disposes
 * every subscription.
 */
package drug.vokrug.video.presentation.paid

import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import com.lannetia.audio.R
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.audio.IAudioUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.loading.FileExtension
import drug.vokrug.server.data.loading.IResourceLoaderUseCases
import drug.vokrug.storage.PersistentStorage
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.video.domain.ShowUserInfo
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.VideoStreamPaid
import drug.vokrug.videostreams.getFirstStreamerId
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class VideoStreamDiamondPaidFragmentViewModelImpl @Inject constructor(
    private val streamUseCases: IVideoStreamUseCases,
    private val streamId: Long,
    private val userUseCases: IUserUseCases,
    private val messageBuilder: IRichTextInteractor,
    private val configUseCases: IConfigUseCases,
    private val resourceProvider: IResourcesProvider,
    private val resourceLoader: IResourceLoaderUseCases,
    private val audioUseCases: IAudioUseCases,
) : ViewModel(), IVideoStreamDiamondPaidFragmentViewModel {
    companion object {
        private const val LOTTIE_ANIM_DIR_NAME = "lottie"
    }

    /**
     * Gate for the gift queue: READY_SHOW_NEXT lets one queued gift through
     * getDiamondGiftsInOrderFlow, and SHOWING is set as soon as that gift reaches
     * downloadAnimationIfNeed.
     */
    enum class GiftState {
        READY_SHOW_NEXT,
        SHOWING
    }

    /**
     * Last gift let through the gate; getDiamondGifts matches on its time to skip gifts already
     * shown when a new list arrives.
     */
    private var lastShownGift: VideoStreamPaid? = null
    /**
     * A PublishProcessor keeps no value, so ShowUserInfo events emitted while nothing is
     * subscribed are lost.
     */
    private val showUserProcessor = PublishProcessor.create<ShowUserInfo>()
    /**
     * A BehaviorProcessor, so a subscriber that arrives later, such as a recreated view, receives
     * the latest state at once.
     */
    private val diamondPaidsProcessor = BehaviorProcessor.create<DiamondPaidViewState>()
    /**
     * Starts at READY_SHOW_NEXT so the first gift of the first list passes without waiting for
     * showNextGift.
     */
    private val giftStateProcessor = BehaviorProcessor.createDefault(GiftState.READY_SHOW_NEXT)
    private val compositeDisposable = CompositeDisposable()

    init {
        // Only gifts whose time is later than this moment count as new, so gifts already in the
        // list when the view model is created are never shown.
        val flowStartTime = System.currentTimeMillis()
        // switchMap drops the queue still pending from the previous list whenever a new list
        // arrives; getDiamondGifts has already removed the gifts shown from that earlier queue.
        streamUseCases
            .getStreamPaidListFlow(streamId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { getDiamondGifts(it, flowStartTime) }
            .filter { it.isNotEmpty() }
            .switchMap { getDiamondGiftsInOrderFlow(it) }
            .flatMap { downloadAnimationIfNeed(it) }
            .map {
                val user = getUser(it.userId)
                val animation = getAnimation(it.animationId)
                // giftId falls back to 0 when it is null; showAnimatedGift is true only when
                // getAnimation found a cached file for the gift.
                DiamondPaidViewState(
                    giftId = it.giftId ?: 0L,
                    user = user,
                    nick = messageBuilder.build(user.nick, IRichTextInteractor.BuildType.SMILES),
                    vipVisibility = if (user.isVip()) View.VISIBLE else View.GONE,
                    sentGiftText = L10n.localizeSex("stream_sent_gift", user.sex),
                    showAnimatedGift = animation != null,
                    animation = animation,
                    animationCacheKey = it.animationId.toString()
                )
            }
            .flatMap {
                // emit the state at once, then its hidden copy after the TTL
                Flowable.zip(
                        Flowable.fromIterable(listOf(it, it.copy(needShowGift = false))),
                        Flowable.interval(0, getConfig().diamondPaidTTL, TimeUnit.MILLISECONDS),
                        { id: DiamondPaidViewState, _: Long -> id }
                )
            }
            .subscribe(
                { diamondPaidsProcessor.onNext(it) },
                { handleThrowable(it) }
            )
            .storeToComposite(compositeDisposable)

        // Registers the notification sound once; playNewDiamondGiftNotificationSound later plays
        // it with the same first argument.
        audioUseCases.putToSoundPool(2, R.raw.diamond_stream_paid, 2)
    }

    /**
     * Called by the view when the current gift has finished; the next queued gift is then paired
     * with this READY_SHOW_NEXT value and emitted.
     */
    override fun showNextGift() {
        giftStateProcessor.onNext(GiftState.READY_SHOW_NEXT)
    }

    /**
     * Worked trace: with new diamond gift times [30, 20, 10] and a last shown time of 20,
     * reversing gives [10, 20, 30]. The filter rejects 10, accepts 20 and 30, and drop(1) leaves
     * [30]. If no time matches, the result is empty and the filter in init discards it. The result
     * keeps the reversed order.
     */
    private fun getDiamondGifts(gifts: List<VideoStreamPaid>, flowStartTime: Long): List<VideoStreamPaid> {
        val newDiamondGifts = gifts.filter { it.isDiamondPaid() && it.isNewPaid(flowStartTime) }
        return if (newDiamondGifts.isNotEmpty() && lastShownGift != null) {
            // skip gifts up to and including the last shown one
            val firstElementNotChecked = AtomicBoolean()
            newDiamondGifts
                .reversed()
                .filter {
                    if (firstElementNotChecked.get()) {
                        true
                    } else {
                        if (it.time == lastShownGift?.time) {
                            firstElementNotChecked.set(true)
                            true
                        } else {
                            false
                        }
                    }
                }
                .drop(1)
        } else {
            // Without a previously shown gift, all new diamond gifts are kept in their original
            // order.
            newDiamondGifts
        }
    }

    /**
     * zip pairs the n-th gift with the n-th READY_SHOW_NEXT value. The processor replays its
     * current value, so an already open gate releases the first gift at once.
     */
    private fun getDiamondGiftsInOrderFlow(gifts: List<VideoStreamPaid>): Flowable<VideoStreamPaid> {
        return Flowable.zip(
            Flowable.fromIterable(gifts),
            giftStateProcessor.filter { it == GiftState.READY_SHOW_NEXT },
            { gift: VideoStreamPaid, _: GiftState ->
                lastShownGift = gift
                gift
            }
        )
    }

    /**
     * Setting SHOWING here closes the gate before the animation wait, so later gifts queue until
     * showNextGift. ambWith keeps whichever source emits first.
     */
    private fun downloadAnimationIfNeed(paid: VideoStreamPaid): Flowable<VideoStreamPaid> {
        giftStateProcessor.onNext(GiftState.SHOWING)
        // An animationId of 0 means no animation, so the gift passes through without a download.
        return if (paid.animationId == 0L) {
            Flowable.just(paid)
        } else {
            Log.i("TEST_ANIMATED_GIFT", "start download")
            resourceLoader.getAnimatedGift(paid.animationId)
                .filter { it.downloadedPercent == 100 }
                .map {
                    Log.i("TEST_ANIMATED_GIFT", "animation downloaded")
                    paid
                }
                .ambWith(
                    Flowable.timer(getConfig().giftAnimationTimeout, TimeUnit.MILLISECONDS)
                        .map { paid.copy(animationId = 0L) }
                )
        }
    }

    /**
     * Disposes the init chain and any click lookups still pending.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    override val diamondPaidStateFlow: Flowable<DiamondPaidViewState> get() {
        return diamondPaidsProcessor
    }

    override fun showUserInfo(): Flowable<ShowUserInfo> {
        return showUserProcessor
    }

    /**
     * Lookup errors are reported and then swallowed, so a failed lookup emits no ShowUserInfo.
     */
    override fun onItemClicked(userId: Long, isForStreamer: Boolean) {
        streamUseCases
            .getStreamInfoMaybe(streamId)
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { streamInfo ->
                showUserProcessor.onNext(
                    ShowUserInfo(
                        userId,
                        streamInfo.getFirstStreamerId(),
                        streamInfo.id,
                        "diamond_gift"
                    )
                )
            }
            .storeToComposite(compositeDisposable)
    }

    private fun getUser(userId: Long): User {
        return userUseCases.getSharedUser(userId)
    }

    override val streamIdForTest: Long get() {
        return streamId
    }

    private fun VideoStreamPaid.isDiamondPaid(): Boolean {
        return type == VideoStreamPaid.Type.GIFT && currency == VideoStreamPaid.Currency.DIAMONDS
    }

    /**
     * time is compared with System.currentTimeMillis(), so it is read as epoch milliseconds. Both
     * the age limit and the start time must hold.
     */
    private fun VideoStreamPaid.isNewPaid(flowStartTime: Long): Boolean {
        return System.currentTimeMillis() - time < getConfig().diamondPaidTTL * 1000 &&
                time > flowStartTime
    }

    /**
     * Reads the config on every call and falls back to a default StreamingConfig when none is
     * stored.
     */
    private fun getConfig(): StreamingConfig =
        configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java) ?: StreamingConfig()

    /**
     * Returns the cached JSON file from cacheDir/lottie only when animationId is non-zero, the
     * stream allows diamond gift animations and the file exists. Any exception is logged and
     * yields null. mkdirs creates the directory if it is missing.
     */
    private fun getAnimation(animationId: Long): File? {
        return if (animationId != 0L && streamUseCases.canShowDiamondGiftAnimation()) {
            try {
                val storage = PersistentStorage(File(resourceProvider.context.cacheDir, LOTTIE_ANIM_DIR_NAME).also { it.mkdirs() }.path)
                val existingFile = storage.getExistingFile(animationId, FileExtension.JSON)
                if (existingFile != null && existingFile.exists()) {
                    Log.i("TEST_ANIMATED_GIFT", "file exist")
                } else {
                    Log.i("TEST_ANIMATED_GIFT", "file NOOOOO exist")
                    return null
                }

                existingFile
            } catch (e: Exception) {
                Log.i("TEST_ANIMATED_GIFT", "exception $e")
                CrashCollector.logException(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * The volume is read from config at play time, so a config change applies to the next sound.
     */
    override fun playNewDiamondGiftNotificationSound() {
        audioUseCases.playFromSoundPool(
            2,
            getConfig().newDiamondGiftNotificationVolumeLevel,
            2,
            false,
            1f)
    }
}
