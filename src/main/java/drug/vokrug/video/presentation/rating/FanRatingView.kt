/*
 * A ConstraintLayout that inflates a fan entry (avatar, stroke ring, medal, two decor images,
 * empty placeholder) and decorates it by rating place. The constructor reads place, stroke width
 * and size style from XML attributes, resizes the children for SMALL or BIG, and then calls
 * setPlace so the first decoration matches the attributes. Callers can later call setPlace or
 * disableDecor; both change the same child views. The style read at construction also decides
 * whether the undecorated case enlarges the avatar. avatarImage gives callers the avatar view so
 * they can load a picture into it.
 */
package drug.vokrug.video.presentation.rating

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import drug.vokrug.px
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R

class FanRatingView : ConstraintLayout {

    /**
     * Stays 0 when the view is built from code with no attributes, and setPlace(0) then shows the
     * empty placeholder. When attributes exist but omit place, the value is -1, which takes the
     * undecorated branch of setPlace.
     */
    private var place = 0
    /**
     * This is the dimension read from attributes, and it is handed to getBackground as the ring
     * width for places 1 to 3.
     */
    private var avatarStrokeWidth = 0f
    private var style = FanViewStyle.NORMAL
    @ColorInt
    private var strokeColor = Color.WHITE

    /**
     * The other constructors delegate here with 0, and a null defStyleAttr also becomes 0. The
     * inflate call attaches the layout's views to this view, so the findViewById calls below can
     * find the children.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int?) : super(context, attrs, defStyleAttr ?: 0) {
        LayoutInflater.from(context).inflate(R.layout.fan_item_view_layout, this)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.FanRatingView)
            place = array.getInteger(R.styleable.FanRatingView_place, -1)
            avatarStrokeWidth = array.getDimension(R.styleable.FanRatingView_strokeWidth, 0f)
            strokeColor = array.getColor(R.styleable.FanRatingView_strokeColor, Color.WHITE)
            style = array.getInteger(R.styleable.FanRatingView_styleFanView, 0).toFanViewStyle()
            // Recycling releases the TypedArray, so it must happen only after every attribute has
            // been read.
            array.recycle()
        }

        // NORMAL keeps the sizes from the layout file. SMALL and BIG overwrite the width and
        // height of each child with a constant from the companion passed through context.px.
        when (style) {
            FanViewStyle.SMALL -> {
                var params = findViewById<ImageView>(R.id.avatar).layoutParams
                params.height = context.px(SMALL_AVATAR_SIZE)
                params.width = context.px(SMALL_AVATAR_SIZE)

                params = findViewById<ImageView>(R.id.avatar_stroke).layoutParams
                params.height = context.px(SMALL_AVATAR_BORDER_SIZE)
                params.width = context.px(SMALL_AVATAR_BORDER_SIZE)

                params = findViewById<View>(R.id.medal).layoutParams
                params.height = context.px(SMALL_MEDAL_SIZE)
                params.width = context.px(SMALL_MEDAL_SIZE)

                params = findViewById<View>(R.id.medal_start_decor).layoutParams
                params.height = context.px(SMALL_DECOR_SIZE)
                params.width = context.px(SMALL_DECOR_SIZE)
                (params as LayoutParams).topMargin = context.px(SMALL_DECOR_TOP_MARGIN)

                params = findViewById<View>(R.id.medal_end_decor).layoutParams
                params.height = context.px(SMALL_DECOR_SIZE)
                params.width = context.px(SMALL_DECOR_SIZE)
                (params as LayoutParams).topMargin = context.px(SMALL_DECOR_TOP_MARGIN)

                // The placeholder spacer is dropped in both resized styles; NORMAL leaves it as
                // inflated.
                findViewById<View>(R.id.dummy_view).visibility = View.GONE
            }
            FanViewStyle.BIG -> {
                var params = findViewById<ImageView>(R.id.avatar).layoutParams
                params.height = context.px(BIG_AVATAR_SIZE)
                params.width = context.px(BIG_AVATAR_SIZE)

                params = findViewById<ImageView>(R.id.avatar_stroke).layoutParams
                params.height = context.px(BIG_AVATAR_BORDER_SIZE)
                params.width = context.px(BIG_AVATAR_BORDER_SIZE)

                params = findViewById<View>(R.id.medal).layoutParams
                params.height = context.px(BIG_MEDAL_SIZE)
                params.width = context.px(BIG_MEDAL_SIZE)
                (params as LayoutParams).topMargin = context.px(BIG_MEDAL_TOP_MARGIN)

                params = findViewById<View>(R.id.medal_start_decor).layoutParams
                params.height = context.px(BIG_DECOR_HEIGHT)
                params.width = context.px(BIG_DECOR_WIDTH)
                (params as LayoutParams).topMargin = context.px(BIG_DECOR_TOP_MARGIN)

                params = findViewById<View>(R.id.medal_end_decor).layoutParams
                params.height = context.px(BIG_DECOR_HEIGHT)
                params.width = context.px(BIG_DECOR_WIDTH)
                (params as LayoutParams).topMargin = context.px(BIG_DECOR_TOP_MARGIN)

                findViewById<View>(R.id.dummy_view).visibility = View.GONE
            }
            else -> {}
        }
        // This runs after the resizing, so the undecorated SMALL case can overwrite the avatar
        // size. For example, attrs with no place give -1, and the 44 set above becomes 48.
        setPlace(place)
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val avatarImage: ImageView
        get() = findViewById(R.id.avatar)

    /**
     * Places 1, 2 and 3 choose the gold, silver and bronze medal, the decor images and the ring
     * colour. 0 only makes the empty placeholder visible. Cases 1 to 3 leave the placeholder's
     * visibility as it was. Any other value clears all the decoration.
     */
    fun setPlace(place: Int) {
        when (place) {
            0 -> findViewById<View>(R.id.empty_fan).visibility = View.VISIBLE
            1 -> {
                findViewById<AppCompatImageView>(R.id.medal).setImageResource(R.drawable.ic_gold_medal)
                findViewById<ImageView>(R.id.medal_start_decor).setImageResource(R.drawable.ic_gold_left_decor)
                findViewById<ImageView>(R.id.medal_end_decor).setImageResource(R.drawable.ic_gold_left_decor)
                findViewById<View>(R.id.avatar_stroke).background = getBackground(avatarStrokeWidth, R.color.dgvg_main_orange)
            }
            2 -> {
                findViewById<AppCompatImageView>(R.id.medal).setImageResource(R.drawable.ic_silver_medal)
                findViewById<ImageView>(R.id.medal_start_decor).setImageResource(R.drawable.ic_silver_left_decor)
                findViewById<ImageView>(R.id.medal_end_decor).setImageResource(R.drawable.ic_silver_left_decor)
                findViewById<View>(R.id.avatar_stroke).background = getBackground(avatarStrokeWidth, R.color.accent_silver)
            }
            3 -> {
                findViewById<AppCompatImageView>(R.id.medal).setImageResource(R.drawable.ic_bronze_medal)
                findViewById<ImageView>(R.id.medal_start_decor).setImageResource(R.drawable.ic_bronze_left_decor)
                findViewById<ImageView>(R.id.medal_end_decor).setImageResource(R.drawable.ic_bronze_left_decor)
                findViewById<View>(R.id.avatar_stroke).background = getBackground(avatarStrokeWidth, R.color.accent_bronze)
            }
            else -> {
                findViewById<AppCompatImageView>(R.id.medal).setImageDrawable(null)
                findViewById<ImageView>(R.id.medal_start_decor).setImageDrawable(null)
                findViewById<ImageView>(R.id.medal_end_decor).setImageDrawable(null)
                findViewById<View>(R.id.avatar_stroke).background = null
                findViewById<View>(R.id.empty_fan).visibility = View.GONE
                // Once the ring is removed, a SMALL avatar grows from 44 to the 48 ring size and
                // fills the space the ring used. NORMAL and BIG keep their size.
                when (style) {
                    FanViewStyle.SMALL -> {
                        findViewById<ImageView>(R.id.avatar).layoutParams.height = context.px(SMALL_AVATAR_BORDER_SIZE)
                        findViewById<ImageView>(R.id.avatar).layoutParams.width = context.px(SMALL_AVATAR_BORDER_SIZE)
                    }
                    FanViewStyle.NORMAL -> {
                    }
                    FanViewStyle.BIG -> {
                    }
                }
            }
        }
    }

    /**
     * Clears the decoration the same way as the default branch of setPlace, whatever place was
     * shown before.
     */
    fun disableDecor() {
        findViewById<AppCompatImageView>(R.id.medal).setImageDrawable(null)
        findViewById<ImageView>(R.id.medal_start_decor).setImageDrawable(null)
        findViewById<ImageView>(R.id.medal_end_decor).setImageDrawable(null)
        findViewById<View>(R.id.avatar_stroke).background = null
        findViewById<View>(R.id.empty_fan).visibility = View.GONE
        if (style == FanViewStyle.SMALL) {
            findViewById<ImageView>(R.id.avatar).layoutParams.height = context.px(SMALL_AVATAR_BORDER_SIZE)
            findViewById<ImageView>(R.id.avatar).layoutParams.width = context.px(SMALL_AVATAR_BORDER_SIZE)
        }
    }

    /**
     * Maps the styleFanView attribute integer to a style by its type. An unmatched value, such as
     * 7, falls back to NORMAL.
     */
    private fun Int.toFanViewStyle(): FanViewStyle {
        return FanViewStyle.values().firstOrNull { it.type == this } ?: FanViewStyle.NORMAL
    }

    @Suppress("SameParameterValue")
    private fun getBackground(avatarStrokeWidth: Float, @ColorRes strokeColorResId: Int): Drawable {
        // In the layout editor preview, the ring is drawn as a plain colour fill instead of the
        // ShapeDrawable. At runtime it is a circle with a transparent fill whose stroke, of the
        // given width, draws the coloured ring.
        return if (isInEditMode) {
            ColorDrawable(ContextCompat.getColor(context, strokeColorResId))
        } else {
            ShapeDrawable(ShapeProvider.CIRCLE,
                    ContextCompat.getColor(context, R.color.transparent),
                    avatarStrokeWidth,
                    ContextCompat.getColor(context, strokeColorResId))
        }
    }

    /**
     * The type values must match the integers used for the styleFanView XML attribute, because
     * toFanViewStyle matches on them.
     */
    private enum class FanViewStyle(val type: Int) {
        NORMAL(0),
        SMALL(1),
        BIG(2)
    }

    /**
     * Each border size exceeds its avatar size so the ring shows around the avatar. BIG uses 80
     * against 74, leaving 3 per side, and SMALL uses 48 against 44, leaving 2 per side.
     */
    companion object {
        private const val BIG_AVATAR_SIZE = 74
        private const val BIG_AVATAR_BORDER_SIZE = 80
        private const val BIG_MEDAL_SIZE = 18
        private const val BIG_MEDAL_TOP_MARGIN = 24
        private const val BIG_DECOR_HEIGHT = 40
        private const val BIG_DECOR_WIDTH = 44
        private const val BIG_DECOR_TOP_MARGIN = 5

        private const val SMALL_AVATAR_BORDER_SIZE = 48
        private const val SMALL_AVATAR_SIZE = 44
        private const val SMALL_MEDAL_SIZE = 10
        private const val SMALL_DECOR_SIZE = 24
        private const val SMALL_DECOR_TOP_MARGIN = 3
    }
}
