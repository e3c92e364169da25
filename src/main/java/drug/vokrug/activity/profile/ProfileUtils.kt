/*
 * Fills an avatar ImageView. A positive photo id loads the server image at big size. Zero or a
 * negative id shows a placeholder coloured from the nick. A deleted user gets the deleted avatar
 * on both paths.
 */
package drug.vokrug.activity.profile

import android.graphics.Color
import android.widget.ImageView
import drug.vokrug.R
import drug.vokrug.crash.CrashCollector
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.ColorUtils
import drug.vokrug.uikit.widget.image.showBigUserAva
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

object ProfileUtils {

    fun loadAva(photoId: Long, image: ImageView, nick: String?, isMale: Boolean, isDeleted: Boolean) {
        // For example, photoId 0 with isMale true and isDeleted false sets a background colour
        // from the nick and the male placeholder.
        if (photoId > 0) showServerAvaImage(photoId, image, nick, isDeleted) else setStub(
            nick,
            isMale,
            image,
            isDeleted
        )
    }

    @JvmStatic
    fun setStub(nick: String?, isMale: Boolean, image: ImageView, isDeleted: Boolean) {
        // A deleted user skips the colour and the placeholder and shows the deleted avatar
        // instead.
        if (isDeleted) {
            setDeletedAva(image, nick)
            return
        }
        image.setBackgroundColor(ColorUtils.getColorByNick(nick))
        val image_id = if (isMale) R.drawable.ic_empty_male else R.drawable.ic_empty_female
        try {
            image.setImageResource(image_id)
        } catch (e: OutOfMemoryError) {
            CrashCollector.logException(e)
        }
    }

    private fun setDeletedAva(image: ImageView, nick: String?) {
        // Passes 0 as the photo id and true as the flag, with an empty nick when it is null.
        image.showBigUserAva(0L, true, nick ?: "", ShapeProvider.ORIGINAL, ImageScaleCrop.CROP_TOP)
    }

    private fun showServerAvaImage(photoId: Long, image: ImageView, nick: String?, isDeleted: Boolean) {
        if (isDeleted) {
            setDeletedAva(image, nick)
            return
        }
        image.showServerImage(ImageType.AVATAR.getBigSizeRef(photoId), ShapeProvider.ORIGINAL, Color.BLACK, ImageScaleCrop.CROP_TOP)
    }
}
