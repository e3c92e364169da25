/*
 * Declares reading the current user's profile or another user's by id and editing one profile
 * field, each answered as an Observable of RxResult wrapping the value.
 */
package drug.vokrug.profile.data

import drug.vokrug.account.domain.Field
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.profile.data.entity.RxResult

import io.reactivex.Observable

interface IProfileRepository {

    fun getMyProfile(): Observable<RxResult<CurrentUserInfo>>
    fun getProfile(id: Long): Observable<RxResult<UserInfo>>
    fun editUserField(field: Field, value: Any): Observable<RxResult<Boolean>>
    fun release()
}
