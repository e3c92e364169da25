/*
 * Gives the VIP screen a VIP status stream and back-press handling.
 */
package drug.vokrug.activity.vip.presentation

import io.reactivex.Flowable

interface IVipViewModel {
    fun getVipStatusFlow(): Flowable<Boolean>
    fun onBackPressed()
}
