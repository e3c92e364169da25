package drug.vokrug.activity.mian.friends;

import drug.vokrug.events.TabNotificationEvent;

class GuestListFragment$5
  implements Runnable
{
  final GuestListFragment fragment;

  GuestListFragment$5(GuestListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    // Rebuilds before the menu and the tab event, so both see the new list.
    this.fragment.rebuildList();
    this.fragment.openMainMenu();
    this.fragment.postEvent(new TabNotificationEvent());
  }
}
