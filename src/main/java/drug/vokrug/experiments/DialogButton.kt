/*
 * Pairs a button title with its Action and parcels them as the title string followed by the action
 * parcelable.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class DialogButton(
        val title: String,
        val action: Action
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DialogButton> = object : Parcelable.Creator<DialogButton> {
            override fun createFromParcel(source: Parcel): DialogButton {
                // Reads in write order. The class loader lets the concrete Action subclass be
                // found, and a null title or action throws.
                return DialogButton(source.readString()!!, source.readParcelable<Action>(DialogButton::class.java.classLoader)!!)
            }
            override fun newArray(size: Int): Array<DialogButton?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeParcelable(action, flags)
    }
}
