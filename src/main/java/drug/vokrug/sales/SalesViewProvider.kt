/*
 * Supplies the sale banner, returning a new SaleBannerInfoFragment on every getBanner call, so
 * callers never share one instance.
 */
package drug.vokrug.sales

import androidx.fragment.app.Fragment

import drug.vokrug.sales.presentation.SaleBannerInfoFragment
import drug.vokrug.uikit.sales.ISalesViewProvider

import javax.inject.Inject

class SalesViewProvider @Inject constructor(): ISalesViewProvider {

    override fun getBanner(): Fragment {
        return SaleBannerInfoFragment()
    }
}
