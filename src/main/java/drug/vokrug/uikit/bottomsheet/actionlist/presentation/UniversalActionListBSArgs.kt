/*
 * Holds the caption and item list for the universal action-list bottom sheet and carries them
 * through a Parcel. writeToParcel writes the caption, then the item count, then each item in
 * order. createFromParcel reads them back in that same order, so the two must change together.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.os.Parcel
import android.os.Parcelable

data class UniversalActionListBSArgs(
    val caption: String,
    val items: List<UniversalBSActionItemParams> = emptyList()
) : BSArgs {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(caption)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UniversalActionListBSArgs> {
            override fun createFromParcel(parcel: Parcel): UniversalActionListBSArgs {
                val caption = parcel.readString()
                val itemsSize = parcel.readInt()
                // The count written before the items sets how many item records are read, so a
                // count of 2 means exactly two item reads.
                val items = ArrayList<UniversalBSActionItemParams>(itemsSize)
                for (i in 0 until itemsSize) {
                    items.add(UniversalBSActionItemParams.CREATOR.createFromParcel(parcel))
                }
                return UniversalActionListBSArgs(caption!!, items)
            }
            override fun newArray(size: Int) = arrayOfNulls<UniversalActionListBSArgs>(size)
        }
    }
}
