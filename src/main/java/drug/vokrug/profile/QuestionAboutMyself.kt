/*
 * Pairs a profile Field with its question text and selectable UserProfileInfo answers.
 */
package drug.vokrug.profile

import drug.vokrug.account.domain.Field

data class QuestionAboutMyself(
        val field: Field,
        val question: String,
        val answerOptions: List<UserProfileInfo>
)
