/*
 * Shows a post event whose content is a photo, building on PostEventViewHolder. At creation it
 * inflates the photo content layout, hands the repost area and referer views to the parent's
 * fields, and installs the layout through setupContentView. On each bind it runs the parent's
 * binding, then shows the first content id as a news photo with rounded corners, and a tap opens
 * the media gallery.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import drug.vokrug.R
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.mediagallery.presentation.MediaGalleryDialog
import drug.vokrug.mediagallery.presentation.MediaProviderInfo
import drug.vokrug.objects.system.events.ContentPostEvent
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PhotoPostEventViewHolder(itemView: View, presenter: IEventViewHolderPresenter) : PostEventViewHolder(itemView, presenter) {
    /**
     * Nullable because the inflated layout may lack image_content; every use below checks for
     * null.
     */
    private val pic: ImageView?

    init {
        // Inflated without a parent, so the layout appears only where setupContentView puts it.
        val contentView = activity.layoutInflater.inflate(R.layout.view_event_post_photo, null)
        pic = contentView.findViewById(R.id.image_content)
        areaRepost = contentView.findViewById(R.id.area_repost)
        referer = contentView.findViewById(R.id.referer)
        setupContentView(contentView)
        itemView.rootView
                .setBackground(ColorDrawable(ContextCompat.getColor(itemView.context, R.color.elevation_01dp)))
    }

    override fun onBind() {
        super.onBind()
        // Null contents leave the post without a picture. Only the first id of the first group is
        // used: contents [[7, 8], [9]] shows 7.
        val contents = (event as ContentPostEvent).contents ?: return
        if (contents.isNotEmpty()) {
            val contentId = contents[0][0]
            if (pic != null) {
                // The listener is set again on every bind, so a recycled row opens the gallery for
                // its current event and contentId.
                pic.setOnClickListener {
                    MediaGalleryDialog().apply {
                        provider = MediaProviderInfo(event as ContentPostEvent, contentId)
                    }.show(activity.supportFragmentManager, "photo_gallery")
                }
            }
            pic?.showServerImage(ImageType.PHOTO_NEWS.getRef(contentId),
                    shape = ShapeProvider.ROUND_CORNERS,
                    scaleCrop = ImageScaleCrop.CROP_TOP)
        }
    }
}
