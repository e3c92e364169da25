/*
 * Describes one experiment screen: a layout key, actions keyed by strings that the fragment parses
 * as view ids, statistics attribute names and values, and targeting strings. It is Parcelable so
 * it can travel in a fragment's arguments Bundle. writeToParcel and CREATOR.createFromParcel must
 * keep exactly the same field order: layout, action count, key/action pairs, then the eight
 * remaining strings.
 */
package drug.vokrug.experiments

import android.os.Parcel
import android.os.Parcelable

data class Experiment(
    val layout: String,
    val actions: Map<String, Action>,
    val statName: String,
    val statExpAttr: String,
    val statExpValue: String,
    val statActionAttr: String,
    val statShownActionValue: String,
    val region: String,
    val sinceApi: String,
    val userGroup: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(layout)
        // The count is written before the pairs so the reader knows how many key/action pairs to
        // read back.
        dest.writeInt(actions.size)
        for (entry in actions) {
            dest.writeString(entry.key)
            dest.writeParcelable(entry.value, flags)
        }
        dest.writeString(statName)
        dest.writeString(statExpAttr)
        dest.writeString(statExpValue)
        dest.writeString(statActionAttr)
        dest.writeString(statShownActionValue)
        dest.writeString(region)
        dest.writeString(sinceApi)
        dest.writeString(userGroup)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Experiment> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Experiment {
                // !! throws NullPointerException if a null string was written; only the action
                // keys are read without it.
                val layout = source.readString()!!
                val actionsSize = source.readInt()
                // entries are stored as read, without null checks
                val actions = LinkedHashMap<String?, Action?>(actionsSize)
                for (i in 0 until actionsSize) {
                    val key = source.readString()
                    // Uses this class's loader so the concrete Action class can be found while
                    // unparcelling.
                    val parcelable = source.readParcelable<Action>(Experiment::class.java.classLoader)
                    actions[key] = parcelable
                }
                val statName = source.readString()!!
                val statExpAttr = source.readString()!!
                val statExpValue = source.readString()!!
                val statActionAttr = source.readString()!!
                val statShownActionValue = source.readString()!!
                val region = source.readString()!!
                val sinceApi = source.readString()!!
                val userGroup = source.readString()!!
                // The unchecked cast only relabels the map and does no runtime check; the
                // LinkedHashMap keeps the entries in their written order.
                return Experiment(
                    layout, actions as Map<String, Action>, statName, statExpAttr, statExpValue,
                    statActionAttr, statShownActionValue, region, sinceApi, userGroup
                )
            }

            override fun newArray(size: Int): Array<Experiment?> = arrayOfNulls(size)
        }
    }
}
