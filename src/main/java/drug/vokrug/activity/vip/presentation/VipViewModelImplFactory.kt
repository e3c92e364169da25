/*
 * Factory that builds VipViewModelImpl from the given use cases and command navigator.
 */
package drug.vokrug.activity.vip.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.uikit.navigation.ICommandNavigator

class VipViewModelImplFactory constructor(
    private val vipUseCases: IVipUseCases,
    private val commandNavigator: ICommandNavigator
) : ViewModelProvider.Factory {

    /**
     * Returns VipViewModelImpl for any modelClass. The unchecked cast holds because the activity
     * only ever requests VipViewModelImpl.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return VipViewModelImpl(
            vipUseCases = vipUseCases,
            commandNavigator = commandNavigator
        ) as T
    }
}
