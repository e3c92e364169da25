/*
 * Holds one rewarded-action loading subcomponent in a static slot that code can set, read and drop
 * later. Reading returns null until the slot is set or after a drop.
 */
package drug.vokrug.dagger;

import com.lannetia.ads.presentation.RewardedActionLoadingFragmentModule_ContributeFragment;

public final class AdsComponents {

    static RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent rewardedActionLoadingFragmentSubcomponent;

    public static RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent getRewardedActionLoadingFragmentSubcomponent() {
        return rewardedActionLoadingFragmentSubcomponent;
    }

    public static void dropRewardedActionLoadingFragmentSubcomponent() {
        // Dropping an empty slot does nothing; otherwise the slot becomes null.
        if (rewardedActionLoadingFragmentSubcomponent == null) {
            return;
        }
        rewardedActionLoadingFragmentSubcomponent =  null;
    }

    public static void setRewardedActionLoadingFragmentSubcomponent(RewardedActionLoadingFragmentModule_ContributeFragment.RewardedActionLoadingFragmentSubcomponent component) {
        rewardedActionLoadingFragmentSubcomponent = component;
    }
}
