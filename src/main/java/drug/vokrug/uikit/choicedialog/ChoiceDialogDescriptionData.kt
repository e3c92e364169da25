/*
 * A Parcelable dialog payload holding one description string, written and read as a single string.
 */
package drug.vokrug.uikit.choicedialog

import android.os.Parcel
import android.os.Parcelable

data class ChoiceDialogDescriptionData(
    val description: String
) : ChoiceDialogData() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(pc: Parcel, flags: Int) {
        pc.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<ChoiceDialogDescriptionData> {
        override fun createFromParcel(parcel: Parcel): ChoiceDialogDescriptionData {
            // The non-null assertion throws if the parcel holds a null string at this position.
            return ChoiceDialogDescriptionData(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChoiceDialogDescriptionData?> {
            return arrayOfNulls(size)
        }
    }
}
