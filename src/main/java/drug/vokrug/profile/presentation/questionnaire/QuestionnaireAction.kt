/*
 * Navigation outcomes: either finish, or open a screen for a Field with its placement and a
 * statSource string.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.account.domain.Field

internal sealed class QuestionnaireAction {

    object Finish: QuestionnaireAction()

    data class GoToFieldFragment(
        val field: Field,
        val fieldAppearance: FieldAppearance,
        val statSource: String
    ) : QuestionnaireAction()
}
