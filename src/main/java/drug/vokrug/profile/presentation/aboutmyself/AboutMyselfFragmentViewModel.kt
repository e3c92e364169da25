/*
 * Runs the MVI loop for the about-myself screen. Intents from the view become actions, the
 * interactor's action processor turns them into results, and the reducer folds each result into
 * the previous view state. Because scan is seeded with the idle state and the stream is connected
 * at once, a new observer receives the idle state, or the latest state if one exists, before any
 * intent arrives. The state is exposed as LiveData and lives as long as the view model, not its
 * observers.
 */
package drug.vokrug.profile.presentation.aboutmyself

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import drug.vokrug.handleThrowable
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.domain.aboutmyself.AboutMyselfInteractor
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AboutMyselfFragmentViewModel @Inject constructor(
    aboutMyselfInteractor: AboutMyselfInteractor
) : BaseViewModel<AboutMyselfIntent, AboutMyselfAction, AboutMyselfResult, AboutMyselfViewState>() {
    override val reducer: BiFunction<AboutMyselfViewState, AboutMyselfResult, AboutMyselfViewState> = BiFunction(::reduce)

    override val statesLiveData: LiveData<AboutMyselfViewState> = LiveDataReactiveStreams.fromPublisher(
        intentsSubject
            .map(this::actionFromIntent)
            .compose(aboutMyselfInteractor.actionProcessor)
            .doOnError(::handleThrowable)
            // Each new state is reduced from the previous one and the latest result
            .scan(AboutMyselfViewState.idle(), reducer)
            .distinctUntilChanged()
            // Re-emit the last state to a view that subscribes again
            .replay(1)
            // Connect immediately so the stream lives as long as the view model
            .autoConnect(0)
    )

    override fun processIntents(intents: Flowable<AboutMyselfIntent>) {
        // Each call subscribes another intent source into the same subject, which feeds the one
        // shared state pipeline.
        intents.subscribe(intentsSubject)
    }

    /**
     * The when is exhaustive over the sealed intent class, so a new intent subclass needs a
     * matching branch here.
     */
    override fun actionFromIntent(intent: AboutMyselfIntent): AboutMyselfAction {
        return when (intent) {
            is AboutMyselfIntent.InitialIntent -> AboutMyselfAction.LoadInfoAction(intent.userId)
            is AboutMyselfIntent.AddInfoIntent -> AboutMyselfAction.AddInfoAction(intent.answer)
        }
    }

    companion object {
        private fun reduce(
            previousState: AboutMyselfViewState,
            result: AboutMyselfResult
        ): AboutMyselfViewState {
            // A failure of either kind keeps every earlier field and only sets a localized error
            // text, so the screen keeps whatever it already showed.
            return when (result) {
                is AboutMyselfResult.LoadInfoResult -> {
                    when (result) {
                        is AboutMyselfResult.LoadInfoResult.Success -> {
                            // The result's unansweredQuestions fill questionAndAnswers and its
                            // remainingQuestions fill onlyQuestions, and the error is cleared.
                            previousState.copy(
                                renderStage = RenderStage.LOADED,
                                oldAnswers = result.answers,
                                questionAndAnswers = result.unansweredQuestions,
                                onlyQuestions = result.remainingQuestions,
                                error = null
                            )
                        }
                        is AboutMyselfResult.LoadInfoResult.Failure -> {
                            previousState.copy(
                                error = L10n.localize("error")
                            )
                        }
                    }
                }
                is AboutMyselfResult.AddInfoResult -> {
                    when (result) {
                        is AboutMyselfResult.AddInfoResult.Success -> {
                            // After each successful add, oldAnswers is reset to an empty list and
                            // onlyQuestions is left unchanged.
                            val questionsForLevelUp = emptyList<UserProfileInfo>()
                            // The answered field's entry moves out of questionAndAnswers into
                            // newUnansweredQuestion. For example, with entries for fields A, B and
                            // C and a new answer for B, the list becomes A and C, and
                            // newUnansweredQuestion is the B entry. If no entry matches, the list
                            // is unchanged and newUnansweredQuestion is null.
                            val questionAndAnswers = previousState.questionAndAnswers
                                .filter { it.field != result.newAnswer.field }
                            val answer =
                                previousState.questionAndAnswers.find { it.field == result.newAnswer.field }
                            previousState.copy(
                                renderStage = RenderStage.ADDED_NEW_INFO,
                                oldAnswers = questionsForLevelUp,
                                questionAndAnswers = questionAndAnswers,
                                error = null,
                                newAnswer = result.newAnswer,
                                newUnansweredQuestion = answer
                            )
                        }
                        is AboutMyselfResult.AddInfoResult.Failure -> {
                            previousState.copy(
                                error = L10n.localize("error")
                            )
                        }
                    }
                }
            }
        }
    }
}
