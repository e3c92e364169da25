/*
 * Builds a light-gray row holding one center-cropped image view that spans the full width at a
 * height the caller passes to initView.
 */
package dgvg.profiletest.ui.row

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

@SuppressLint("ViewConstructor")
class AvatarsRowView(context: Context) : RelativeLayout(context) {
    fun initView(imageHeight: Int) {
        setBackgroundColor(Color.LTGRAY)

        addView(AppCompatImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                imageHeight
            )
        })

    }

    /**
     * Index 0 because initView adds the image view as the row's first and only child.
     */
    private val INDEX_IMAGE = 0

    fun showImage(image: String) {
        val imageView = this.getChildAt(INDEX_IMAGE) as ImageView
    }
}
