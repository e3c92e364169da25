/*
 * Receives chip taps: a preset amount as text, or the other-amount chip.
 */
package drug.vokrug.video.presentation.chat

interface IChipOnClickListener {
    fun onClickPreset(amount: String)
    fun onClickOther()
}
