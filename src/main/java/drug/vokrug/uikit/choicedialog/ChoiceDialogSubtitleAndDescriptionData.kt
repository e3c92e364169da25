/*
 * Dialog content data holding a subtitle and a description, made Parcelable by hand through
 * writeToParcel and CREATOR.
 */
package drug.vokrug.uikit.choicedialog

import android.os.Parcel
import android.os.Parcelable

data class ChoiceDialogSubtitleAndDescriptionData(
        val subtitle: String,
        val description: String
) : ChoiceDialogData() {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subtitle)
        dest.writeString(description)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChoiceDialogSubtitleAndDescriptionData> = object :
            Parcelable.Creator<ChoiceDialogSubtitleAndDescriptionData> {
            // The strings are read back in write order. The !! makes a null string throw instead
            // of producing a null field.
            override fun createFromParcel(source: Parcel): ChoiceDialogSubtitleAndDescriptionData = ChoiceDialogSubtitleAndDescriptionData(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<ChoiceDialogSubtitleAndDescriptionData?> = arrayOfNulls(size)
        }
    }
}
