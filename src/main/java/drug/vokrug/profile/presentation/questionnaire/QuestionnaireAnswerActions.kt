/*
 * MVI actions for the answer screen; each data action holds the same payload type as one of the
 * three intents, and Finish has no intent counterpart.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviAction
import drug.vokrug.profile.UserProfileInfo

sealed class QuestionnaireAnswerActions : MviAction {
    object Finish : QuestionnaireAnswerActions()

    data class LoadQuestionAction(val field: Field) : QuestionnaireAnswerActions()
    data class ChooseNewAnswerAction(val newAnswer: UserProfileInfo) : QuestionnaireAnswerActions()
    data class ApplyGoNextAvailableAction(val available: Boolean) : QuestionnaireAnswerActions()
}
