/*
 * Chooses which offerwall screen to show and sends a navigation command for it. Quests are fetched
 * on the io scheduler, and a successful result is stored in the repository. Whether the repository
 * has quests then decides between the quests screen and IronSource. screenOpened remembers the
 * last screen sent, so repeated calls from each resume do not navigate twice.
 */
package com.lannetia.offerwall.presentation

import androidx.lifecycle.ViewModel
import com.lannetia.offerwall.OfferwallNavigationGraphDirections
import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named

class OfferwallContainerViewModel @Inject constructor(
    @Named(value = "kamaToken")
    private val kamaToken: String,
    private val commandNavigator: ICommandNavigator,
    private val casinoQuestsRepository: ICasinoQuestsRepository
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until the first navigation; the screen can switch to the other value but is never sent
     * twice in a row.
     */
    private var screenOpened: ScreenOpened? = null

    fun prepareCasinoQuests() {
        // A failed request is logged and completes empty, so the consumer does not run and no
        // screen is opened; with no observeOn, the consumer and navigate run on an io thread.
        casinoQuestsRepository.requestCasinoQuests()
                .subscribeOn(Schedulers.io())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { result ->
                    if (result.isSuccess) {
                        // A failed result is not stored, but hasQuests is still checked, so quests
                        // stored earlier can still open the quests screen.
                        casinoQuestsRepository.setCasinoQuests(result)
                    }
                    when (casinoQuestsRepository.hasQuests()) {
                        true -> openCasinoQuests()
                        false -> openIronSource()
                    }
                }
                .let(compositeDisposable::add)
    }

    fun openIronSource() {
        if (screenOpened == ScreenOpened.IRON_SOURCE) return

        screenOpened = ScreenOpened.IRON_SOURCE
        commandNavigator.navigate(NavigationCommand.To(OfferwallNavigationGraphDirections.showIronsource()))
    }

    private fun openCasinoQuests() {
        if (screenOpened == ScreenOpened.CASINO_QUEST) return

        screenOpened = ScreenOpened.CASINO_QUEST
        commandNavigator.navigate(NavigationCommand.To(OfferwallNavigationGraphDirections.showQuests(kamaToken)))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes a request still in flight, so its consumer cannot navigate after the view model
        // is cleared.
        compositeDisposable.clear()
    }

    enum class ScreenOpened {
        CASINO_QUEST,
        IRON_SOURCE
    }
}
