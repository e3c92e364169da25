package drug.vokrug.uikit.choicedialog

/**
 * Choice dialog allows you for implement you own primary action, e.g.:
 *
 * Payment: `class OpenPayment(val body: PaymentDialogBody?) : PrimaryActionData()`
 *
 * Share photo: `class ShareThisPhoto(val photoInfo: PhotoInfo) : PrimaryActionData()`
 *
 * Just to start some activity: `class OpenSettings(val type: String) : PrimaryActionData()`
 *
 */
abstract class PrimaryActionData
