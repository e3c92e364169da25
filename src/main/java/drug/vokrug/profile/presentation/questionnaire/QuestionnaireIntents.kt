/*
 * Commands the questionnaire view model accepts through execute: moving between questions,
 * toggling the next button, setting the sub-header and closing.
 */
package drug.vokrug.profile.presentation.questionnaire

sealed class QuestionnaireIntents {
    object LoadInitialQuestion : QuestionnaireIntents()
    object LoadNextQuestion : QuestionnaireIntents()
    object LoadPreviousQuestion : QuestionnaireIntents()
    data class SetNextButtonAvailable(val available: Boolean) : QuestionnaireIntents()
    data class SetSubHeaderState(val state: QuestionnaireSubHeaderState) : QuestionnaireIntents()
    object Close : QuestionnaireIntents()
}
