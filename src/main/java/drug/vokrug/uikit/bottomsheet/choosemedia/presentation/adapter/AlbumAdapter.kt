/*
 * Turns a list of Album values into RecyclerView rows, inflating view_gallery_album for each row
 * and passing the tap callback to every AlbumHolder it makes.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.Album
import drug.vokrug.uikit.recycler.ViewHolder

class AlbumAdapter(
		private val onItemTap: ((id: Int, name: String) -> Unit)?
) : ListAdapter<Album, ViewHolder<Album>>(object: DiffUtil.ItemCallback<Album>() {
	/**
	 * Rows are matched by album name alone, so two albums with the same name count as one row for
	 * diffing.
	 */
	override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean = oldItem.name == newItem.name

	/**
	 * Contents always compare equal, so DiffUtil never rebinds a row it matched by name.
	 */
	override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean = true
}) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Album> {
		return AlbumHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_gallery_album, parent, false), onItemTap)
	}

	override fun onBindViewHolder(holder: ViewHolder<Album>, position: Int) {
		holder.bind(getItem(position))
	}

	// Clears the holder's pending thumbnail loads before the row is reused for another album.
	override fun onViewRecycled(holder: ViewHolder<Album>) {
		holder.onStopUsing()
	}
}
