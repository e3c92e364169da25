/*
 * The contract the purchasing sheet depends on: a stream of states to render, and a balance check
 * made when the coin button is clicked.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import io.reactivex.Flowable

interface IPurchasingBottomSheetViewModel {

    fun bottomSheetViewStateFlow(): Flowable<PurchasingBottomSheetViewState>
    fun isEnoughMoney(): Boolean
}
