/*
 * Immutable snapshot that the view model's reducer copies forward for each result. Data-class
 * equality lets the stream drop unchanged states.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.clean.base.presentation.mvi.MviViewState
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo

data class QuestionnaireAnswerViewState(
        val currentQuestion: QuestionAboutMyself?,
        val selectedAnswer: UserProfileInfo?,

        val needGoToNextQuestion: Boolean,
        val goNextAvailable: Boolean,

        // PresentationControlData
        val error: String?,
        val initial: Boolean
) : MviViewState {

    companion object {
        /**
         * Seed for scan: no question or answer, moving on allowed, no navigation request, no
         * error, and initial stays true until the first load result.
         */
        fun idle() = QuestionnaireAnswerViewState(
                currentQuestion = null,
                selectedAnswer = null,

                goNextAvailable = true,
                needGoToNextQuestion = false,

                error = null,
                initial = true
        )
    }
}
