/*
 * Models the three outcomes of a choice dialog as modal actions: a primary choice with primary
 * data, a secondary choice with secondary data, or a dismissal.
 */
package drug.vokrug.uikit.choicedialog

import drug.vokrug.uikit.modalactions.model.ModalAction

sealed class ChoiceDialogAction<PRIMARY_DATA : PrimaryActionData, SECONDARY_DATA : SecondaryActionData>:
    ModalAction {
    data class PrimaryAction<PRIMARY_DATA : PrimaryActionData>(val data: PRIMARY_DATA) :
        ChoiceDialogAction<PRIMARY_DATA, Nothing>()

    data class SecondaryAction<SECONDARY_DATA : SecondaryActionData>(val data: SECONDARY_DATA) :
        ChoiceDialogAction<Nothing, SECONDARY_DATA>()

    /**
     * A single shared instance with no payload, which the flow extensions let through whatever
     * data types the caller asks for.
     */
    object Dismiss : ChoiceDialogAction<Nothing, Nothing>()
}
