/*
 * Parcelable value for one selectable option with an id, an optional title and an optional
 * drawable icon.
 */
package drug.vokrug

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ChoiceOption(val id: Long, val title: String?, @DrawableRes val icon: Int?) : Parcelable {

	/**
	 * Reads in the order writeToParcel writes: id, title, then a flag int where nonzero means an
	 * icon int follows.
	 */
	private constructor(parcel: Parcel) : this(
			parcel.readLong(),
			parcel.readString(),
			parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() })

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		parcel.writeString(title)
		// A null icon is written as a single 0 flag, so the reader knows whether a second int
		// exists.
		icon?.let {
			parcel.writeInt(1)
			parcel.writeInt(it)
		} ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChoiceOption> {
		override fun createFromParcel(parcel: Parcel): ChoiceOption {
			return ChoiceOption(parcel)
		}

		override fun newArray(size: Int): Array<ChoiceOption?> {
			return arrayOfNulls(size)
		}
	}
}
