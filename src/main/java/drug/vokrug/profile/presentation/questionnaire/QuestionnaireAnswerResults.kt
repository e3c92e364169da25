/*
 * Outcomes that the interactor's action processor emits into the view model's scan. Each of the
 * three sealed families has a Success and a Failure case, and the reducer turns each one into the
 * next view state.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.clean.base.presentation.mvi.MviResult
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo

sealed class QuestionnaireAnswerResults : MviResult {
    sealed class LoadQuestionResult : QuestionnaireAnswerResults() {
        /**
         * Both fields are nullable and are copied into the state unchanged, so a null here clears
         * any earlier question or answer.
         */
        data class Success(val question: QuestionAboutMyself?,
                           val selectedAnswer: UserProfileInfo?) : LoadQuestionResult()

        data class Failure(val error: Throwable) : LoadQuestionResult()
    }

    sealed class ChooseNewAnswerResult : QuestionnaireAnswerResults() {
        object Success : ChooseNewAnswerResult()

        data class Failure(val error: Throwable) : ChooseNewAnswerResult()
    }

    sealed class ApplyGoNextAvailableResult : QuestionnaireAnswerResults() {
        data class Success(val state: Boolean) : ApplyGoNextAvailableResult()

        data class Failure(val error: Throwable) : ApplyGoNextAvailableResult()
    }
}
