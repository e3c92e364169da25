/*
 * Starts a rewarded action for a paid service and reports whether its reward was granted. A
 * loading fragment is shown first, passing the service type's ordinal. Then the use cases' result
 * stream is watched for the first success or cancel status.
 */
package drug.vokrug.navigation

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.presentation.RewardedActionLoadingFragment
import com.lannetia.stat.domain.IStatUseCases

import drug.vokrug.ad.IRewardedActionNavigator
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.ad.RewardedActionStatus
import drug.vokrug.billing.PaidServiceTypes

import io.reactivex.Maybe

import java.util.Locale

import javax.inject.Inject

class RewardedActionNavigator @Inject constructor(
        private val rewardedActionUseCases: IRewardedActionUseCases,
        private val statUseCases: IStatUseCases
) : IRewardedActionNavigator {

    override fun showRewardedAction(activity: FragmentActivity, type: PaidServiceTypes, statSource: String): Maybe<Boolean> {
        RewardedActionLoadingFragment.show(activity.supportFragmentManager, type.ordinal, statSource)
        return rewardedActionUseCases.getRewardedActionResultFlow()
                .filter { it == RewardedActionStatus.SUCCESSFULLY_PERFORMED || it == RewardedActionStatus.CANCELED }
                .firstElement()
                .flatMap { status ->
                    if (status == RewardedActionStatus.SUCCESSFULLY_PERFORMED) {
                        // The stat label is lowercased with Locale.ROOT so its form does not
                        // depend on the device language.
                        statUseCases.reportEvent("user_rewarded_ad_watch", type.toString().toLowerCase(Locale.ROOT))
                        rewardedActionUseCases.getRewardedMaybe(type, System.currentTimeMillis())
                    } else {
                        // A cancelled action yields false without asking for the reward.
                        Maybe.just(false)
                    }


                }
    }
}
