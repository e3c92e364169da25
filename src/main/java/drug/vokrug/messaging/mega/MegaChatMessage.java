/*
 * A chat message built in one of three ways: locally while sending, from a nested server
 * collection, or back from a Parcel. Local messages take decreasing negative ids from a shared
 * counter, and updateFromServer later puts in the server id and time, which is what isSending
 * checks. equals and hashCode rest on id alone, while compareTo orders by serverTime, newest
 * first. Writing and reading a Parcel must keep the same field order.
 */
package drug.vokrug.messaging.mega;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import java.util.concurrent.atomic.AtomicInteger;

public class MegaChatMessage implements Parcelable, Comparable<MegaChatMessage> {
    private static final long NO_REPLY = -1;
    private static final int TYPE_PLAIN = 0;
    private static final int TYPE_REPLY = 1;

    /**
     * Shared by all instances; because decrementAndGet runs before the value is used, the first
     * local message gets -2 and the next -3.
     */
    private static final AtomicInteger idGenerator = new AtomicInteger(-1); // negative id means message being sending

    public static final Parcelable.Creator<MegaChatMessage> CREATOR = new Parcelable.Creator<MegaChatMessage>() {
        @Override
        public MegaChatMessage createFromParcel(Parcel in) {
            return new MegaChatMessage(in);
        }

        @Override
        public MegaChatMessage[] newArray(int size) {
            return new MegaChatMessage[size];
        }
    };

    long id;
    public final long userId;
    public long serverTime;
    long type;

    public final String text;

    Long replyMessageId;
    MegaChatMessage reply;

    /**
     * Records the reply's current id, which is itself negative if that reply is still sending;
     * serverTime stays 0 until updateFromServer.
     */
    MegaChatMessage(String text, MegaChatMessage reply, long userId) {
        this.id = idGenerator.decrementAndGet();
        this.userId = userId;
        this.serverTime = 0;
        this.type = reply != null ? TYPE_REPLY : TYPE_PLAIN;

        this.text = text;

        this.reply = reply;
        this.replyMessageId = reply == null ? null : reply.id;

    }

    /**
     * Expects a collection whose first item is a Long record and whose second is a payload
     * collection. Plain messages carry only text, replies carry the reply id and then text, and
     * any other type leaves text null. The reply object is never set here, so isReplyAvailable is
     * false.
     */
    MegaChatMessage(Object server) {
        Iterator serverIterator = ((ICollection) server).iterator();
        // record layout: id, userId, serverTime, type
        Long[] record = (Long[]) serverIterator.next();
        Iterator payloadIterator = ((ICollection) serverIterator.next()).iterator();
        this.id = record[0];
        this.userId = record[1];
        this.serverTime = record[2];
        this.type = record[3];

        if (type == TYPE_PLAIN) {
            this.text = (String) payloadIterator.next();
        } else if (type == TYPE_REPLY) {
            this.replyMessageId = (Long) payloadIterator.next();
            this.text = (String) payloadIterator.next();
        } else {
            this.text = null;
        }
    }

    MegaChatMessage(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.serverTime = in.readLong();
        this.type = in.readLong();

        this.text = in.readString();
        long replyId = in.readLong();
        this.replyMessageId = replyId != NO_REPLY ? Long.valueOf(replyId) : null;
        this.reply = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeLong(this.serverTime);
        dest.writeLong(this.type);

        dest.writeString(this.text);
        // A missing reply id is written as NO_REPLY, which the Parcel constructor turns back into
        // null.
        dest.writeLong(this.replyMessageId != null ? this.replyMessageId : MegaChatMessage.NO_REPLY);
        dest.writeParcelable(this.reply, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(MegaChatMessage another) {
        if (this == another) {
            return 0;
        }
        // The arguments are swapped so that a later serverTime sorts first, e.g. 200 before 100;
        // different messages with equal times compare as 0.
        return Long.compare(another.serverTime, this.serverTime);
    }

    /**
     * Only id and serverTime change. Because equals and hashCode use id, their results differ
     * before and after this call.
     */
    void updateFromServer(Object server) {
        Long[] record = (Long[]) ((ICollection) server).iterator().next();
        this.id = record[0];
        this.serverTime = record[2];
    }

    public boolean isReplyAvailable() {
        return reply != null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MegaChatMessage that = (MegaChatMessage) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Mixes the high and low halves of id, e.g. -2 hashes to 1.
        return (int) (id ^ (id >>> 32));
    }

    public boolean isSending() {
        return id < 0;
    }

    public long getId() {
        return id;
    }
}
