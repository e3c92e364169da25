package drug.vokrug.activity.profile;

import drug.vokrug.views.CallbackScrollView;

/**
 * Snaps the scroll view to scrollTarget and toggles the action bar: shown at or below the target,
 * hidden above it. Outside search, the floating button hides on every scroll and reappears 300 ms
 * after the last scroll past the target.
 */
class ProfileDataFragment$5 implements CallbackScrollView.OnScrollChangedListener
{
	final ProfileDataFragment				fragment;
	final boolean								isFromSearch;
	private Runnable							hideLoaderTask	= new ProfileDataFragment$5$1(this);
	private boolean								scrollPending	= false;

	ProfileDataFragment$5(ProfileDataFragment fragment, final boolean isFromSearch)
	{
		this.fragment = fragment;
		this.isFromSearch = isFromSearch;
	}

	@Override
	public void onScrolled(int l, int t, int oldl, int oldt)
	{
		if (!isFromSearch)
		{
			this.fragment.floatingButton.hideAnimated();
			this.fragment.floatingButton.removeCallbacks(hideLoaderTask);
		}
		if (t >= this.fragment.scrollTarget)
		{
			this.fragment.showActionBar();
			if (!isFromSearch)
			{
				this.fragment.floatingButton.postDelayed(hideLoaderTask, 300);
			}
		}
		else
		{
			this.fragment.hideActionBar();
		}
		handleScroll(t, oldt);
	}

	private void handleScroll(int t, int oldt)
	{
		if (scrollPending)
		{
			// A flagged downward scroll snaps back once it reaches the top or slows to 10 px or
			// less per event.
			int d = Math.abs(oldt - t);
			if (t <= 0 || d <= 10)
			{
				scrollPending = false;
				scrollTo(this.fragment.scrollTarget);
			}
		}
	}

	@Override
	public void onScrollDirection(int direction)
	{
		boolean scrollingDown = direction < 0;
		// Above the target, any direction change snaps to it. Below it, only downward scrolling
		// arms the pending snap.
		if (this.fragment.scrollView.getScrollY() < this.fragment.scrollTarget)
		{
			scrollTo(this.fragment.scrollTarget);
		}
		else if (scrollingDown)
		{
			scrollPending = true;
		}
	}

	@Override
	public void onOverscrollDrag(float yDrag)
	{
	}

	protected void scrollTo(final int target)
	{
		this.fragment.scrollView.post(new ProfileDataFragment$5$2(this, target));
	}
}
