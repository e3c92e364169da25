/*
 * Holds a parcelable confirm-dialog description made of a caption, text and an ordered button
 * list. writeToParcel and CREATOR must stay in lockstep: caption, then text, then the button
 * count, then each button in order.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class Dialog(
        val caption: String,
        val text: String,
        val buttons: List<DialogButton>
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Dialog> = object : Parcelable.Creator<Dialog> {
            override fun createFromParcel(source: Parcel): Dialog {
                val caption = source.readString()!!
                val text = source.readString()!!
                // The count written first tells how many button records follow; for example, 2
                // means exactly two DialogButton records are read next, in order.
                val dialogButtonsSize:Int= source.readInt()
                val dialogButtons = ArrayList<DialogButton>(dialogButtonsSize)
                (0..dialogButtonsSize-1).forEach {
                    dialogButtons.add(DialogButton.CREATOR.createFromParcel(source))
                }

                return Dialog(caption,text, dialogButtons)
            }
            override fun newArray(size: Int): Array<Dialog?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(caption)
        out.writeString(text)

        val dialogButtonsSize:Int = buttons.size
        out.writeInt(dialogButtonsSize)
        for (i in 0..dialogButtonsSize-1) {
            val dialogButton: DialogButton = buttons[i]
            dialogButton.writeToParcel(out, flags)
        }
    }

}
