/*
 * Confirmation dialog that shows a formatted phone number built from a code and a number stored in
 * the dialog arguments. Callers chain setCell and setCode, and onViewCreated reads both back and
 * writes the formatted text into the cell view. Missing values fall back to empty strings.
 */
package com.lannetia.auth.presentation

import android.view.View
import android.widget.TextView
import com.lannetia.auth.R
import drug.vokrug.StringUtils
import drug.vokrug.uikit.dialog.ConfirmDialog

class CellConfirmDialog : ConfirmDialog() {
    private var cellValue: String = CELL_DEFAULT
    private var codeValue: String = CODE_DEFAULT
    private var cell: TextView? = null

    override val layout get() = R.layout.dialog_cell_confirm

    override fun onViewCreated(v: View?) {
        super.onViewCreated(v)

        // Values are read once here, so values set after the view is created are not shown.
        cellValue = dialogArguments().getString(CELL, CELL_DEFAULT)
        codeValue = dialogArguments().getString(CODE, CODE_DEFAULT)

        cell = v?.findViewById(R.id.cell)
        // Skipped silently when the view or the cell view is absent.
        cell?.text = StringUtils.getFormattedPhone(codeValue, cellValue)

    }

    /**
     * Writes into the dialog arguments and returns this for chaining; a null cell reads back as
     * the empty default.
     */
    fun setCell(cell: String?): CellConfirmDialog {
        dialogArguments().putString(CELL, cell)
        return this
    }

    fun setCode(code: String?): CellConfirmDialog {
        dialogArguments().putString(CODE, code)
        return this
    }

    companion object {
        private const val CELL = "cell"
        private const val CELL_DEFAULT = ""
        private const val CODE = "code"
        private const val CODE_DEFAULT = ""
    }
}
