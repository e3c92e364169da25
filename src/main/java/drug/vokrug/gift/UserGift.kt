/*
 * Holds a gift id and fact id pair, made Parcelable by @Parcelize.
 */
package drug.vokrug.gift

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserGift(
    val giftId: Long,
    val factId: Long
) : Parcelable
