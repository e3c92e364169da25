/*
 * Abstract Parcelable base type that dialog payloads such as the description data extend.
 */
package drug.vokrug.uikit.choicedialog

import android.os.Parcelable

abstract class ChoiceDialogData : Parcelable
