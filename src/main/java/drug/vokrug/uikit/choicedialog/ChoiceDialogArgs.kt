/*
 * Holds a choice dialog's title, both button labels and an optional primary button style, and
 * packs them into a Parcel. createFromParcel must read the fields in the same order that
 * writeToParcel writes them.
 */
package drug.vokrug.uikit.choicedialog

import android.os.Parcel
import android.os.Parcelable

data class ChoiceDialogArgs(
    val title: String,
    val secondaryButtonText: String,
    val primaryButtonText: String,
    val primaryButtonStyle: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(pc: Parcel, flags: Int) {
        pc.writeString(title)
        pc.writeString(secondaryButtonText)
        pc.writeString(primaryButtonText)
        // A presence flag (1) precedes the style value; 0 alone marks a missing style
        pc.writeInt(primaryButtonStyle?.let {
            // This runs while the outer argument is being evaluated, so the flag is written before
            // the style. For example, style 5 writes 1 and then 5, while a null style writes only
            // 0.
            pc.writeInt(1)
            it
        } ?: 0)
    }

    companion object CREATOR : Parcelable.Creator<ChoiceDialogArgs> {
        override fun createFromParcel(parcel: Parcel): ChoiceDialogArgs {
            // Reads the three strings in write order and asserts each one is non-null. A flag of 0
            // gives null with no further read, and any other flag reads the style from the next
            // int.
            return ChoiceDialogArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChoiceDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
