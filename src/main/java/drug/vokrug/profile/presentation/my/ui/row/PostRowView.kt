/*
 * Shows one post photo as a light-grey row holding a single centre-cropped image at a height the
 * caller chooses. initView must run before showPhoto, because showPhoto finds the image by child
 * index and casts it. The photo is loaded from the server by its id, as a big avatar-size
 * reference drawn with the original shape.
 */
package drug.vokrug.profile.presentation.my.ui.row

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PostRowView(context: Context) : RelativeLayout(context) {
    companion object{
        /**
         * The image is the first and only child that initView adds.
         */
        private const val INDEX_IMAGE = 0
    }

    fun initView(imageHeight: Int){
        setBackgroundColor(Color.LTGRAY)
        val imageView = AppCompatImageView(context).apply {
            // CENTER_CROP fills the full width and given height, cutting off whatever overflows.
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                imageHeight
            )
        }
        addView(imageView)
    }

    fun showPhoto(photo: Photo){
        (getChildAt(INDEX_IMAGE) as ImageView).showServerImage(
            ImageType.AVATAR.getBigSizeRef(photo.photoId),
            ShapeProvider.ORIGINAL
        )
    }
}
