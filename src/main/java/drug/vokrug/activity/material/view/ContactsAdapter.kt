/*
 * Recycler adapter for contact check items that inflates contact_analyze_result_layout for every
 * data view type. Each ContactViewHolder gets the same three callbacks, so check and tap handling
 * is supplied once by whoever creates the adapter.
 */
package drug.vokrug.activity.material.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import drug.vokrug.R
import drug.vokrug.system.contact.Contact
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import mvp.list.CheckItem

class ContactsAdapter(
    context: Context,
    private val checkAction: BiConsumer<CheckItem<Contact>, Boolean>,
    private val clickOnIcon: Consumer<CheckItem<Contact>>,
    private val clickOnText: Consumer<CheckItem<Contact>>
) : RecyclerViewAdapter<CheckItem<Contact>>(context) {

    private val inflater = LayoutInflater.from(context)

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        // With attachToRoot false, parent only supplies layout params, and the RecyclerView
        // attaches the view itself.
        val view = inflater.inflate(R.layout.contact_analyze_result_layout, parent, false)
        return ContactViewHolder(view, checkAction, clickOnIcon, clickOnText)
    }
}
