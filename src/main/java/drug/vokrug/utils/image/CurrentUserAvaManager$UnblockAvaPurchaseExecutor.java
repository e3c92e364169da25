package drug.vokrug.utils.image;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.payments.IPurchaseExecutor;

/**
 * The paid unblocking of one's avatar: once paid, the avatar leaves the blocked state, which
 * CurrentUserInfo reports to the server (update 11 = 0).
 */
public class CurrentUserAvaManager$UnblockAvaPurchaseExecutor extends IPurchaseExecutor {

    @Override
    public void execute() {
        CurrentUserInfo user = UserInfoStorage.getCurrentUser();
        if (user != null) {
            user.setAvatarState(CurrentUserInfo.AvatarState.CASUAL);
        }
    }

    @Override
    public void onCanceled() {
        execute();
    }
}
