/*
 * Recycler adapter that shows a list of SearchUsersItemViewState rows and passes a tapped row's
 * Field to the callback given at construction. The owner replaces the whole list through
 * setupAdapter. Each row binds its icon, title and title colour, then shows either an
 * add-parameter mark or a reply label depending on the item type.
 */
package drug.vokrug.search.presentation.searchusersparams

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.account.domain.Field
import drug.vokrug.search.databinding.ViewHolderSearchUsersParamsBinding
import drug.vokrug.setVisibility

class SearchUsersParamsAdapter(
    private val onClick: (Field) -> Unit
) : RecyclerView.Adapter<SearchUsersParamsAdapter.SearchUsersParamsViewHolder>() {

    private var items: List<SearchUsersItemViewState> = listOf()
    /**
     * Holds the binding of the most recently created row; it is set to null when the adapter is
     * detached from its RecyclerView.
     */
    private var binding: ViewHolderSearchUsersParamsBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchUsersParamsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderSearchUsersParamsBinding.inflate(layoutInflater, parent, false)
        this.binding = binding
        return SearchUsersParamsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchUsersParamsViewHolder, position: Int) {
        holder.onBind(items[position])
        // The listener reads items[position] when the tap happens, so it reports the field at that
        // index in the list current at that moment.
        holder.itemView.setOnClickListener { onClick.invoke(items[position].field) }
    }

    override fun getItemCount() = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        binding = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun setupAdapter(items: List<SearchUsersItemViewState>) {
        this.items = items
        // The whole list is redrawn rather than diffed, so every visible row is rebound and gets a
        // fresh click listener.
        notifyDataSetChanged()
    }

    inner class SearchUsersParamsViewHolder(private val binding: ViewHolderSearchUsersParamsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder when it is created, because the reply label does not depend on
            // the bound item.
            binding.reply.text = L10n.localize("action_reply")
        }

        fun onBind(data: SearchUsersItemViewState) {
            binding.icon.setImageResource(data.iconRes)
            binding.title.text = data.title
            binding.title.setTextColor(itemView.rootView.context.resources.getColor(data.titleColor))
            // A PARAM row shows only the add mark and a QUESTION row shows only the reply label;
            // any other type shows neither.
            binding.addParam.setVisibility(data.type == SearchUsersItemViewState.Type.PARAM)
            binding.reply.setVisibility(data.type == SearchUsersItemViewState.Type.QUESTION)
        }
    }
}
