/*
 * Turns questionnaire intents into view states in an MVI loop. Each intent becomes an action, the
 * interactor's action processor turns actions into results, and the reducer folds each result into
 * the previous state, starting from the idle state. The state stream is built once in init and
 * exposed as LiveData, so a late observer gets the latest state. Every Failure result sets the
 * same localized error text.
 */
package drug.vokrug.profile.presentation.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import drug.vokrug.L10n
import drug.vokrug.handleThrowable
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import drug.vokrug.profile.domain.aboutmyself.QuestionnaireInteractor

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class QuestionnaireAnswerViewModel @Inject constructor(
    interactor: QuestionnaireInteractor
) : BaseViewModel<QuestionnaireAnswerIntents, QuestionnaireAnswerActions, QuestionnaireAnswerResults, QuestionnaireAnswerViewState>() {

    /**
     * The when is an expression over a sealed type, so it must be exhaustive, and adding a new
     * result family forces a branch here.
     */
    override val reducer: BiFunction<QuestionnaireAnswerViewState, QuestionnaireAnswerResults, QuestionnaireAnswerViewState> =
            BiFunction { previousState, result ->
                when (result) {
                    is QuestionnaireAnswerResults.LoadQuestionResult ->
                        applyLoadQuestionResult(previousState, result)
                    is QuestionnaireAnswerResults.ChooseNewAnswerResult ->
                        applyChooseNewAnswerResult(previousState, result)
                    is QuestionnaireAnswerResults.ApplyGoNextAvailableResult ->
                        applyGoNextAvailableResult(previousState, result)
                }
            }
    override val statesLiveData: LiveData<QuestionnaireAnswerViewState>

    init {
        // scan emits the idle state first. doOnError only hands the error to handleThrowable and
        // does not recover, so an error still ends the stream. distinctUntilChanged drops states
        // equal to the previous one by data-class equality, replay(1) keeps the latest state for
        // new subscribers, and autoConnect(0) connects at once, so intents are processed before
        // any observer attaches.
        statesLiveData = intentsSubject.map(::actionFromIntent)
                .compose(interactor.actionProcessor)
                .doOnError(::handleThrowable)
                .scan(QuestionnaireAnswerViewState.idle(), reducer)
                .distinctUntilChanged()
                .replay(1)
                .autoConnect(0)
                .let(LiveDataReactiveStreams::fromPublisher)
    }

    /**
     * Makes one action for each intent kind and passes the intent's single value through
     * unchanged.
     */
    override fun actionFromIntent(intent: QuestionnaireAnswerIntents): QuestionnaireAnswerActions {
        return when (intent) {
            is QuestionnaireAnswerIntents.LoadQuestionIntent ->
                QuestionnaireAnswerActions.LoadQuestionAction(intent.field)
            is QuestionnaireAnswerIntents.ChooseNewAnswerIntent ->
                QuestionnaireAnswerActions.ChooseNewAnswerAction(intent.answer)
            is QuestionnaireAnswerIntents.ApplyGoNextAvailable ->
                QuestionnaireAnswerActions.ApplyGoNextAvailableAction(intent.available)
        }
    }

    /**
     * Pipes the given intents into intentsSubject, which the stream built in init reads from.
     */
    override fun processIntents(intents: Flowable<QuestionnaireAnswerIntents>) {
        intents.subscribe(intentsSubject)
    }

    private fun applyLoadQuestionResult(state: QuestionnaireAnswerViewState,
                                        result: QuestionnaireAnswerResults.LoadQuestionResult): QuestionnaireAnswerViewState {
        // Any load result, success or failure, clears initial. For example, from idle a Failure
        // gives initial=false with the error set and the question still null.
        val newState = state.copy(initial = false)

        return when (result) {
            is QuestionnaireAnswerResults.LoadQuestionResult.Success -> newState.copy(
                    currentQuestion = result.question,
                    selectedAnswer = result.selectedAnswer
            )
            is QuestionnaireAnswerResults.LoadQuestionResult.Failure -> newState.copy(
                    error = L10n.localize("error")
            )
        }
    }

    /**
     * Success only raises needGoToNextQuestion, and no reducer in this class sets it back to
     * false. A second Success therefore yields an equal state, which distinctUntilChanged drops.
     */
    private fun applyChooseNewAnswerResult(state: QuestionnaireAnswerViewState,
                                           result: QuestionnaireAnswerResults.ChooseNewAnswerResult): QuestionnaireAnswerViewState {
        return when (result) {
            is QuestionnaireAnswerResults.ChooseNewAnswerResult.Success -> state.copy(
                    needGoToNextQuestion = true
            )
            is QuestionnaireAnswerResults.ChooseNewAnswerResult.Failure -> state.copy(
                    error = L10n.localize("error")
            )
        }
    }

    /**
     * Success copies the boolean into goNextAvailable. Sending the same value again, such as true
     * from idle, produces no new emission.
     */
    private fun applyGoNextAvailableResult(state: QuestionnaireAnswerViewState,
                                           result: QuestionnaireAnswerResults.ApplyGoNextAvailableResult): QuestionnaireAnswerViewState {
        return when (result) {
            is QuestionnaireAnswerResults.ApplyGoNextAvailableResult.Success -> state.copy(
                    goNextAvailable = result.state
            )
            is QuestionnaireAnswerResults.ApplyGoNextAvailableResult.Failure -> state.copy(
                    error = L10n.localize("error")
            )
        }
    }
}
