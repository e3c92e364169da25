/*
 * Binds photoline items to round avatar views in a recycler list, and a tap on an avatar opens
 * that user's profile. The badge flag is read once from PhotolineConfig when the adapter is built,
 * and is false when no config is available.
 */
package drug.vokrug.activity.material.main.search.photoline

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import drug.vokrug.R
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.objects.system.PhotolineItem
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases

class PhotolineItemListAdapter(private val context: Context?, private val userUseCases: IUserUseCases?) :
    RecyclerViewAdapter<PhotolineItem>(context) {

    val showBadge: Boolean = PhotolineConfig.get()?.showBadge?:false

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> {
        val view = viewFactory.inflate(R.layout.list_item_photoline_item, parent, false)
        return PhotolineItemViewHolder(view)
    }

    inner class PhotolineItemViewHolder(view: View) : ViewHolder<PhotolineItem>(view) {

        override fun bind(item: PhotolineItem?) {
            val view: ImageView? = itemView.findViewById(fr.im.R.id.avatar)
            item?.let {
                val userId = it.userId
                // The avatar is drawn only when the user use cases return a shared user for this
                // id, but the click listener is set either way.
                userUseCases?.getSharedUser(userId)?.let { user ->
                    view?.showSmallUserAva(user, ShapeProvider.CIRCLE, showBadge = showBadge)
                }
                view?.setOnClickListener {
                    // The context is cast to Activity, so the adapter must be built with an
                    // activity context for a tap to open the profile.
                    context?.let { ctx -> ProfileActivity.startProfile(ctx as Activity, userId, "Photoline") }
                }
            }
        }
    }
}
