/*
 * A ConstraintLayout inflates a layout holding an EditText and a separate TextView. It sets the
 * EditText's length limit and its text and hint colors from XML attributes, or from defaults when
 * none are given. Callers reach both inner views through accessors, and watchers and hints are
 * forwarded to the input. A back key release is caught before the IME sees it and routed to a
 * replaceable action.
 */
package drug.vokrug.uikit.widget.edittext

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import drug.vokrug.uikit.R

class EditTextWithHintRight : ConstraintLayout {

    companion object {
        /**
         * Used when the layout gives no android:maxLength, or when the view is built in code
         * without attributes.
         */
        private const val PARAMS_DEFAULT_MAX_LENGTH = 100
        private val PARAMS_DEFAULT_TEXT_COLOR = R.color.black_pc87
        private val PARAMS_DEFAULT_HINT_COLOR = R.color.black_pc38
    }

    private lateinit var hintView: TextView
    private lateinit var input: EditText
    private var backPressedActionDefault: () -> Unit = {}
    private var maxLength: Int = 0
    private var textColor: Int = 0
    private var hintColor: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle) {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithHintRight)
            maxLength = array.getInteger(R.styleable.EditTextWithHintRight_android_maxLength, PARAMS_DEFAULT_MAX_LENGTH)
            // Colors are read as resource ids and resolved later with ContextCompat. A literal
            // color value in XML is not a resource reference, so the default id is used instead.
            textColor = array.getResourceId(R.styleable.EditTextWithHintRight_android_textColor, PARAMS_DEFAULT_TEXT_COLOR)
            hintColor = array.getResourceId(R.styleable.EditTextWithHintRight_android_textColorHint, PARAMS_DEFAULT_HINT_COLOR)
            // Recycling must come after all reads, since the TypedArray cannot be used once it is
            // recycled.
            array.recycle()
        } else {
            maxLength = PARAMS_DEFAULT_MAX_LENGTH
            textColor = PARAMS_DEFAULT_TEXT_COLOR
            hintColor = PARAMS_DEFAULT_HINT_COLOR
        }

        val view = LayoutInflater.from(context).inflate(R.layout.edittext_with_hint_right, this, true)
        hintView = view.findViewById(R.id.char_count)
        input = view.findViewById(R.id.edit_text)
        // This replaces any filters the inflated layout set on the input. With the default of 100,
        // a longer paste is cut to 100 characters.
        input.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        input.setTextColor(ContextCompat.getColor(context, textColor))
        input.setHintTextColor(ContextCompat.getColor(context, hintColor))
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        input.addTextChangedListener(textWatcher)
    }

    fun setHint(hint: String) {
        input.hint = hint
    }

    fun getHintRightView(): TextView {
        return hintView
    }

    fun focus() {
        input.requestFocus()
        // Selecting at the text length puts the cursor after the last character.
        input.setSelection(input.text.length)
    }

    // Setting the text also moves focus and the cursor to the end of the input
    var text: CharSequence
        get() = input.text
        set(value) {
            input.setText(value)
            focus()
        }

    fun unFocus() {
        input.clearFocus()
    }

    fun getInputView(): EditText {
        return input
    }

    fun setOnBackPressedAction(action: () -> Unit) {
        // Each call replaces the previous action, so only the latest one runs. Until this is
        // called, back does nothing but is still consumed.
        backPressedActionDefault = action;
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Only the release is handled here, and the press goes to super. Returning true stops the
        // release from reaching the IME.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            backPressedActionDefault()
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }

}
