/*
 * Feeds Config entries into a RecyclerView list, inflating one item_config_editor row per entry
 * and binding each one through ConfigViewHolder with the current search text.
 */
package drug.vokrug.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.R
import drug.vokrug.config.Config

class ConfigAdapter(diffCallback: DiffUtil.ItemCallback<Config>) : ListAdapter<Config, ConfigViewHolder>(diffCallback) {

    /**
     * Read at every bind, so it must be set before the list is resubmitted or rebound, or rows
     * keep the old highlight.
     */
    var searchValue = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfigViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_config_editor, parent, false)
        return ConfigViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConfigViewHolder, position: Int) {
        val config = getItem(position)

        holder.bind(config, searchValue)
    }
}
