/*
 * Keeps the profile scroll view snapping to the content start, fragment.scrollTarget, and ties the
 * action bar and floating button to the scroll position. Each scroll event hides the floating
 * button and cancels its pending reshow, then shows the action bar at or past scrollTarget and
 * hides it above. Past the target the button comes back 300 ms after the last event. A negative
 * direction past the target sets scrollPending, and a later scroll event snaps back to
 * scrollTarget once motion slows. Both snaps go through scrollTo, which posts a
 * SmoothScrollRunnable.
 */
package drug.vokrug.activity.profile;

import drug.vokrug.views.CallbackScrollView;

class ContentSnapScrollListener implements CallbackScrollView.OnScrollChangedListener
{
	final ProfileDataFragment				fragment;
	final boolean								isFromSearch;
	/**
	 * One instance is reused so that removeCallbacks can cancel the exact task posted by an
	 * earlier event.
	 */
	private Runnable							showFloatingButtonTask	= new ShowFloatingButtonRunnable(this);
	private boolean								scrollPending	= false;

	ContentSnapScrollListener(ProfileDataFragment fragment, final boolean isFromSearch)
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
			this.fragment.floatingButton.removeCallbacks(showFloatingButtonTask);
		}
		if (t >= this.fragment.scrollTarget)
		{
			this.fragment.showActionBar();
			if (!isFromSearch)
			{
				this.fragment.floatingButton.postDelayed(showFloatingButtonTask, 300);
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
			int d = Math.abs(oldt - t);
			// The snap fires when the page reaches the top or moves 10 px or less between events,
			// e.g. old 400 and new 395 gives d = 5. The flag is cleared first, so one pending
			// request snaps only once.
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
		// Above the target the page snaps at once, whatever the direction.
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
		// Posted rather than run directly, so the smooth scroll starts after the current scroll
		// callback has returned.
		this.fragment.scrollView.post(new SmoothScrollRunnable(this, target));
	}

	static class ShowFloatingButtonRunnable implements Runnable
	{
		final ContentSnapScrollListener	listener;

		ShowFloatingButtonRunnable(ContentSnapScrollListener listener)
		{
			this.listener = listener;
		}

		@Override
		public void run()
		{
			this.listener.fragment.floatingButton.showAnimated();
		}
	}

	static class SmoothScrollRunnable implements Runnable
	{
		final ContentSnapScrollListener	listener;
		final int									target;

		SmoothScrollRunnable(ContentSnapScrollListener listener, final int target)
		{
			this.listener = listener;
			this.target = target;
		}

		@Override
		public void run()
		{
			this.listener.fragment.scrollView.smoothScrollTo(0, target);
		}
	}
}
