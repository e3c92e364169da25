/*
 * Screen state for the about-myself view: its render stage, loaded answers and question lists, an
 * optional error message and an optional newly added answer or question. idle() starts at INIT
 * with empty lists and every nullable field null.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviViewState
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo

data class AboutMyselfViewState(
    val renderStage: RenderStage,
    val oldAnswers: List<UserProfileInfo>,
    val questionAndAnswers: List<QuestionAboutMyself>,
    val onlyQuestions: List<QuestionAboutMyself>,
    val error: String?,
    val newAnswer: UserProfileInfo?,
    val newUnansweredQuestion: QuestionAboutMyself?
) : MviViewState {

    companion object {
        fun idle() = AboutMyselfViewState(RenderStage.INIT, listOf(), listOf(), listOf(), null, null, null)
    }
}
