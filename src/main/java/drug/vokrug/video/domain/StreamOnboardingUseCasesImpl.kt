/*
 * Builds a timed stream of onboarding tips for a video stream. Tips come from config JSON and are
 * combined with the current user's moderation flag. They are filtered against per-user "shown"
 * flags in prefs, and each remaining tip is scheduled to appear after its delay and disappear
 * after delay plus duration. markAsShow writes the flag that checkIsShown reads, both under a key
 * built from the tag, the current user id and the description key.
 */
package drug.vokrug.video.domain

import drug.vokrug.RxListExtensions.filterList
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.data.StreamOnboardingConfig
import drug.vokrug.video.data.StreamOnboardingTipItemConfig

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StreamOnboardingUseCasesImpl @Inject constructor(
    private val configUseCases: IConfigUseCases,
    private val prefUseCases: IPrefsUseCases,
    private val userUseCases: IUserUseCases,
    private val moderatorsUseCases: IVideoStreamModeratorsUseCases
) : IStreamOnboardingUseCases {
    /**
     * The first emission is scan's empty seed. Each new config or moderation value schedules fresh
     * timers for every eligible tip, and flatMap keeps earlier timers running alongside them.
     */
    override fun getTipsFlow(): Flowable<List<StreamOnboardingTipItemConfig>> {
        val tips = configUseCases.getJsonFlow(Config.STREAM_ONBOARDING, StreamOnboardingConfig::class.java)
            .map { it.tips }
        val moderationEnabled = moderatorsUseCases.getUserModerationEnabledFlow()
        return Flowable
            .combineLatest(tips, moderationEnabled, { t1, t2 -> Pair(t1, t2) })
            .subscribeOn(Schedulers.io())
            .map { (tipsList, isModerationEnabled) ->
                if (isModerationEnabled) tipsList
                else tipsList.filter { it.description != "stream_onboarding_tooltip_viewers_counter_moderators_description" }
            }
            .filterList { !checkIsShown(it.description) }
            .flatMap { tips ->
                Flowable.fromIterable(tips)
                    .flatMap { tip ->
                        val hideTime = tip.delayInMillis + tip.durationInMillis
                        val timer: (Long) -> Flowable<Long> = { timeInMillis -> Flowable.timer(timeInMillis, TimeUnit.MILLISECONDS) }
                        // For delay 1000 and duration 3000, the tip is shown at 1000 ms and hidden
                        // at 4000 ms, both measured from the moment of scheduling.
                        val showTipFlow = timer(tip.delayInMillis).map { Pair(tip, true) }
                        val hideTipFlow = timer(hideTime).map { Pair(tip, false) }
                        Flowable.merge(showTipFlow, hideTipFlow)
                    }
            }
            .scan(emptyList(), { tipsBuffer, (tip, isNeedShow) ->
                when {
                    // The contains checks keep a tip that is scheduled more than once from
                    // appearing twice, and a hide with no matching entry changes nothing.
                    isNeedShow && !tipsBuffer.contains(tip) -> tipsBuffer + tip
                    !isNeedShow && tipsBuffer.contains(tip) -> tipsBuffer - tip
                    else -> tipsBuffer
                }
            })
    }

    override fun checkIsShown(descriptionKey: String): Boolean {
        // The default is false, so a tip that was never marked stays eligible.
        return prefUseCases.get(getPrefix(descriptionKey), false)
    }

    override fun markAsShow(descriptionKey: String) {
        prefUseCases.put(getPrefix(descriptionKey), true)
    }

    private fun getPrefix(descriptionKey: String): String {
        // For user 42 and key "x", the key is "StreamOnboarding_42_x", so flags are kept per user.
        return "${ONBOARDING_PREFS_TAG}_${userUseCases.getCurrentUserId()}_${descriptionKey}"
    }

    companion object {
        const val ONBOARDING_PREFS_TAG = "StreamOnboarding"
    }
}
