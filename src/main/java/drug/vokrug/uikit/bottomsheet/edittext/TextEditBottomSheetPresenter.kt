/*
 * Edits one text value in a bottom sheet and hands the result back through the view. Settings come
 * once from the argument Bundle into immutable fields, with defaults when a key is missing.
 * onStart pushes them all to the view, and onStop pulls the current text back. Because of that, a
 * stop and restart restores what the user typed instead of the initial text. A send click emits
 * the text together with a changed flag, then closes the sheet.
 */
package drug.vokrug.uikit.bottomsheet.edittext

import android.os.Bundle

import drug.vokrug.InputParams
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.emoticon.ISmilesComponent

import javax.inject.Inject

class TextEditBottomSheetPresenter @Inject constructor(
        arguments: Bundle,
        private var smilesComponent: ISmilesComponent
) : BaseCleanPresenter<ITextEditBottomSheetView>(), ITextEditBottomSheetPresenter {

    /**
     * The text last read from the view in onStop. It stays null until the first stop, and while it
     * is null, onStart falls back to initText.
     */
    private var text: String? = null

    private val title: String = arguments.getString("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_TITLE", "") ?: ""
    private val initText: String = arguments.getString("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_TEXT", "") ?: ""
    private val hint: String = arguments.getString("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_HINT", "") ?: ""
    /**
     * Bundle.getInt returns 0 for a missing key, so absent length, line or limit settings reach
     * the view as 0.
     */
    private val minLength: Int = arguments.getInt("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MIN_LENGTH")
    private val maxLength: Int = arguments.getInt("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MAX_LENGTH")
    /**
     * The value falls back to MULTILINE_TEXT when the key is absent or holds something that is not
     * an InputParams.
     */
    private val inputParams: InputParams = arguments.getSerializable("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_INPUT_PARAMS") as? InputParams
            ?: InputParams.MULTILINE_TEXT
    /**
     * The int array is copied into a set for lookups. A missing array gives an empty set, not
     * null.
     */
    private val whiteList: HashSet<Int> = arguments.getIntArray("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_WHITE_LIST")?.toHashSet()
            ?: HashSet()
    private val maxLines: Int = arguments.getInt("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_MAX_LINES")
    private val emoticons: Boolean = arguments.getBoolean("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_EMOTICONS")
    private val showLimits: Boolean = arguments.getBoolean("drug.vokrug.utils.bottomsheet.presentation.edittext.BUNDLE_SHOW_LIMIT")

    override fun onStart() {
        super.onStart()
        view?.setTitle(title)
        // The saved text takes priority over the initial text, so edits survive the sheet being
        // stopped and started again.
        view?.setText(text ?: initText)
        // The cursor goes at the end of whichever text was shown. For example, with no saved text
        // and initText "abc", the selection is 3.
        view?.setTextSelection(text?.length ?: initText.length)
        view?.setHint(hint)
        view?.setEmoticons(emoticons, smilesComponent)
        view?.setMessagePanelParams(inputParams, whiteList, minLength, maxLength, maxLines, showLimits)
        view?.showKeyboard()
    }

    override fun onStop() {
        super.onStop()
        // This caches the edited text so that the next onStart can restore it. The value stays
        // null if the view is already gone.
        this.text = view?.getText()
    }

    override fun clickOnSendBtn(text: String): Boolean {
        // The second value is true only when the sent text differs from the initial argument, so
        // sending "abc" unchanged from "abc" emits false.
        view?.emitResult(Pair(text, text != initText))
        view?.finish()
        return true
    }
}
