package drug.vokrug.activity.mian.friends;

/**
 * position is used as the group id in the adapter, so values must stay unique.
 */
public enum FriendsListAdapter$GroupType {
    REQUEST_IN(0), FRESH_FAMILIAR(1), BIRTHDAY(2), ONLINE(3), OFFLINE(4), FAMILIARS(5);
    public final int position;

    FriendsListAdapter$GroupType(int position) {
        this.position = position;
    }
}
