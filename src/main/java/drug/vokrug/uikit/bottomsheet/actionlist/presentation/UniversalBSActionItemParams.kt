/*
 * Describes one row of the universal action list, with its text and an optional drawable resource,
 * and writes it to and reads it from a Parcel.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.DrawableRes

data class UniversalBSActionItemParams(
    val mainText: CharSequence,
    @DrawableRes val drawableId: Int? = null
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        TextUtils.writeToParcel(mainText, dest, flags)
        // A null drawable id is written as a single 0. A present id is written as a marker of 1
        // (through also), followed by the id itself.
        dest.writeInt(drawableId?.also { dest.writeInt(1) } ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UniversalBSActionItemParams> = object : Parcelable.Creator<UniversalBSActionItemParams> {
            override fun createFromParcel(parcel: Parcel) = UniversalBSActionItemParams(
                mainText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                drawableId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<UniversalBSActionItemParams>(size)
        }
    }
}
