/*
 * Wraps one guest for the guest list adapter, carrying its day type, the size of its day group and
 * the group's index. The id, data and user id are read from the guest.
 */
package drug.vokrug.activity.mian.friends;

import drug.vokrug.activity.mian.StickyHeadersBaseAdapter;
import drug.vokrug.objects.business.Guest;
import drug.vokrug.widget.OrangeMenu;

public class GuestListItem
  implements OrangeMenu.Identifiable, StickyHeadersBaseAdapter.IGroupable
{
  public final Guest guest;
  public final Type type;
  public final int groupSize;
  public final int position;

  public GuestListItem(Guest guest, Type type, int groupSize, int position)
  {
    this.guest = guest;
    this.type = type;
    this.groupSize = groupSize;
    this.position = position;
  }

  @Override
  public Long getId()
  {
    return this.guest.getId();
  }

  @Override
  public OrangeMenu.Identifiable getData()
  {
    return this.guest.getData();
  }

  @Override
  public Long getUserId()
  {
    return this.guest.getUserId();
  }

  @Override
  public long getGroupId()
  {
    // position holds the day group's index, not the row's, so every row of one day gives the same
    // group id and shares one sticky header.
    return this.position;
  }

  public enum Type
  {
    TODAY,
    YESTERDAY,
    OTHER
  }
}
