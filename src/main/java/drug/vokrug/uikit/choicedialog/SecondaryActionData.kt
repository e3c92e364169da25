package drug.vokrug.uikit.choicedialog

/**
 * Same as [PrimaryActionData]
 *
 */
abstract class SecondaryActionData
