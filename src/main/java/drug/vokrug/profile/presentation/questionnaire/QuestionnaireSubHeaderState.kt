/*
 * Whether the questionnaire sub-header shows, with its text only when enabled.
 */
package drug.vokrug.profile.presentation.questionnaire

sealed class QuestionnaireSubHeaderState {
    data class Enabled(val text: String) : QuestionnaireSubHeaderState()
    object Disabled : QuestionnaireSubHeaderState()
}
