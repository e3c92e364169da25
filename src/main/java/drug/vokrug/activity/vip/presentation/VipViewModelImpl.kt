/*
 * View model for the VIP screen. It exposes the use cases' VIP-status flow and turns a back press
 * into a navigation command.
 */
package drug.vokrug.activity.vip.presentation

import androidx.lifecycle.ViewModel
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import io.reactivex.Flowable
import javax.inject.Inject

class VipViewModelImpl @Inject constructor(
    private val vipUseCases: IVipUseCases,
    private val commandNavigator: ICommandNavigator
) : ViewModel(), IVipViewModel {

    override fun onBackPressed() {
        // The current VIP status decides the command. A VIP user gets ApproveBack, which the
        // activity answers with finish, and anyone else gets PerformBack.
        val command = when (vipUseCases.isVip()) {
            true -> NavigationCommand.ApproveBack
            false -> NavigationCommand.PerformBack
        }

        commandNavigator.navigate(command)
    }

    override fun getVipStatusFlow(): Flowable<Boolean> = vipUseCases.isVipFlow()
}
