/*
 * Reads the current user from the user storage component and edits one profile field by sending
 * SaveUserInfoCommand, all subscribed on the io scheduler. When a save succeeds, the new value is
 * set on the current-user object that getMyProfile reads, for description, status and marital
 * state. getProfile emits a null-wrapped result after three seconds.
 */
package drug.vokrug.profile.data

import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.entity.RxResult
import drug.vokrug.system.command.SaveUserInfoCommand

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ProfileRepository : IProfileRepository {

    override fun getMyProfile(): Observable<RxResult<CurrentUserInfo>> {
        return Observable.create<RxResult<CurrentUserInfo>> {
            val obj = Components.getUserStorageComponent()!!.currentUser
            it.onNext(RxResult(obj))
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
    }

    // Emits an empty result after a delay
    override fun getProfile(id: Long): Observable<RxResult<UserInfo>> {
        val user = Observable.just(RxResult<UserInfo>(null))
            .delay(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())

        return user
    }

    override fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>> {
        // The command carries a single field/value pair.
        val success: Observable<RxResult<Boolean>> = Observable.create<RxResult<Boolean>> {
            val userData: ArrayList<SaveUserInfoCommand.UserInfoData> = ArrayList()
            userData.add(SaveUserInfoCommand.UserInfoData(field, value))
            val command = SaveUserInfoCommand(userData)
            // Completion emits true and an error emits false; both then complete, so a failed save
            // never reaches subscribers as an error.
            command.infoDataPublishSubject
                .doOnComplete {
                    it.onNext(RxResult(true))
                    it.onComplete()
                }
                .doOnError { error ->
                    it.onNext(RxResult(false))
                    it.onComplete()
                }
                .subscribe({}, {})
            // Sent only after the subject is subscribed, so an early completion or error is not
            // missed.
            command.send()
        }
            .switchMap {
                // A false or null result passes through unchanged; only true triggers reloading
                // the current user.
                if (it.result == null || !it.result!!) {
                    Observable.just(it)
                } else {
                    getMyProfile().map {
                        if (it.result != null) {
                            it.result?.let {
                                // Fields other than these three are not set locally, yet the
                                // result is still true.
                                when(field) {
                                    // A value of the wrong type throws here, and the returned
                                    // stream ends with an error instead of a result.
                                    Field.DESCRIPTION -> it.about = value as String
                                    Field.STATUS -> it.status = value as String
                                    Field.MARITAL_STATE -> it.maritalStatus = value as Int
                                    else -> {}
                                }
                            }
                            RxResult(true)
                        } else {
                            RxResult(false)
                        }
                    }
                }
            }
            .subscribeOn(Schedulers.io())

        return success
    }

    override fun release() {

    }

}
