package drug.vokrug.activity.mian.friends;

import android.view.View;

import drug.vokrug.utils.Statistics;

class GuestListFragment$4
  implements View.OnClickListener
{
  final GuestListFragment fragment;

  GuestListFragment$4(GuestListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    Statistics.logStat("user.action", "guest.fragment.empty.wall");
    // Switches to the wall (the main screen, or the guests screen's result). The wall box always ends unchecked.
    this.fragment.openMainWall();
    this.fragment.refreshCheckBoxes();
  }
}
