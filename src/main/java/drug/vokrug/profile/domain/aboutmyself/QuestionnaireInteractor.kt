/*
 * Turns questionnaire screen actions into results for an MVI flow: one shared action stream is
 * split by action type, each type goes to its own transformer, and the result streams are merged
 * back into one. Loading builds the question and the user's current answer from the current user's
 * data on the io scheduler. Choosing an answer saves it through the user use cases, and the
 * go-next flag is passed straight back. Errors become Failure results instead of error signals,
 * and results are observed on the Android main thread. Height gets special handling so that a
 * stored numeric value shows as an extra answer option with a cm suffix.
 */
package drug.vokrug.profile.domain.aboutmyself

import android.util.Log

import drug.vokrug.L10n
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.addCm
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions.ApplyGoNextAvailableAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions.ChooseNewAnswerAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions.LoadQuestionAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults.ApplyGoNextAvailableResult
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults.ChooseNewAnswerResult
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults.LoadQuestionResult
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QuestionnaireInteractor @Inject constructor(
        private val userUseCases: IUserUseCases
) : MviInteractor<QuestionnaireAnswerActions, QuestionnaireAnswerResults> {

    /**
     * The question and selected answer are computed when this inner flow is subscribed, on the io
     * scheduler.
     */
    private val loadAnswers = FlowableTransformer<LoadQuestionAction, LoadQuestionResult> { flow ->
        flow.flatMap { action ->
            Flowable.fromCallable { LoadQuestionResult.Success(getQuestion(action.field), getSelectedAnswer(action)) }
                    .cast(LoadQuestionResult::class.java)
                    .onErrorReturn { LoadQuestionResult.Failure(it) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }
    /**
     * Saves the answer on io. A save result other than Success becomes a Failure carrying a
     * localized generic error, and a thrown error becomes a Failure. Because that onErrorReturn
     * sits inside flatMap, one failed save ends only its own inner flow, and later actions are
     * still processed.
     */
    private val chooseNewAnswer = FlowableTransformer<ChooseNewAnswerAction, ChooseNewAnswerResult> { flow ->
        flow.flatMap { action ->
            userUseCases.saveUserProfileInfo(action.newAnswer)
                    .subscribeOn(Schedulers.io())
                    .toFlowable()
                    .map {
                        if (it == UserProfileInfoSaveResult.Success) ChooseNewAnswerResult.Success
                        else ChooseNewAnswerResult.Failure(Error(L10n.localize("error")))
                    }
                    .cast(ChooseNewAnswerResult::class.java)
                    .onErrorReturn { ChooseNewAnswerResult.Failure(it) }
        }
                .cast(ChooseNewAnswerResult::class.java)
                .onErrorReturn { ChooseNewAnswerResult.Failure(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Passes the flag back as Success without any I/O, so the io hop only moves the map off the
     * caller's thread before results return to main.
     */
    private val setGoNextAvailable = FlowableTransformer<ApplyGoNextAvailableAction,
            ApplyGoNextAvailableResult> { flow ->
        flow.map { action -> ApplyGoNextAvailableResult.Success(action.available) }
                .cast(ApplyGoNextAvailableResult::class.java)
                .onErrorReturn { ApplyGoNextAvailableResult.Failure(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * publish shares one upstream subscription among the three ofType branches, so each action
     * reaches only the branch for its type, and actions of any other type produce no result. Each
     * result is logged under the TEST_MVI tag before it is merged.
     */
    override val actionProcessor: FlowableTransformer<QuestionnaireAnswerActions,
            QuestionnaireAnswerResults> = FlowableTransformer { flow ->
        flow.publish { result ->
            Flowable.merge(result.ofType(LoadQuestionAction::class.java)
                    .compose(loadAnswers)
                    .doOnNext { Log.i("TEST_MVI", "result: $it") },
                    result.ofType(ChooseNewAnswerAction::class.java)
                            .compose(chooseNewAnswer)
                            .doOnNext { Log.i("TEST_MVI", "result: $it") },
                    result.ofType(ApplyGoNextAvailableAction::class.java)
                            .compose(setGoNextAvailable)
                            .doOnNext { Log.i("TEST_MVI", "result: $it") })
        }
    }

    /**
     * Builds the question for the user's gender from resources. For HEIGHT, a stored value that
     * parses to a nonzero Int is appended as an extra VALUE option with the cm suffix: a stored
     * "180" adds an option whose value is "180" after addCm. A stored "0" leaves the question
     * unchanged.
     */
    private fun getQuestion(field: Field): QuestionAboutMyself {
        when (field) {
            Field.HEIGHT -> {
                val question = UserInfoResources.getQuestion(field, userUseCases.getExtendedCurrentUser().user.isMale)
                val userValue = userUseCases.getCurrentUserAboutMyselfInfoItem(field).value
                // toInt throws NumberFormatException on non-numeric text, which is caught below so
                // that the plain question is returned.
                try {
                    return if (userValue.toInt() != 0) {
                        question.copy(answerOptions = question.answerOptions + UserProfileInfo(field, userValue.addCm(), UserProfileInfoType.VALUE))
                    } else question
                } catch (e: NumberFormatException) {
                    return question
                }
            }
            else -> return UserInfoResources.getQuestion(field, userUseCases.getExtendedCurrentUser().user.isMale)
        }
    }

    /**
     * Only HEIGHT answers of type VALUE get the cm suffix, so the selected answer has the same
     * value as the extra option added in getQuestion.
     */
    private fun getSelectedAnswer(action: LoadQuestionAction): UserProfileInfo {
        val userProfileInfo = userUseCases.getCurrentUserAboutMyselfInfoItem(action.field)
        if (action.field == Field.HEIGHT && userProfileInfo.type == UserProfileInfoType.VALUE) {
            return userProfileInfo.copy(value = userProfileInfo.value.addCm())
        } else {
            return userProfileInfo
        }
    }
}
