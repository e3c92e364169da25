/*
 * Turns the sheet's save intents into view states. Each intent becomes an action, the interactor's
 * action processor turns actions into results, and the reducer folds each result into the previous
 * state, starting from idle. The stream starts when the view model is built and keeps its latest
 * state for LiveData observers.
 */
package drug.vokrug.uikit.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import drug.vokrug.domain.EmailInteractor
import drug.vokrug.handleThrowable
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class EmailBottomSheetViewModel @Inject constructor(
        private val interactor: EmailInteractor
) : BaseViewModel<EmailIntent, EmailAction, EmailResult, EmailBottomSheetViewState>() {

    override val reducer: BiFunction<EmailBottomSheetViewState, EmailResult, EmailBottomSheetViewState> = BiFunction { previousState, result -> reduce(previousState, result) }
    override val statesLiveData: LiveData<EmailBottomSheetViewState> = LiveDataReactiveStreams.fromPublisher(
            intentsSubject
                    .map(this::actionFromIntent)
                    .compose(interactor.actionProcessor)
                    .doOnError(::handleThrowable)
                    .scan(EmailBottomSheetViewState.idle(), reducer)
                    .replay(1)
                    .autoConnect(0)
    )

    override fun processIntents(intents: Flowable<EmailIntent>) {
        intents.subscribe(intentsSubject)
    }

    override fun actionFromIntent(intent: EmailIntent): EmailAction {
        return when (intent) {
            is EmailIntent.SaveIntent -> EmailAction.SaveAction(email = intent.email)
        }
    }

    companion object {
        /**
         * Failure hides the loader, keeps validity as it was and sets the localized error.
         * Invalid hides the loader, but Success leaves it as it was.
         */
        private fun reduce(previousState: EmailBottomSheetViewState, result: EmailResult): EmailBottomSheetViewState {
            // Example: idle, then InProgress, then Success leaves showLoader true, so the loader
            // stays until the sheet closes.
            return when (result) {
                is EmailResult.Success -> previousState.copy(isSuccessfullySaved = true, error = null)
                is EmailResult.InProgress -> previousState.copy(showLoader = true, isValidEmail = true, error = null)
                is EmailResult.Invalid -> previousState.copy(showLoader = false, isValidEmail = false, error = null)
                is EmailResult.Failure -> previousState.copy(showLoader = false, error = L10n.localize("error"))
            }
        }
    }
}
