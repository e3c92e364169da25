/*
 * An event carrying a user's new status text, which is rendered with smiles when described. The
 * longer constructor also takes the server id, the like count and the user mark, plus a referer
 * whose presence marks a repost.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.UserInfoStorage;

public class StatusChangedEvent extends Event {
    private final String status;
    /**
     * Not final, because the short constructor leaves it null, so events built that way are never
     * reposts.
     */
    private UserInfo referer;

    public StatusChangedEvent(Long user_id, Long creation_time, String status) {
        super(user_id, creation_time);
        this.status = status;
    }

    /**
     * A status from the server with its id and likes; referer is the user whose status was reposted
     * (null: the user's own).
     */
    public StatusChangedEvent(Long user_id, Long creation_time, Long serverId, Long likesCounter, Long userMark,
                              String status, UserInfo referer) {
        super(user_id, creation_time, serverId, likesCounter, userMark, 0L, 0L);
        this.status = status;
        this.referer = referer;
    }

    public boolean isRepost() {
        return referer != null;
    }

    public UserInfo getReferer() {
        return referer;
    }

    @Override
    public CharSequence describe(Context context) {
        return MessageBuilder.build(context, status, MessageBuilder.BuildType.SMILES);
    }

    @Override
    public void onShown() {
        // Showing the event writes the status text into the stored user's first-name field.
        UserInfoStorage.getUserById(getUserId().longValue()).setFirstName(status);
    }

    @Override
    public String toString() {
        return super.toString() + " status: " + status;
    }

    public String getStatus() {
        return status;
    }
}
