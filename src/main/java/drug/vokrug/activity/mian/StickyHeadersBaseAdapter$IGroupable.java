package drug.vokrug.activity.mian;

/**
 * Items with equal values share one sticky header and must be adjacent.
 */
public interface StickyHeadersBaseAdapter$IGroupable {
    public long getGroupId();
}
