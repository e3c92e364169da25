/*
 * Turns a stream of about-myself actions into results for an MVI screen. Actions are shared and
 * split by type into a load branch and an add branch, and their results are merged into one
 * stream. A load for user id 0 zips the current user's answers with the remaining and unanswered
 * questions. A load for any other id fetches only that user's answers. An add saves the new info
 * and maps the save outcome to a result. Each branch turns errors into Failure results, so one
 * failing request does not end the action stream.
 */
package drug.vokrug.profile.domain.aboutmyself

import android.util.Log
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfAction
import drug.vokrug.profile.presentation.aboutmyself.AboutMyselfResult
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AboutMyselfInteractor @Inject constructor(
    val userUseCases: IUserUseCases
) : MviInteractor<AboutMyselfAction, AboutMyselfResult> {

    /**
     * publish gives both ofType filters one shared subscription to the incoming actions, so each
     * action is read only once.
     */
    override val actionProcessor: FlowableTransformer<AboutMyselfAction, AboutMyselfResult> =
        FlowableTransformer { actions ->
            actions.publish { shared ->
                Flowable.merge(
                    shared.ofType(AboutMyselfAction.LoadInfoAction::class.java)
                        .compose(loadAboutMyselfInfo)
                        .doOnNext { Log.i("TEST_MVI", " loadAboutMyselfInfo result: $it") },
                    shared.ofType(AboutMyselfAction.AddInfoAction::class.java)
                        .compose(addAboutMyselfInfo)
                        .doOnNext { Log.i("TEST_MVI", " addAboutMyselfInfo result: $it") }
                )
            }
        }

    private val loadAboutMyselfInfo = FlowableTransformer { actions: Flowable<AboutMyselfAction.LoadInfoAction> ->
        actions.filter { it.userId; true }
            .flatMap { action ->
                if (isForCurrentUser(action.userId)) {
                    // An error from any of the three sources becomes Failure.
                    loadInfoWithQuestions()
                        .onErrorReturn { AboutMyselfResult.LoadInfoResult.Failure(it) }
                } else {
                    // Only this load branch sets schedulers here: it runs on the io scheduler and
                    // emits on the UI thread. The current-user branch emits on whatever threads
                    // its sources use.
                    loadOnlyInfo(action.userId)
                        .cast(AboutMyselfResult.LoadInfoResult::class.java)
                        .onErrorReturn { AboutMyselfResult.LoadInfoResult.Failure(it) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(UIScheduler.uiThread())
                }
            }
    }

    private val addAboutMyselfInfo = FlowableTransformer { actions: Flowable<AboutMyselfAction.AddInfoAction> ->
        actions.flatMap { action ->
            userUseCases.saveUserProfileInfo(action.newInfo)
                .subscribeOn(Schedulers.io())
                .toFlowable()
                .map {
                    // Any outcome other than Success becomes a Failure with the localized "error"
                    // message. Thrown errors reach onErrorReturn and keep their original
                    // throwable.
                    when (it) {
                        UserProfileInfoSaveResult.Success -> AboutMyselfResult.AddInfoResult.Success(action.newInfo)
                        else -> AboutMyselfResult.AddInfoResult.Failure(Error(L10n.localize("error")))
                    }
                }
                .cast(AboutMyselfResult.AddInfoResult::class.java)
                .onErrorReturn { AboutMyselfResult.AddInfoResult.Failure(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
        }
    }

    /**
     * zip emits only after all three sources have emitted, pairing their items by position. It
     * completes when the shortest source completes. Answers of type NO_VALUE are dropped before
     * the result is built.
     */
    private fun loadInfoWithQuestions(): Flowable<AboutMyselfResult.LoadInfoResult> =
        Flowable.zip(userUseCases.getUserAboutMyselfInfoTakeOne(userUseCases.getCurrentUserId()),
            userUseCases.getUserAboutMyselfRemainingQuestions(),
            userUseCases.getUnansweredQuestionsAboutMyself(),
            Function3 { answers: List<UserProfileInfo>, remainingQuestions: List<QuestionAboutMyself>, unansweredQuestions: List<QuestionAboutMyself> ->
                val realAnswers = answers.filter { it.type != UserProfileInfoType.NO_VALUE }
                // The cast widens Success to LoadInfoResult so that the zip result matches the
                // declared return type.
                AboutMyselfResult.LoadInfoResult.Success(ArrayList(realAnswers), remainingQuestions, unansweredQuestions) as AboutMyselfResult.LoadInfoResult
            })

    private fun loadOnlyInfo(userId: Long): Flowable<AboutMyselfResult.LoadInfoResult> =
        userUseCases.getUserAboutMyselfInfoTakeOne(userId)
            .map {
                // Other users get their answers with NO_VALUE entries removed, and empty question
                // lists, because only the current user answers questions.
                val userInfo = ArrayList(it.filter { it.type != UserProfileInfoType.NO_VALUE })
                AboutMyselfResult.LoadInfoResult.Success(userInfo, listOf(), listOf())
            }

    // userId 0 stands for the current user
    private fun isForCurrentUser(userId: Long) = userId == 0L

}
