package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.events.BadgeAddedEvent;
import drug.vokrug.objects.system.events.BadgePriceChangedEvent;
import drug.vokrug.objects.system.events.ContentPostEvent;
import drug.vokrug.objects.system.events.FriendshipEvent;
import drug.vokrug.objects.system.events.PhotoInAlbumEvent;
import drug.vokrug.objects.system.events.PresentFriendEvent;
import drug.vokrug.objects.system.events.PresentNewEvent;
import drug.vokrug.objects.system.events.PresentPromoEvent;
import drug.vokrug.objects.system.events.StickerPromoEvent;
import drug.vokrug.objects.system.events.UnsupportedEvent;
import drug.vokrug.objects.system.events.UserChangedBadgeEvent;
import drug.vokrug.system.component.UsersRepository;

import java.util.ArrayList;

/**
 * Makes the feed's events from the server's event records (the event list, an event by id, the event
 * push). A record is a collection whose first element is Long[] {type, user id, time, server id,
 * likes, own mark, comments, commentators}; the elements after it depend on the type:
 * 1 status: String status, Long id of the user whose status was reposted (null: the user's own);
 * 2 new avatar: Long photo id; 3 friendship: Long id of the new friend;
 * 4 post: Long content type (1 text, 2 image), String text, Long[][] contents, Long id of the
 * post's creator when reposted (null: own); 5 photo in album: Long photo id;
 * 6 a friend's present: Long present id, Boolean resend allowed; 7 new present: Long present id,
 * Long category, Long price; 8 present offer: Long present id, Long price;
 * 9 new badge, 10 badge price change, 11 a friend's badge: Long badge id;
 * 12 stickers: Long[] pack {id, cover, price, days, valid time}, Boolean promo, Long[] sticker ids,
 * Boolean new pack. Any other type is an UnsupportedEvent, which the feed leaves out.
 */
public class EventFactory {

    public static Event getEvent(Object data, UsersRepository userStorage) {
        Iterator it = ((ICollection) data).iterator();
        Long[] h = (Long[]) it.next();
        Long user = h[1];
        Long time = h[2];
        switch (h[0].intValue()) {
            case 1:
                String status = (String) it.next();
                Long refererId = (Long) it.next();
                UserInfo referer = refererId == null ? null : userStorage.getUser(refererId);
                return new StatusChangedEvent(user, time, h[3], h[4], h[5], status, referer);
            case 2:
                return new PhotoChangedEvent(user, time, (Long) it.next());
            case 3:
                return new FriendshipEvent(user, (Long) it.next(), time);
            case 4:
                long contentType = (Long) it.next();
                String text = (String) it.next();
                ArrayList<Long[]> contents = new ArrayList<>();
                for (Object content : (Object[]) it.next()) {
                    contents.add((Long[]) content);
                }
                Long creatorId = (Long) it.next();
                if (creatorId == null) {
                    return new ContentPostEvent(user, time, h[3], h[4], h[5], h[6], h[7], contentType, text, contents);
                }
                return new ContentPostEvent(user, time, h[3], h[4], h[5], h[6], h[7], contentType, text, contents,
                        userStorage.getUser(creatorId));
            case 5:
                return new PhotoInAlbumEvent(user, time, (Long) it.next());
            case 6:
                return new PresentFriendEvent(user, time, (Long) it.next(), (Boolean) it.next());
            case 7:
                return new PresentNewEvent(user, time, (Long) it.next(), (Long) it.next(), (Long) it.next());
            case 8:
                return new PresentPromoEvent(user, time, (Long) it.next(), (Long) it.next());
            case 9:
                return new BadgeAddedEvent(user, time, (Long) it.next());
            case 10:
                return new BadgePriceChangedEvent(user, time, (Long) it.next());
            case 11:
                return new UserChangedBadgeEvent(user, time, (Long) it.next());
            case 12:
                return new StickerPromoEvent(user, time, (Long[]) it.next(), (Boolean) it.next(), (Long[]) it.next(),
                        (Boolean) it.next());
            default:
                return new UnsupportedEvent(user, time);
        }
    }
}
