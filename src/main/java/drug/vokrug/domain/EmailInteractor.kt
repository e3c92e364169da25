/*
 * Turns email actions from an MVI screen into a stream of results. Only SaveAction is handled:
 * each address is checked against the platform email pattern, and a valid one is saved through the
 * user use cases. InProgress is emitted before the outcome of that save.
 */
package drug.vokrug.domain

import android.util.Log
import android.util.Patterns
import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.uikit.email.EmailAction
import drug.vokrug.uikit.email.EmailResult
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EmailInteractor @Inject constructor(
    private val userUseCases: IUserUseCases
) : MviInteractor<EmailAction, EmailResult> {

    /**
     * publish shares one subscription to the action stream so ofType can split it, and other
     * action types produce no result here.
     */
    override val actionProcessor: FlowableTransformer<EmailAction, EmailResult> = FlowableTransformer { actionFlow ->
        actionFlow.publish { selector ->
            selector.ofType(EmailAction.SaveAction::class.java)
                .compose(saveEmail)
                .doOnNext { result -> Log.i("EMAIL_TEST", "result: $result") }
        }
    }

    /**
     * flatMap lets saves overlap. An error from any save replaces the whole stream's remaining
     * output with one Failure, after which the stream completes.
     */
    private val saveEmail: FlowableTransformer<EmailAction.SaveAction, EmailResult> = FlowableTransformer { saveActions: Flowable<EmailAction.SaveAction> ->
        saveActions.flatMap { action ->
            if (Patterns.EMAIL_ADDRESS.matcher(action.email).matches()) {
                // Any save result other than Success maps to Invalid, so the view sees a rejected
                // save the same way as a malformed address.
                userUseCases.saveUserProfileInfo(UserProfileInfo(Field.EMAIL, action.email))
                    .subscribeOn(Schedulers.io())
                    .toFlowable()
                    .map { if (it == UserProfileInfoSaveResult.Success) EmailResult.Success else  EmailResult.Invalid }
                    .startWith(EmailResult.InProgress)
            } else {
                Flowable.just(EmailResult.Invalid)
            }
        }.cast(EmailResult::class.java)
        .onErrorReturnItem(EmailResult.Failure)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }

}
