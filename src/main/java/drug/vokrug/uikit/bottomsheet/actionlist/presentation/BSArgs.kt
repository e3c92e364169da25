/*
 * Marker type for bottom sheet arguments, Parcelable to fit fragment arguments.
 */
package drug.vokrug.uikit.bottomsheet.actionlist.presentation

import android.os.Parcelable

interface BSArgs : Parcelable
