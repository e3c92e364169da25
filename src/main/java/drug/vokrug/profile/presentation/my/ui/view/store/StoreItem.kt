/*
 * Describes one store card: a TYPE_ constant, a color resource id, and an amount that only balance
 * cards use.
 */
package drug.vokrug.profile.presentation.my.ui.view.store

data class StoreItem(var type: Int, var color: Int, var value: Int = 0) {

    companion object {

        const val TYPE_ADD_BALANCE = 1
        const val TYPE_VIP_ENABLED = 2
        const val TYPE_VIP_DISABLED = 3

    }

}
