/*
 * Builds the casino quests screen state and handles the play action from its quest items. The
 * view-state flow joins the latest quests answer from the repository with the ad-offerwall enabled
 * flag. It splits the quests into active and completed items and puts headers, a refresh timer and
 * an ad banner into one ordered list. Each active item holds a reference to playGameClicked, so a
 * tap comes back here, where a launcher is created once by reflection and reused for later taps.
 */
package com.lannetia.offerwall.presentation.casino

import android.app.Activity
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases

import drug.vokrug.IMainScreenNavigator
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.games.IAllGamesProvider
import drug.vokrug.games.ICasinoLauncher
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Named

import kotlin.math.abs

class CasinoQuestsViewModel @Inject constructor(
    @Named("kamaToken") private var kamaToken: String,
    private val casinoQuestsRepository: ICasinoQuestsRepository,
    private val allGamesProvider: IAllGamesProvider,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val ironSourceOfferwallUseCases: IronSourceOfferwallUseCases,
    private val userUseCases: IUserUseCases,
    private val mainScreenNavigator: IMainScreenNavigator
) : ViewModel() {

    /**
     * Created on the first play tap and kept for later taps; it stays null if creating it fails,
     * so the next tap tries again.
     */
    private var casinoLauncher: ICasinoLauncher? = null

    init {
        Log.i("TEST_CASINO", "CasinoQuestsViewModel kamaToken present: ${kamaToken.isNotEmpty()} ")
    }

    /**
     * combineLatest emits only after both sources have emitted once, then again whenever either
     * changes, so a new ads flag rebuilds the whole list from the last quests answer.
     */
    fun getCasinoQuestsViewStateFlow() : Flowable<CasinoQuestsViewState> = Flowable.combineLatest(casinoQuestsRepository.getCasinoQuestsFlow(), ironSourceOfferwallUseCases.isEnabledFlow(), ::Pair)
        .subscribeOn(Schedulers.io()).map {(casinoQuestsAnswer, hasAds) ->

        val current = casinoQuestsAnswer.casinoQuests.filter { !it.questDone }
            .map {
                CasinoCurrentQuestViewState(
                    it.questId,
                    it.casinoGameId.toInt(),
                    it.title,
                    getCasinoIconRes(it.casinoGameId),
                    it.currentProgress,
                    it.requiredToComplete,
                    it.rewardCoins,
                    ::playGameClicked,
                    it.target
                )
            }
        val completed = casinoQuestsAnswer.casinoQuests.filter { it.questDone }
            .map {
                CasinoCompletedQuestViewState(
                    it.casinoGameId,
                    it.title,
                    getCasinoIconRes(it.casinoGameId),
                    it.rewardCoins
                )
            }
        val currentQuestsHeader = CasinoQuestHeaderViewState(
            L10n.localize("casino_active_quests_header")
        )

        val completedQuestsHeader = CasinoQuestHeaderViewState(
            L10n.localize("casino_completed_quests_header")
        )
        val timer =
            CasinoQuestTimerViewState(
                abs(dateTimeUseCases.getLocalTime(casinoQuestsAnswer.timeUntilUpdate) - System.currentTimeMillis())
            )
        val ironSourceBanner = CasinoIronSourceBannerViewState(
            L10n.localize("ironsource_banner_title"),
            L10n.localize("ironsource_banner_text"),
            hasAds
        )

        // The promo banner flag is true only while at least one quest is still active.
        CasinoQuestsViewState(
            getQuestsViewState(
                userUseCases.currentUserHasCasinoAccount(),
                current,
                completed,
                currentQuestsHeader,
                completedQuestsHeader,
                timer,
                ironSourceBanner
            ),
            current.isNotEmpty()
        )
    }

    /**
     * Orders the list as active header, active quests, the timer for users with a casino account,
     * then the completed header and items when any exist, then the banner; for example, no active
     * quests, two completed quests and an account give banner, active header, timer, completed
     * header and the two completed items.
     */
    private fun getQuestsViewState(
        hasCasinoAccount : Boolean,
        current: List<CasinoCurrentQuestViewState>,
        completed: List<CasinoCompletedQuestViewState>,
        currentQuestsHeader: CasinoQuestHeaderViewState,
        completedQuestsHeader: CasinoQuestHeaderViewState,
        timer: CasinoQuestTimerViewState,
        ironSourceBanner: CasinoIronSourceBannerViewState
    ): MutableList<IComparableItem> {
        val questViewList = mutableListOf<IComparableItem>()

        questViewList.add(currentQuestsHeader)
        if (current.isNotEmpty()) {
            questViewList.addAll(current)
        }

        if (hasCasinoAccount) {
            questViewList.add(timer)
        }

        if (completed.isNotEmpty()) {
            questViewList.add(completedQuestsHeader)
            questViewList.addAll(completed)
        }

        // With only completed quests left, the banner goes to the top of the list
        if (current.isEmpty() && completed.isNotEmpty()) {
            questViewList.add(0, ironSourceBanner)
        } else {
            questViewList.add(ironSourceBanner)
        }

        return questViewList
    }

    /**
     * Any exception while loading or calling the launcher is reported to the crash collector, and
     * the user is sent to the games screen instead with the same "Quest" source tag.
     */
    private fun playGameClicked(activityWeakReference: WeakReference<Activity>, deepLink: String, gid : Int ) {
        try {
            if (casinoLauncher == null) {
                casinoLauncher = Class.forName(CASINO_LAUNCHER_CLASS_NAME).newInstance() as ICasinoLauncher
            }
            casinoLauncher?.startCasinoWithUrl(deepLink, activityWeakReference, kamaToken,gid, "Quest")
        } catch (e: Exception) {
            CrashCollector.logException(e)
            mainScreenNavigator.openGamesFragment(activityWeakReference.get() as FragmentActivity,"Quest")
        }
    }

    /**
     * Returns the icon of the first known game whose gid matches the id, or 0 when no game
     * matches.
     */
    private fun getCasinoIconRes(picId: Long): Int {
        return allGamesProvider.getAllGames().firstOrNull { it.gid == picId.toInt() }?.iconResId ?: 0
    }


    companion object {
        private const val CASINO_LAUNCHER_CLASS_NAME = "drug.vokrug.games.CasinoLauncher"
    }
}
