/*
 * Results of the about-myself MVI flow: loading gives the user's answers plus two question lists,
 * or the thrown error; adding gives the single new answer, or the error. Being sealed, each level
 * can be matched exhaustively in a when.
 */
package drug.vokrug.profile.presentation.aboutmyself

import drug.vokrug.clean.base.presentation.mvi.MviResult
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo

sealed class AboutMyselfResult : MviResult {
        sealed class LoadInfoResult : AboutMyselfResult() {
                data class Success(
                    val answers: List<UserProfileInfo>,
                    val remainingQuestions: List<QuestionAboutMyself>,
                    val unansweredQuestions: List<QuestionAboutMyself>
                ) : LoadInfoResult()
                data class Failure(val error: Throwable) : LoadInfoResult()
            }

        sealed class AddInfoResult : AboutMyselfResult() {
            data class Success(val newAnswer: UserProfileInfo) : AddInfoResult()
            data class Failure(val error: Throwable) : AddInfoResult()
        }
}
