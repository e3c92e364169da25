/*
 * Builds a vertical block of an icon, an info text and an optional button from a layout resource,
 * and sizes and styles the text from XML attributes or fixed defaults. After construction, callers
 * set the bitmap, both texts and the tap action through the setters, which write straight into the
 * inflated views.
 */
package drug.vokrug.uikit.widget.buttons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.R

class VerticalIconTextButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    companion object {
        /**
         * In scaled pixels; init converts it to pixels by truncating scaledDensity to an integer.
         */
        private const val PARAMS_DEFAULT_TEXT_SIZE = 18
        private const val PARAMS_DEFAULT_TEXT_BOLD = false
        private const val PARAMS_DEFAULT_SHOW_BUTTON = true
    }

    /**
     * Starts as a no-op, so a tap before setActionOnButtonTap does nothing.
     */
    private var action: () -> Unit = {}

    val imageView: ImageView
    val textView: TextView
    val button: Button

    init {
        var textSize: Float
        var textIsBold: Boolean
        var showButton: Boolean
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.VerticalIconTextButton)
            showButton = a.getBoolean(R.styleable.VerticalIconTextButton_show_button,
                                      PARAMS_DEFAULT_SHOW_BUTTON)
            textIsBold = a.getBoolean(R.styleable.VerticalIconTextButton_text_bold,
                                      PARAMS_DEFAULT_TEXT_BOLD)
            // The fallback truncates scaledDensity before multiplying: at 2.75 it becomes 2 × 18 =
            // 36 px, not 49.5 px.
            textSize = a.getDimensionPixelSize(R.styleable.VerticalIconTextButton_text_size,
                                               context.resources.displayMetrics.scaledDensity.toInt()
                                                       * PARAMS_DEFAULT_TEXT_SIZE).toFloat()
            a.recycle()
        } else {
            // Same default as the attribute fallback, used when the view is created from code
            // without attrs.
            textSize = (context.resources.displayMetrics.scaledDensity.toInt()
                    * PARAMS_DEFAULT_TEXT_SIZE).toFloat()
            textIsBold = PARAMS_DEFAULT_TEXT_BOLD
            showButton = PARAMS_DEFAULT_SHOW_BUTTON
        }

        val root = LayoutInflater.from(context).inflate(R.layout.view_icon_text_button_view_layout,
                                                        this, true)
        imageView = root.findViewById(R.id.icon)
        textView = root.findViewById(R.id.text)
        // The size is already in pixels, so PX units stop the text view from scaling it a second
        // time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        if (textIsBold) {
            textView.setTypeface(null, Typeface.BOLD)
        }
        button = root.findViewById(R.id.button)
        // The button background always uses R.color.dgvg_main; no attribute changes it.
        button.background = DrawableFactory.createButton(R.color.dgvg_main, context)
        button.visibility = if (showButton) VISIBLE else GONE
        // The listener reads the action field on every tap, so later calls to setActionOnButtonTap
        // take effect without registering a new listener.
        button.setOnClickListener { action.invoke() }
    }

    fun setIcon(source: Bitmap) {
        imageView.setImageBitmap(source)
    }

    fun setActionOnButtonTap(action: () -> Unit) {
        this.action = action
    }

    fun setTextInfo(text: String) {
        textView.text = text
    }

    fun setTextButton(text: String) {
        button.text = text
    }
}
