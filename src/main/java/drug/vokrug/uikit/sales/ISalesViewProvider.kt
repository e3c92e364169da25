package drug.vokrug.uikit.sales

import androidx.fragment.app.Fragment

/** Gives the screens that show sales the banner fragment of the current sale. */
interface ISalesViewProvider {
    fun getBanner(): Fragment
}
