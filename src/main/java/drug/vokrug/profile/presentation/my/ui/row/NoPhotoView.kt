/*
 * Builds a placeholder block for a profile with no photos. The block is full width at the given
 * pixel height, with a tinted background, an empty-avatar image centred horizontally and a prompt
 * text under it. The constructor adds no children, so initView must be called before the view
 * shows anything. Each call to initView adds another image and text.
 */
package drug.vokrug.profile.presentation.my.ui.row

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import drug.vokrug.profile.R

@SuppressLint("ViewConstructor")
class NoPhotoView(context: Context) : RelativeLayout(context) {

    companion object{
        private const val TEXT_SIZE = 15f
        private const val TEXT_MARGIN_TOP = 13
        /**
         * Fixed id that the text view uses as its BELOW anchor inside this RelativeLayout.
         */
        private const val IMAGE_VIEW_ID = 1000
    }

    fun initView(height: Int) {
        // Sets this view's own layout params, so the caller's height in pixels decides the block
        // size.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setBackgroundColor(ContextCompat.getColor(context, R.color.kama_design_profile_no_photo_bg))
        // RelativeLayout gravity centres the image and text as a group, both vertically and
        // horizontally, within that height.
        gravity = Gravity.CENTER

        val imageView = AppCompatImageView(context).apply {
            id = IMAGE_VIEW_ID
            // FIT_XY stretches the drawable to exactly the image width and height dimensions,
            // ignoring its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.ic_profile_avatar_empty)
        }

        imageView.layoutParams = LayoutParams(
            resources.getDimensionPixelOffset(R.dimen.kama_design_profile_no_photo_image_width),
            resources.getDimensionPixelOffset(R.dimen.kama_design_profile_no_photo_image_height)
        ).apply {
            addRule(CENTER_HORIZONTAL)
        }
        addView(imageView)

        val textView = AppCompatTextView(context).apply {
            text = "!Добавьте фотографию"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_no_photo_text_color))
        }
        textView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(BELOW, IMAGE_VIEW_ID)
            addRule(CENTER_HORIZONTAL)
            // The margin is in raw pixels, not dp, so the gap under the image changes with screen
            // density.
            topMargin = TEXT_MARGIN_TOP
        }
        addView(textView)
    }
}
