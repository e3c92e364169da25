/*
 * One message in a live chat, parsed from a server collection into ids, an author, and a text or
 * sticker parameter. Equality, hashCode and getId all use msgId. A second constructor copies an
 * item for another display position with a negated msgId, so the copy never equals its source. The
 * read flag is volatile, so a mark set by one thread is seen by readers on another.
 */
package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplate;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.widget.OrangeMenu;

public class LiveChatItem implements OrangeMenu.Identifiable {

    private final Long msgId;
    private final Long serverTime;
    private final int position;
    private volatile Long userId;
    private final String tag;
    private final Long type;
    private final LiveTemplate.Param param;
    private final Long extra;

    private volatile boolean read;

    /**
     * The payload must be an ICollection whose iterator yields items in the order below; any other
     * type throws ClassCastException.
     */
    public LiveChatItem(Object val, String tag) {
        this.tag = tag;
        // payload: user info, ids [msgId, serverTime, type, extra], then text or sticker id
        Iterator it = ((ICollection) val).iterator();
        // The author's id is taken from whatever UserInfoFactory.loadUserInfo returns for the
        // first element.
        userId = UserInfoFactory.getInstance().loadUserInfo(it.next()).getId();
        Long[] id = (Long[]) it.next();
        msgId = id[0];
        serverTime = id[1];
        type = id[2];
        extra = id[3];

        // types 0 and 1 carry text, any other type a sticker
        if (type != 0 && type != 1) {
            Long stickerId = (Long) it.next();
            param = new LiveTemplate.Sticker(stickerId);
        } else {
            String message = (String) it.next();
            param = new LiveTemplate.Text(message);
        }

        // Items built from the server take display position 0.
        this.position = 0;
    }

    public LiveTemplate.Param getParam() {
        return param;
    }

    public LiveChatItem(LiveChatItem prototype, int viewCount) {
        // Example: a prototype msgId of 42 gives -42 with position viewCount; read starts false
        // because it is not copied.
        msgId = -prototype.msgId;
        serverTime = prototype.getServerTime();
        userId = prototype.userId;
        this.position = viewCount;
        tag = prototype.tag;
        type = prototype.type;
        param = prototype.param;
        extra = prototype.extra;
    }

    public Long getMsgId() {
        return msgId;
    }

    public Long getServerTime() {
        return serverTime;
    }

    public void markRead() {
        read = true;
    }

    public boolean isRead() {
        return read;
    }

    @Override
    public boolean equals(Object another) {
        if (another == null || !(another instanceof LiveChatItem)) return false;
        return msgId.equals(((LiveChatItem) another).msgId);
    }

    @Override
    public int hashCode() {
        return msgId.hashCode();
    }

    @Override
    public Long getId() {
        return msgId;
    }

    @Override
    public OrangeMenu.Identifiable getData() {
        return null;
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "LiveChatItem{" +
                "msgId=" + msgId +
                ", serverTime=" + serverTime +
                ", uid=" + userId +
                ", param=" + param +
                '}';
    }
}
