/*
 * Binds one photo line entry in a delegated recycler list: isForViewType claims only
 * PhotoLineItemViewModel items, and the bind step shows the user's avatar as a circle and makes a
 * tap report a choice of that user.
 */
package drug.vokrug.search.presentation.view.delegateadapter

import android.app.Activity
import android.widget.ImageView

import drug.vokrug.search.R
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

/**
 * With no activity a tap on the avatar does nothing.
 */
class PhotoLineItemDelegate(private val activity: Activity?) : DelegateBase<PhotoLineItemViewModel>() {
    private val layoutId = R.layout.list_photoline_item

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isForViewType(item: Any): Boolean {
        return item is PhotoLineItemViewModel
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: PhotoLineItemViewModel) {
        holder.itemView.findViewById<ImageView>(R.id.img_avatar).apply {
            showSmallUserAva(item.user, ShapeProvider.CIRCLE)
            // Each bind sets a fresh listener, so a recycled view reports the user it now shows;
            // the tap passes the activity, the user's id and the PhotoLine label to chooseItem.
            setOnClickListener {
                activity?.let { item.chooseItem.invoke(it, item.user.userId, "PhotoLine") }
            }
        }
    }
}
