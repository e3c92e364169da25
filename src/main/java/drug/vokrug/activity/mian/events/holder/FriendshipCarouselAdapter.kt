/*
 * Feeds a RecyclerView with friendship events, inflating either a card layout or a list-item
 * layout depending on the flag given at construction, and hands each holder the shared presenter.
 * Binding passes the event at the bound position to the holder's bind method.
 */
package drug.vokrug.activity.mian.events.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.objects.system.events.FriendshipEvent

class FriendshipCarouselAdapter(private val presenter: IEventViewHolderPresenter, private val isCard: Boolean) : RecyclerView.Adapter<FriendshipEventViewHolder>() {

    /**
     * Must be assigned before the RecyclerView first asks for the item count, or the lateinit
     * access throws.
     */
    lateinit var data: List<FriendshipEvent>


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendshipEventViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val holder: FriendshipEventViewHolder
        // viewType is ignored because the layout depends only on isCard, so one adapter never
        // mixes card and list holders.
        if (isCard) {
            val view = layoutInflater.inflate(R.layout.view_event_friendship_card_list_item, parent, false)
            holder = FriendshipCardItemEventViewHolder(view, presenter)
        } else {
            val view = layoutInflater.inflate(R.layout.view_event_friendship_list_item, parent, false)
            holder = FriendshipListItemEventViewHolder(view, presenter)
        }
        return holder

    }

    override fun onBindViewHolder(holder: FriendshipEventViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
