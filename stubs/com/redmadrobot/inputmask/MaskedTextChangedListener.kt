// Stand-in for the input-mask-android library (com.redmadrobot, not served): only the members the
// app calls. It keeps an EditText's text in the form of a mask such as "[00]{.}[00]{.}[0000]":
// in brackets 0 is a required digit, 9 an optional digit, A/a a required/optional letter, _ any
// character; {x} and characters outside brackets are literals put in as the user types.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

open class MaskedTextChangedListener(private val format: String, private val field: EditText) : TextWatcher {
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(edit: Editable?) {
        if (formatting || edit == null) return
        val formatted = masked(edit.toString())
        if (formatted != edit.toString()) {
            formatting = true
            edit.replace(0, edit.length, formatted)
            formatting = false
            field.setSelection(field.text.length)
        }
    }

    /** The text put into the mask's form: what fits no slot is dropped. */
    private fun masked(text: String): String {
        val out = StringBuilder()
        var i = 0
        var inSlots = false
        var inLiteral = false
        for (m in format) {
            when {
                m == '[' && !inLiteral -> inSlots = true
                m == ']' && !inLiteral -> inSlots = false
                m == '{' && !inSlots -> inLiteral = true
                m == '}' && !inSlots -> inLiteral = false
                inSlots -> {
                    while (i < text.length && !fits(m, text[i])) {
                        if (m == '9' || m == 'a') break
                        i++
                    }
                    if (i >= text.length) return out.toString()
                    if (fits(m, text[i])) out.append(text[i++])
                }
                else -> {
                    if (i >= text.length) return out.toString()
                    out.append(m)
                    if (text[i] == m) i++
                }
            }
        }
        return out.toString()
    }

    private fun fits(slot: Char, c: Char) = when (slot) {
        '0', '9' -> c.isDigit()
        'A', 'a' -> c.isLetter()
        else -> true
    }
}
