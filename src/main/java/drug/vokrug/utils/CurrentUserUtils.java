/*
 * Reports true only when a current user record exists and its ready flag is set.
 */
package drug.vokrug.utils;

import drug.vokrug.objects.business.CurrentUserInfo;

public class CurrentUserUtils
{
    public static boolean isCurrentUserReady()
    {
        CurrentUserInfo cuInfo = UserInfoStorage.getCurrentUser();
        return cuInfo != null && cuInfo.getReady();

    }
}
