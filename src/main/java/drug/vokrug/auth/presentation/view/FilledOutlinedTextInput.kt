/*
 * A TextInputLayout whose own box is made transparent and strokeless, so the attached EditText's
 * drawable background acts as the visible box. Three drawable ids (default, focused, error) come
 * from XML attributes, or from the built-in drawables. Whenever the error text, the layout's focus
 * or the EditText's focus changes, updateEditTextBackground picks one of the three and sets it on
 * the EditText.
 */
package drug.vokrug.auth.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

import drug.vokrug.R

class FilledOutlinedTextInput : TextInputLayout {

    /**
     * These three ids hold the built-in drawables until initAttrs replaces them with values from
     * the XML attributes.
     */
    private var editTextBackgroundIdDefault = DEF_BACKGROUND_ID
    private var editTextBackgroundIdFocused = DEF_BACKGROUND_ID_FOCUSED
    private var editTextBackgroundIdError = DEF_BACKGROUND_ID_ERROR
    private var errorPadding = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    /**
     * A null defStyleAttr falls back to textInputStyle, the same default style attribute the
     * two-argument constructor leaves to the superclass.
     */
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int?
    ) : super(context, attrs, defStyleAttr ?: styleAttrDefault) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // With no attributes, as in the one-argument constructor, the early return also skips the
        // transparent box and zero stroke settings below.
        if (attrs == null) return
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FilledOutlinedTextInput, 0, 0
        )
        with(styledAttributes) {
            editTextBackgroundIdDefault = getResourceId(
                R.styleable.FilledOutlinedTextInput_dgvg_inputtextlayout_background_default, DEF_BACKGROUND_ID
            )
            editTextBackgroundIdError = getResourceId(
                R.styleable.FilledOutlinedTextInput_dgvg_inputtextlayout_background_error, DEF_BACKGROUND_ID_ERROR
            )
            editTextBackgroundIdFocused = getResourceId(
                R.styleable.FilledOutlinedTextInput_dgvg_inputtextlayout_background_focused, DEF_BACKGROUND_ID_FOCUSED
            )
            setBoxBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            setBoxStrokeWidth(0)
            setBoxStrokeWidthFocused(0)
            // Assigning error goes through the overridden setError. During construction the
            // EditText is usually not attached yet, so the background is set later in addView.
            error = getString(R.styleable.FilledOutlinedTextInput_dgvg_inputtextlayout_set_error)
            errorPadding = getDimension(R.styleable.FilledOutlinedTextInput_dgvg_inputtextlayout_error_padding, 0f).toInt()
            // The TypedArray must be recycled once read, and nothing may read from it after this.
            recycle()
        }
    }

    override fun setError(errorText: CharSequence?) {
        super.setError(errorText)
        updateEditTextBackground()

        // A null or empty message turns the error area off; any other text turns it on.
        isErrorEnabled = errorText.isNullOrEmpty().not()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        updateEditTextBackground()
    }

    private fun updateEditTextBackground() {
        // Focus wins over error. For example, a focused field showing an error gets the focused
        // drawable, and it switches to the error drawable once focus leaves.
        val id = when {
            editText?.isFocused == true -> editTextBackgroundIdFocused
            error.isNullOrEmpty() -> editTextBackgroundIdDefault
            else -> editTextBackgroundIdError
        }
        // If the drawable can't be loaded, the EditText keeps its current background.
        ContextCompat.getDrawable(context, id)?.let {
            editText?.background = it
        }
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        (child as? EditText)?.let {
            updateEditTextBackground()
            // This replaces any OnFocusChangeListener already set on the EditText. The layout's
            // onFocusChanged does not see the EditText's own focus changes, so this listener is
            // what refreshes the background for them.
            it.setOnFocusChangeListener { _, _ -> updateEditTextBackground() }
            it.drawableState
        }
    }

    companion object {
        /**
         * These defaults apply to any attribute the XML leaves out.
         */
        private val DEF_BACKGROUND_ID = R.drawable.dgvg_inputtextlayout_edittext_default
        private val DEF_BACKGROUND_ID_ERROR = R.drawable.dgvg_inputtextlayout_edittext_error
        private val DEF_BACKGROUND_ID_FOCUSED = R.drawable.dgvg_inputtextlayout_edittext_focused
        private val styleAttrDefault = R.attr.textInputStyle
    }
}
