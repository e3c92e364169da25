/*
 * An event for the app's bus that carries friend list items split into groups, with a parallel
 * list of their group types; the no-argument form leaves both lists null.
 */
package drug.vokrug.activity.mian.friends;

import drug.vokrug.bus.IEvent;

import java.util.List;

public class SortedFriendsList
  implements IEvent
{
  public final List<List<FriendListItem>> groups;
  public final List<FriendsListAdapter.GroupType> groupTypes;

  public SortedFriendsList()
  {
    this.groups = null;
    this.groupTypes = null;
  }

  public SortedFriendsList(List<List<FriendListItem>> groups, List<FriendsListAdapter.GroupType> groupTypes)
  {
    this.groups = groups;
    this.groupTypes = groupTypes;
  }
}
