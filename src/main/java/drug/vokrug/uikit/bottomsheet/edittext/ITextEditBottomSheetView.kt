/*
 * Operations a presenter drives on a text edit bottom sheet: title, text, hint, selection,
 * keyboard, input panel limits and emoticons. The result it emits is a pair of text and flag.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import drug.vokrug.InputParams
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.emoticon.ISmilesComponent

import java.util.HashSet

import kotlin.Pair

interface ITextEditBottomSheetView : CleanView {
    fun setTitle(value: String)
    fun setText(value: String)
    fun getText(): String
    fun setHint(value: String)
    fun emitResult(result: Pair<String, Boolean>)
    fun setTextSelection(value: Int)
    fun showKeyboard()
    fun finish()
    fun setMessagePanelParams(inputParams: InputParams, whiteList: HashSet<Int>?, minTextLength: Int, maxTextLength: Int, maxLines: Int, showLimit: Boolean)
    fun setEmoticons(enable: Boolean, smilesComponent: ISmilesComponent?)
}
