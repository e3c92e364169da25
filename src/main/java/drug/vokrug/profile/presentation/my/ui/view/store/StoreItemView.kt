/*
 * Builds one store card in code. A rounded, elevated CardView fills the frame and holds a
 * horizontal row, which weights split between an icon on the left and a vertical stack of title
 * over subtitle. initViews must run before any setter, because every child view is created there.
 * Until then the setters' null-safe calls do nothing. The adapter calls initViews on each new
 * page, then sets the background color, texts, icon and text color.
 */
package drug.vokrug.profile.presentation.my.ui.view.store

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import drug.vokrug.profile.R

class StoreItemView(context: Context) : FrameLayout(context) {

    private var cardView: CardView? = null

    private var imageView: AppCompatImageView? = null

    private var titleTextView: AppCompatTextView? = null

    private var subtitleTextView: AppCompatTextView? = null

    /**
     * Each call adds another CardView to this frame and replaces the stored child references, so
     * it is called once per instance, right after construction.
     */
    fun initViews() {
        cardView = CardView(context)

        cardView?.cardElevation = 5f

        val radius = resources.getDimensionPixelSize(R.dimen.kd_profile_block_store_item_corner_radius).toFloat()

        cardView?.radius = radius

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        cardView?.layoutParams = params

        addView(cardView)

        val container = LinearLayout(context)

        // weightSum 2 matches the children's weights: 1.2 for the image plus 0.8 for the text,
        // which splits the row's width 60/40.
        container.weightSum = 2f

        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        cardView?.addView(container)

        initImage(container)

        initTitleAndSubtitle(container)
    }

    private fun initImage(container: LinearLayout) {
        imageView = AppCompatImageView(context)

        // CENTER_INSIDE shrinks an icon that is larger than its slot but never enlarges a smaller
        // one.
        imageView?.scaleType = ImageView.ScaleType.CENTER_INSIDE

        // A width of 0 lets the weight alone set the image's share of the row.
        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)

        params.gravity = Gravity.CENTER

        params.weight = 1.2f

        imageView?.layoutParams = params

        container.addView(imageView)
    }

    private fun initTitleAndSubtitle(container: LinearLayout) {

        val textContainer = LinearLayout(context)

        textContainer.orientation = LinearLayout.VERTICAL

        // Centers the title and subtitle pair vertically within the card's full height.
        textContainer.gravity = Gravity.CENTER_VERTICAL

        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)

        params.weight = 0.8f

        textContainer.layoutParams = params

        container.addView(textContainer)

        titleTextView = AppCompatTextView(context)

        titleTextView?.setTextColor(Color.WHITE)

        // Must stay false, because the title's height below is fixed to a single line's height.
        titleTextView?.includeFontPadding = false
        titleTextView?.gravity = Gravity.CENTER
        titleTextView?.setTypeface(null, Typeface.BOLD)
        titleTextView?.ellipsize = TextUtils.TruncateAt.END

        // The size is read in pixels and applied with COMPLEX_UNIT_PX, so it is not scaled a
        // second time. It must be set before lineHeight is read below, because the title's fixed
        // height comes from it.
        val textSize = resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_store_value_text_size).toFloat()

        titleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        // Title height equals one line of text, since font padding is disabled
        val txtViewParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, titleTextView?.lineHeight ?: textSize.toInt())

        titleTextView?.layoutParams = txtViewParams

        textContainer.addView(titleTextView)

        subtitleTextView = AppCompatTextView(context)

        subtitleTextView?.setTextColor(Color.WHITE)

        // The subtitle is kept to one line, so a long text ends in an ellipsis instead of
        // wrapping.
        subtitleTextView?.setSingleLine()

        subtitleTextView?.includeFontPadding = false
        subtitleTextView?.ellipsize = TextUtils.TruncateAt.END
        subtitleTextView?.gravity = Gravity.CENTER

        subtitleTextView?.ellipsize = TextUtils.TruncateAt.END

        subtitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.kama_design_profile_block_store_subtitle_text_size).toFloat())

        val subtitleParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        subtitleTextView?.layoutParams = subtitleParams

        textContainer.addView(subtitleTextView)
    }

    fun setIcon(icon: Int) {
        imageView?.setImageResource(icon)
    }

    fun setTitle(title: CharSequence) {
        titleTextView?.text = title
    }

    fun setSubtitle(subtitile: CharSequence) {
        subtitleTextView?.text = subtitile
    }

    /**
     * Takes a color resource id and resolves it through the context, not a packed ARGB value.
     */
    fun setItemBackgroundColor(color: Int) {
        cardView?.setCardBackgroundColor(ContextCompat.getColor(context, color))
    }

    /**
     * Unlike setItemBackgroundColor, this takes a packed color value, such as the Color.BLACK or
     * Color.WHITE the adapter passes.
     */
    fun setTextColor(color: Int) {
        subtitleTextView?.setTextColor(color)
        titleTextView?.setTextColor(color)
    }

}
