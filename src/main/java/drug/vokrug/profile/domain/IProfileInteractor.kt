/*
 * Profile operations that emit RxResult-wrapped values: another user's profile by id, the current
 * user's profile, and the outcome of editing a single account field.
 */
package drug.vokrug.profile.domain

import drug.vokrug.account.domain.Field
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.entity.RxResult

import io.reactivex.Observable

interface IProfileInteractor {
    fun getProfile(id: Long): Observable<RxResult<UserInfo>>
    fun getMyProfile(): Observable<RxResult<CurrentUserInfo>>
    /**
     * value is untyped; its expected type depends on field.
     */
    fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>>
    fun release()
}
