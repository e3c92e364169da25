/*
 * Compound chip widget that inflates view_chip into itself and sets it up from XML attributes. The
 * attributes cover optional left and right icons, a background, the text and its color, and a
 * start margin for the text. An icon without a resource id is hidden, and the text falls back to
 * "Empty". After construction, the public setters change the text, letter spacing, text start
 * margin and left icon.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import drug.vokrug.px
import drug.vokrug.uikit.R

class ChipView : ConstraintLayout {

    private val root: View
    private val leftIcon: ImageView
    private val rightIcon: ImageView
    private val textView: TextView
    private val viewGroup: ConstraintLayout
    private var text: String
    private var rightIconDrawable = 0
    private var leftIconDrawable = 0
    private var background = 0
    private var bgIfSelected = 0
    private var textColor = 0
    private var textAppearance = 0
    private var textViewMarginStart = 0

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // With attachToRoot set to true, inflate returns the parent passed in, so root is this
        // ChipView and the background below is set on the chip itself.
        root = LayoutInflater.from(context).inflate(R.layout.view_chip, this, true)
        leftIcon = root.findViewById(R.id.left_icon)
        rightIcon = root.findViewById(R.id.right_icon)
        textView = root.findViewById(R.id.text)
        viewGroup = root.findViewById(R.id.view_group)
        text = "Empty"

        // Without attrs, every resource id stays 0, so both icons are hidden and the text stays
        // "Empty".
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ChipView)
            rightIconDrawable = a.getResourceId(R.styleable.ChipView_right_icon, 0)
            leftIconDrawable = a.getResourceId(R.styleable.ChipView_left_icon, 0)
            background = a.getResourceId(R.styleable.ChipView_android_background, 0)
            bgIfSelected = a.getResourceId(R.styleable.ChipView_background_if_selected, 0)
            // getString returns null when the attribute is absent, and in that case the default
            // text is kept.
            text = a.getString(R.styleable.ChipView_android_text) ?: "Empty"
            textColor = a.getResourceId(R.styleable.ChipView_android_textColor, 0)
            textAppearance = a.getResourceId(R.styleable.ChipView_android_textAppearance, 0)
            textViewMarginStart = a.getDimensionPixelSize(R.styleable.ChipView_text_margin_start, 0)
            a.recycle()
        }

        // A resource id of 0 means no icon was given, so the view is hidden with GONE and takes no
        // space in the constraints.
        if (rightIconDrawable != 0) {
            rightIcon.setImageResource(rightIconDrawable)
        } else {
            rightIcon.visibility = View.GONE
        }

        if (leftIconDrawable != 0) {
            leftIcon.setImageResource(leftIconDrawable)
        } else {
            leftIcon.visibility = View.GONE
        }

        if (background != 0) {
            root.setBackgroundResource(background)
        }

        // textColor holds a color resource id, not a color value, so it is resolved here without a
        // theme.
        if (textColor != 0) {
            textView.setTextColor(ResourcesCompat.getColor(context.resources, textColor, null))
        }

        // The attribute is already in pixels from getDimensionPixelSize, so it is applied as is.
        // The margin is changed by cloning the constraints of viewGroup, editing them and applying
        // them back.
        if (textViewMarginStart != 0) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(viewGroup)
            constraintSet.setMargin(textView.id, ConstraintSet.START, textViewMarginStart)
            constraintSet.applyTo(viewGroup)
        }

        setText(text)

    }

    fun setText(text: String) {
        this.textView.text = text
    }

    fun setLetterSpacing(value: Float) {
        // letterSpacing exists only from Lollipop on, so on older versions the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.textView.letterSpacing = value
        }
    }

    fun setMarginStartTextView(value: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(viewGroup)
        // Unlike the XML path, the value here is passed through px(context, value) before it is
        // used as the margin.
        constraintSet.setMargin(textView.id, ConstraintSet.START, px(context, value))
        constraintSet.applyTo(viewGroup)
    }

    fun setLeftIcon(icon: Int) {
        // The icon is shown even if the constructor hid it because no resource was given.
        this.leftIcon.setImageResource(icon)
        this.leftIcon.visibility = View.VISIBLE
    }

}
