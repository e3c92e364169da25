package drug.vokrug.activity.mian.friends;

import android.widget.AbsListView;

import drug.vokrug.utils.emptyness.ScrollListenerDecorator;

/**
 * Wraps the shared scroll listener and refreshes the adapter whenever the scroll state is not a
 * fling.
 */
class GuestListFragment$1 extends ScrollListenerDecorator
{
  final GuestListFragment fragment;

  GuestListFragment$1(GuestListFragment fragment, AbsListView.OnScrollListener listener)
  {
    super(listener);
    this.fragment = fragment;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // Delegates first, so the wrapped listener sees every state change.
    super.onScrollStateChanged(view, scrollState);
    // 2 is SCROLL_STATE_FLING: refresh only once the list is not flinging
    if (scrollState != 2)
      this.fragment.adapter.notifyDataSetChanged();
  }
}
