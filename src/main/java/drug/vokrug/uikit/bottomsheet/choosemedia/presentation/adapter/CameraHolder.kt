/*
 * Row that stands for the camera: tapping anywhere on it calls the callback, and bind does
 * nothing.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter

import android.view.View
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.recycler.ViewHolder

class CameraHolder(
		view: View,
		private val onItemTap: (() -> Unit)?
) : ViewHolder<MediaListItem>(view) {
	init {
		itemView.setOnClickListener {
			onItemTap?.invoke()
		}
	}

	override fun bind(item: MediaListItem?) {

	}
}
