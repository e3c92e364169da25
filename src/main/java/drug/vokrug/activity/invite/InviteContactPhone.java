/*
 * Represents one phone entry on the invite screen: name, number, device contact id, optional
 * matched user id, photo and invited flag. Entries with the same contactId all get that contact's
 * photo. Entries sort by name with null names last.
 */
package drug.vokrug.activity.invite;

import android.graphics.Bitmap;

class InviteContactPhone implements Comparable {
    final InviteFragment fragment;

    boolean invited;

    Bitmap photo;
    Long userId;
    String name;
    String phoneNumber;
    Long contactId;
    
    InviteContactPhone(InviteFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public int compareTo(Object another) {
        return compareByName((InviteContactPhone) another);
    }

    public int compareByName(InviteContactPhone another) {
        // For example, comparing null with "Anna" gives 1, so the null name sorts after. Two nulls
        // give 0. Otherwise String.compareTo decides, which is case-sensitive, so "b" sorts after
        // "Z".
        return (name == null && another.name == null) ? 0 : (name == null) ? 1
                : (another.name == null) ? -1 : name.compareTo(another.name);
    }

}
