/*
 * A partial input field update: every property is nullable and defaults to null, so one state
 * carries only what it sets.
 */
package drug.vokrug.video.presentation.chat

data class InputViewState(
        val text: CharSequence? = null,
        val mainHintVisibility: Int? = null,
        val mainHintText: String? = null,
        val rightHintVisibility: Int? = null,
        val rightHintText: String? = null,
        val imeOptions: Int? = null,
        val inputType: Int? = null
    )
