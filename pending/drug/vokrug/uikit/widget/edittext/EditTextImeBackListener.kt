/*
 * Declares one callback that receives an EditTextBackEvent and a text string.
 */
package drug.vokrug.uikit.widget.edittext

interface EditTextImeBackListener {

    fun onImeBack(ctrl: EditTextBackEvent, text: String)
}
