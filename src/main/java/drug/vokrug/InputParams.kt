package drug.vokrug

import android.text.InputType

/**
 * Kinds of text input: id is what a message panel stores, value the EditText input type.
 */
enum class InputParams(val id: Int, val value: Int) {
    SINGLELINE_TEXT(0, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    MULTILINE_TEXT(1, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE),
    PHONE_NUMBER(2, InputType.TYPE_CLASS_PHONE)
}
