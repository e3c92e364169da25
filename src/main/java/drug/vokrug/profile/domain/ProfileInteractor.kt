/*
 * Passes profile reads, field edits and release straight to the repository, except gender edits,
 * which it handles itself. A gender change reads the current user, returns RxResult(false) when
 * there is no user or the gender is unchanged, and otherwise updates the cached user. It then
 * saves the gender and, once that save emits, recomputes and saves the marital status, so the
 * caller receives the marital-status save result.
 */
package drug.vokrug.profile.domain

import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.IProfileRepository
import drug.vokrug.profile.data.entity.RxResult
import io.reactivex.Observable
import javax.inject.Inject

class ProfileInteractor @Inject constructor(
    private var profileRepository: IProfileRepository
) : IProfileInteractor {

    override fun getProfile(id: Long): Observable<RxResult<UserInfo>> {
        return profileRepository.getProfile(id)
    }

    override fun getMyProfile(): Observable<RxResult<CurrentUserInfo>> {
        return profileRepository.getMyProfile()
    }

    override fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>> {
        return if (field == Field.GENDER) changeGender(value) else profileRepository.editUserField(field, value)
    }

    private fun changeGender(value: Any): Observable<RxResult<Boolean>> {
        // The value must be an Int: 0 means female and any other value means male. The cast runs
        // when this method is called, so a non-Int value throws before any Observable is returned.
        return Observable.just(value as Int)
            .switchMap {
                val currentUser = Components.getCurrentUserNullable()
                if (currentUser == null) {
                    Observable.just(RxResult(false))
                } else {
                    // Puts the current sex into the same 0/1 form as the input. For example, a
                    // male user with input 1 gets RxResult(false) and nothing is saved, while
                    // input 0 switches him to FEMALE.
                    val currentValue = if (currentUser.isMale) 1 else 0
                    when (currentValue) {
                        it -> {
                            // gender not changed
                            Observable.just(RxResult(false))
                        }
                        else -> {
                            // The cached current user is changed before either save request is
                            // made.
                            currentUser.sex = if (it == 0) UserInfo.FEMALE else UserInfo.MALE
                            profileRepository.editUserField(Field.GENDER, currentUser.isMale)
                                .switchMap {
                                    // Each emission of the gender save triggers a marital-status
                                    // recalculation from the new sex. switchMap drops an earlier
                                    // marital save that is still running.
                                    currentUser.maritalStatus = UserInfoResources.newMaritalStatus(currentUser.maritalStatus)
                                    profileRepository.editUserField(Field.MARITAL_STATE, currentUser.maritalStatus.toLong())
                                }
                        }
                    }
                }
            }
    }

    override fun release() {
        profileRepository.release()
    }
}
