/*
 * Records that a user changed their photo. When shown, it stores the new photo id on the cached
 * user and notifies the event bus. For the current user it moves the cached avatars and posts a
 * current-avatar event. For anyone else it evicts the avatar and posts this event itself.
 */
package drug.vokrug.objects.system;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.bus.IEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.image.AvatarStorage;

public class PhotoChangedEvent extends Event implements IEvent {
    private final Long photoId;

    public PhotoChangedEvent(Long user_id, Long creationTime, Long photoId) {
        super(user_id, creationTime);
        this.photoId = photoId;
    }

    @Override
    public CharSequence describe(Context context) {
        return L10n.translateFlag("update_photo", UserInfoStorage.getUser(getUserId()).isMale());
    }

    @Override
    public void onShown() {
        UserInfo userInfo = UserInfoStorage.getUserById(getUserId().longValue());
        final AvatarStorage avatarStorage = AvatarStorage.getInstance();
        // With no avatar storage nothing changes, not even the stored photo id.
        if (avatarStorage != null) {
            if (UserInfoStorage.isCurrentUser(userInfo)) {
                // This must run before setPhotoId, since the old id is read from userInfo here.
                avatarStorage.moveAvatars(userInfo.getPhotoId(), photoId.longValue());
                userInfo.setPhotoId(photoId);
                EventBus.instance.post(new CurrentUserAvaEvent());
            } else {
                userInfo.setPhotoId(photoId);
                avatarStorage.evictAvatar(userInfo);
                EventBus.instance.post( this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PhotoChangedEvent)) {
            return super.equals(o);
        }
        PhotoChangedEvent event = (PhotoChangedEvent) o;
        // Photo id and time are not compared, so two photo changes by the same user count as
        // equal.
        return event.getUserId().equals(getUserId());
    }
}
