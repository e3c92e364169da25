/*
 * Contract between the stream message panel fragment and its view model. Each panel widget
 * (keyboard, input, buttons, TTS switch, showcase, tooltip) gets its own Flowable of view state
 * that drives rendering. The fragment forwards text edits, button taps and back presses as method
 * calls.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import io.reactivex.Flowable

interface IStreamMessagePanelFragmentViewModel {
    val keyboardViewStateFlow: Flowable<KeyboardViewState>
    val inputViewStateFlow: Flowable<InputViewState>
    val sendBtnViewStateFlow: Flowable<SendBtnViewState>
    val backBtnViewStateFlow: Flowable<BackBtnViewState>
    val messageCostBtnViewStateFlow: Flowable<MessageCostBtnViewState>
    val diamondsShowcaseViewStateFlow: Flowable<DiamondsShowcaseViewState>
    val applyBtnViewStateFlow: Flowable<ApplyBtnViewState>
    val ttsSwitchBtnViewStateFlow: Flowable<TtsSwitchViewState>
    val tooltipFlow: Flowable<ToolTipViewState>
    val diamondAmountFlow: Flowable<String>
    var diamondAmount: String
    val valuesOfShowcase: Array<String>
    fun onTextChanged(text: String, start: Int, before: Int, count: Int)
    fun hideKeyboard(anchor: View)
    fun showKeyboard(anchor: View)
    fun inputDefaultSetting()
    fun showInputDiamondAmount()
    fun hideInputDiamondAmount()
    fun trySendMessage(text: String)
    fun applyDonat()
    fun changeTtsEnabled()
    fun ttsDisable()
    fun changeDiamondShowcaseVisibility()
    /**
     * Returns whether the back press was consumed; unfocus is handed in as a callback.
     */
    fun onBackPressed(unfocus:() -> Unit): Boolean
    /**
     * The defaults let a caller send with only text and amount, leaving isAfterPurchase false and
     * unique 0.
     */
    fun sendMessage(text: String, amount: Long, isAfterPurchase: Boolean = false, unique: Long = 0L)
    fun setSendBtnEnabled(isEnabled: Boolean)
}
