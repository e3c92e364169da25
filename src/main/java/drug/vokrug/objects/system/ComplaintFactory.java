/*
 * Builds complaints from a field array: index 0 holds the type, index 1 the user data loaded into
 * a UserInfo, and for type 1, index 2 holds a collection of the owner id and the message id. The
 * single factory instance is created lazily in a synchronized getter.
 */
package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.image.AvatarStorage;

public class ComplaintFactory {

    private static ComplaintFactory instance;

    private ComplaintFactory() {
    }

    public static synchronized ComplaintFactory getInstance() {
        if (instance == null) {
            instance = new ComplaintFactory();
        }
        return instance;
    }

    public Complaint createComplaint(Object[] fields) {
        UserInfo user = UserInfoFactory.getInstance().loadUserInfo(fields[1]);
        Complaint complaint = null;

        // type
        switch ((int) ((Long) fields[0]).longValue()) {
            // Type 0 gives a photo complaint and type 1 a live chat complaint; any other type
            // leaves the result null, though the avatar eviction below still runs.
            case 0:
                complaint = new PhotoComplaint(user.getId());
                break;
            case 1:
                ICollection subObject1 = (ICollection)fields[2];
                Iterator subIterator1 = subObject1.iterator();
                Long ownerId = (Long) subIterator1.next();
                String messageId = (String) subIterator1.next();
                complaint = new LiveComplaint(user.getId(), ownerId, messageId);
                break;
        }

        // The user's avatar is evicted for every type whenever the avatar storage exists.
        AvatarStorage avatarStorage = AvatarStorage.getInstance();
        if (avatarStorage != null) {
            avatarStorage.evictAvatar(user);
        }

        return complaint;
    }
}
