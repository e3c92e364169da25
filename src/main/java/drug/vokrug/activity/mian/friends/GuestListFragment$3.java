package drug.vokrug.activity.mian.friends;

import android.view.View;

import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.utils.Statistics;

class GuestListFragment$3
  implements View.OnClickListener
{
  final GuestListFragment fragment;

  GuestListFragment$3(GuestListFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    Statistics.logStat("user.action", "guest.fragment.empty.info");
    // Opens the user's own profile with the flag true, then refreshes the boxes at once.
    MyProfileActivity.start(this.fragment.getActivity(), true);
    this.fragment.refreshCheckBoxes();
  }
}
