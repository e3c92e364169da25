/*
 * Contract for the questionnaire's interest-tag view model. The screen sends Select or Unselect
 * with a tag id and an optional stat source, and observes a stream of view states.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import io.reactivex.Flowable

interface IQuestionnaireInterestsTagsViewModel {
    fun execute(intent: QuestionnaireInterestTagsIntents)
    fun getViewState(): Flowable<QuestionnaireInterestTagsViewState>
}

sealed class QuestionnaireInterestTagsIntents {
    data class Select(val tagId: Long, val statSource: String?) : QuestionnaireInterestTagsIntents()
    data class Unselect(val tagId: Long, val statSource: String?) : QuestionnaireInterestTagsIntents()
}
