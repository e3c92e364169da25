/*
 * Holds one carousel banner's icon resource, texts and click deeplink, and writes and reads them
 * through a Parcel so a banner can be put into a Bundle; the secondary constructor must read the
 * fields in exactly the order writeToParcel writes them.
 */
package drug.vokrug.uikit.banners

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class BannerCarouselItemModel (
        @DrawableRes
        val icon: Int,
        val titleText: String,
        val infoText: String,
        val btnText: String = "",
        val onClickDeeplink: String = "",
) : Parcelable {
    /**
     * The !! calls throw if a string in the parcel is null, which writeToParcel never writes,
     * since every string field is non-null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(titleText)
        parcel.writeString(infoText)
        parcel.writeString(btnText)
        parcel.writeString(onClickDeeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, as Parcelable requires; newArray returns an all-null array
     * of the requested size.
     */
    companion object CREATOR: Parcelable.Creator<BannerCarouselItemModel> {
        override fun createFromParcel(parcel: Parcel): BannerCarouselItemModel {
            return BannerCarouselItemModel(parcel)
        }

        override fun newArray(size: Int): Array<BannerCarouselItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
