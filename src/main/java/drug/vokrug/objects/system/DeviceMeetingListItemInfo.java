/*
 * Shows a meeting with a user from a device's list, with the relative date and the user's first
 * name on two lines and the user's short info after the name.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;

public class DeviceMeetingListItemInfo extends ListItemInfo {

    private final long timestamp;

    public DeviceMeetingListItemInfo(Long userId, long timestamp) {
        super(userId);
        this.timestamp = timestamp;
    }


    @Override
    public CharSequence buildMainText(Context context) {
        String text = StringUtils.formatRelativeDate(timestamp, true)
                + "<br>" + UserInfoStorage.getUser(id).getFirstName();

        // TAGS_AND_SMILES makes the <br> a line break between the date and the name.
        return MessageBuilder.build(context, text,
                MessageBuilder.BuildType.TAGS_AND_SMILES);
    }


    @Override
    public CharSequence buildAfterNickText(Context context) {
        return StringUtils.formatUserShortInfo(UserInfoStorage.getUser(id));
    }


    @Override
    public boolean equals(Object obj) {
        // Two meetings with the same user count as different rows unless their timestamps also
        // match; super.equals runs first and short-circuits before the cast.
        return super.equals(obj) &&
                timestamp == ((DeviceMeetingListItemInfo) obj).timestamp;
    }

}
