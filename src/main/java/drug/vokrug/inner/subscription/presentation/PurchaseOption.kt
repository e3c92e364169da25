/*
 * Holds one buy choice, a duration id and a coin cost, with localized texts for both and
 * Parcelable support so it can travel in a Bundle.
 */
package drug.vokrug.inner.subscription.presentation

import android.os.Parcel
import android.os.Parcelable

import drug.vokrug.L10n
import drug.vokrug.inner.subscription.domain.SubscriptionDuration

data class PurchaseOption(val duration: Long, val cost: Long) : Parcelable {

    fun getDurationText():String{
        // An id matching no SubscriptionDuration gives an empty string.
        return (SubscriptionDuration.values().firstOrNull { it.id == duration })?.defaultTextRepresentation() ?: ""
    }

    fun getCostText(): String {
        // The Long cost is narrowed to Int to choose the plural form.
        return L10n.localizePlural("billing_charged_coins", cost.toInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads in this same order, duration then cost.
        parcel.writeLong(duration)
        parcel.writeLong(cost)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseOption> {
        override fun createFromParcel(parcel: Parcel): PurchaseOption {
            return PurchaseOption(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<PurchaseOption?> {
            return arrayOfNulls(size)
        }
    }
}
