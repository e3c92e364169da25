/*
 * MVI intents for the answer screen: load the question for a Field, pick a new UserProfileInfo
 * answer, or set whether going next is available.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviIntent
import drug.vokrug.profile.UserProfileInfo

sealed class QuestionnaireAnswerIntents : MviIntent {
    data class LoadQuestionIntent(val field: Field) : QuestionnaireAnswerIntents()
    data class ChooseNewAnswerIntent(val answer: UserProfileInfo) : QuestionnaireAnswerIntents()
    data class ApplyGoNextAvailable(val available: Boolean) : QuestionnaireAnswerIntents()
}
