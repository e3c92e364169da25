/*
 * Binds a UserProfileViewModel straight into the inflated user profile layout without a dedicated
 * holder class. Each bind finds the avatar image and three text views by id, loads the middle-size
 * avatar for the item's photo id, and sets a click on the avatar that opens the profile through
 * the item. It then fills the texts. The activity comes in through the constructor and is used
 * only for that click.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.UserProfileViewModel
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class UserProfileDelegate(private val activity: Activity) : DelegateBase<UserProfileViewModel>() {

    override fun getLayoutId() = R.layout.view_user_profile

    override fun isForViewType(item: Any) = item is UserProfileViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: UserProfileViewModel) {
        val itemView = holder.itemView
        val (width, height) = ImageType.AVATAR.getMiddleSizeRef(item.photoId)
        val image = itemView.findViewById<ImageView>(R.id.image_user)
        val baseText = itemView.findViewById<TextView>(R.id.text_base)
        val additionalText = itemView.findViewById<TextView>(R.id.text_additional)
        val notificationText = itemView.findViewById<TextView>(R.id.text_notification)
        val photoRef = ImageType.AVATAR.getMiddleSizeRef(item.photoId)
        image.showServerImage(photoRef, ShapeProvider.ORIGINAL, R.color.black_dilute0)
        // The lambda captures this item, so a recycled row opens the profile of whichever item was
        // bound last.
        image.setOnClickListener { item.chooseProfile(activity, item.userId, "Profile") }
        baseText.text = item.baseText
        // Visibility is set in both branches because a recycled view may still show an earlier
        // item's state; for example, an empty additional text bound after a non-empty one hides
        // the view instead of leaving the old text.
        if (item.additionalText.isNotEmpty()) {
            additionalText.visibility = View.VISIBLE
            additionalText.text = item.additionalText
        } else {
            additionalText.visibility = View.GONE
        }
        if (item.notificationText.isNotEmpty()) {
            notificationText.visibility = View.VISIBLE
            notificationText.text = item.notificationText
        } else {
            notificationText.visibility = View.GONE
        }
    }
}
