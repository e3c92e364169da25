/*
 * Contract letting a questionnaire screen report its title and next-button style.
 */
package drug.vokrug.profile.presentation.questionnaire

interface IQuestionnaireFragment {
    fun nextButtonType(): NextButtonType
    fun getTitle(): String
    enum class NextButtonType {
        DEFAULT, EXTENDED
    }
}
