/*
 * Builds a horizontal icon-and-text button from a layout resource and reads its icon, text,
 * colours and tint from XML attributes at construction. The init block first copies each attribute
 * into integerParams (a resource id, or NOT_INITIATED when absent) and textString, recycles the
 * TypedArray, and then applies each stored id through applyIfDefined or applyIfNotDefined. The
 * text property and setIcon later reach the inflated child views by id, so inflation has to come
 * first in init.
 */
package drug.vokrug.uikit.widget.buttons

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import drug.vokrug.setVisibility
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.R
import drug.vokrug.uikit.R.styleable.HorizontalIconTextButton_backgroundColor
import drug.vokrug.uikit.R.styleable.HorizontalIconTextButton_icon
import drug.vokrug.uikit.R.styleable.HorizontalIconTextButton_iconTint
import drug.vokrug.uikit.R.styleable.HorizontalIconTextButton_strokeColor
import drug.vokrug.uikit.R.styleable.HorizontalIconTextButton_text
import drug.vokrug.uikit.R.styleable.HorizontalIconTextButton_textColor

class HorizontalIconTextButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0
): ConstraintLayout(context, attrs, defStyleAttr ?: 0) {

    /**
     * Maps each styleable index to the resource id read for it. A missing attribute, or no attrs
     * at all, leaves NOT_INITIATED, which the helpers below treat as unset.
     */
    private val integerParams = SparseIntArray()
    private var textString = ""

    /**
     * Reads and writes the inflated text view directly, so textString only holds the XML value
     * until init assigns it.
     */
    var text: String
        get() = findViewById<TextView>(R.id.text).text.toString()
        set(string) {
        findViewById<TextView>(R.id.text).setText(string)
        // Visibility follows whether the string is empty, so a button with no text attribute shows
        // only its icon.
        findViewById<TextView>(R.id.text).setVisibility(!TextUtils.isEmpty(string))
        }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.icon_text_button_view, this)
        val array: TypedArray? = attrs?.let { context.obtainStyledAttributes(it, R.styleable.HorizontalIconTextButton) }
        for (attr in listOf(HorizontalIconTextButton_icon,
                            HorizontalIconTextButton_text,
                            HorizontalIconTextButton_backgroundColor,
                            HorizontalIconTextButton_strokeColor,
                            HorizontalIconTextButton_textColor,
                            HorizontalIconTextButton_iconTint)) {
            if (attr == HorizontalIconTextButton_text) {
                // Text is kept as a string rather than as a resource id, so it never goes into
                // integerParams.
                textString = array?.getString(HorizontalIconTextButton_text) ?: ""
            } else {
                integerParams.append(attr, array?.getResourceId(attr, 0) ?: NOT_INITIATED)
            }
        }
        // Every value is copied out before recycling, so nothing below touches the array.
        array?.recycle()
        applyIfDefined(HorizontalIconTextButton_icon, integerParams) { findViewById<ImageView>(R.id.icon).setImageResource(
                it
        ) }
        // Without an icon attribute, the image view is removed from layout; setIcon makes it
        // visible again.
        applyIfNotDefined(HorizontalIconTextButton_icon, integerParams) { findViewById<ImageView>(R.id.icon).setVisibility(
                View.GONE
        ) }
        applyIfDefined(HorizontalIconTextButton_backgroundColor, integerParams) {
            // The stroke id is passed as stored, so it is NOT_INITIATED when strokeColor is
            // absent. The background is only replaced when backgroundColor is set.
            val get = integerParams[HorizontalIconTextButton_strokeColor]
            background = DrawableFactory.createButton(it, get, context)
        }
        val theme = context.theme
        applyIfDefined(HorizontalIconTextButton_textColor, integerParams) { findViewById<TextView>(R.id.text).setTextColor(
                ResourcesCompat.getColor(resources, it, theme)
        ) }
        applyIfDefined(HorizontalIconTextButton_iconTint, integerParams) { findViewById<ImageView>(R.id.icon).setColorFilter(
                ResourcesCompat.getColor(resources, it, theme)
        ) }
        // Goes through the setter so that the empty-text visibility rule also applies at
        // construction.
        text = textString
    }

    fun setIcon(res: Int) {
        findViewById<ImageView>(R.id.icon).setImageResource(res)
        // Reverses the GONE set in init when no icon attribute was given.
        findViewById<ImageView>(R.id.icon).setVisibility(View.VISIBLE)
    }
}

/** Runs [action] with the resource id stored for [key] when one was set. */
fun applyIfDefined(
    key: Int,
    params: SparseIntArray,
    action: (value: Int) -> Unit
) {
    // SparseIntArray returns 0 for a missing key, which equals NOT_INITIATED, so both unknown keys
    // and ids read as 0 skip the action.
    params[key]?.takeIf { it != NOT_INITIATED }?.let { action(it) }
}

/**
 * Matches the default passed to getResourceId, so 0 means the attribute supplied no resource.
 */
const val NOT_INITIATED = 0

/** Runs [action] when no resource id was stored for [key]. */
private fun applyIfNotDefined(
        key: Int,
        params: SparseIntArray,
        action: () -> Unit
) {
    // Also runs for keys missing from params, since their lookup yields 0 as well.
    params[key].takeIf { it == NOT_INITIATED }?.let { action() }
}
