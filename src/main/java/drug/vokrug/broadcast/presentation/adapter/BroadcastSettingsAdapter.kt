/*
 * List adapter over broadcast place codes. Item diffing goes through
 * BroadcastListDiffUtilsCallback, built with the broadcast use cases. Each new row holder is
 * inflated and given the same use cases and click callbacks, binding passes the place code to it,
 * and recycling stops its live subscription.
 */
package drug.vokrug.broadcast.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.IRegionUseCases
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.R
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.user.IUserUseCases

class BroadcastSettingsAdapter(
    private val context: Context?,
    private val broadcastUseCases: IBroadcastUseCases,
    private val userUseCases: IUserUseCases,
    private val regionUseCases: IRegionUseCases,
    private val locationUseCases: ILocationUseCases,
    private val onChooseRegionClick: ((String) -> Unit)?,
    private val onRequestPermissionClick: ((String) -> Unit)?
) : ListAdapter<String, BroadcastHolder>(BroadcastListDiffUtilsCallback(broadcastUseCases)) {

    /**
     * A holder is built per created view, and it reads the user's region codes at construction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BroadcastHolder {
        return BroadcastHolder(
            LayoutInflater.from(context).inflate(R.layout.view_broadcast_setting, parent, false),
            broadcastUseCases,
            userUseCases,
            regionUseCases,
            locationUseCases,
            onChooseRegionClick,
            onRequestPermissionClick
        )
    }

    override fun onBindViewHolder(holder: BroadcastHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewRecycled(holder: BroadcastHolder) {
        super.onViewRecycled(holder)
        // This disposes the holder's broadcast flow, so a recycled view is not updated for its old
        // item after it is rebound to a new one.
        holder.onStopUsing()
    }
}
