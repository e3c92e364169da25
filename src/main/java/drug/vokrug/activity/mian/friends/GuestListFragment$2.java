package drug.vokrug.activity.mian.friends;

import android.view.View;

import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.image.CurrentUserAvaManager;

class GuestListFragment$2
  implements View.OnClickListener
{
  final GuestListFragment fragment;

  GuestListFragment$2(GuestListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    Statistics.logStat("user.action", "guest.fragment.empty.ava");
    CurrentUserAvaManager.showAvatarMenu(this.fragment.getActivity());
    // Refreshes the boxes straight after opening the menu. onStart refreshes them again when the
    // page returns.
    this.fragment.refreshCheckBoxes();
  }
}
