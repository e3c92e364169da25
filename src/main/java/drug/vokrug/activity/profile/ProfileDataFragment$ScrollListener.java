package drug.vokrug.activity.profile;

import drug.vokrug.activity.profile.view.BigAvaView;
import drug.vokrug.views.CallbackScrollView;

/**
 * Offset counts from the scroller's position, and the avatar moves by −offset/2. E.g. scrollY 300,
 * target 260 → offset 40 → parallax −20.
 */
class ProfileDataFragment$ScrollListener implements
CallbackScrollView.OnScrollChangedListener
{
	private BigAvaView				avatar;
	private ScrollListenActivity		scrollActivity;
	private ProfileDataFragment$IScroller	scroller;

	public ProfileDataFragment$ScrollListener(BigAvaView avatar, ScrollListenActivity scrollActivity,
			ProfileDataFragment$IScroller scroller)
	{
		this.avatar = avatar;
		this.scrollActivity = scrollActivity;
		this.scroller = scroller;

		// Starts the activity at 0 before any scroll happens.
		updateParallax(0);
	}

	@Override
	public void onScrolled(int l, int t, int oldl, int oldt)
	{
		int offset = t - (scroller == null ? 0 : scroller.getScrollOffset());
		updateParallax(offset);
		float v = -offset / 2f;
		avatar.setParallaxValue((int) v);
	}

	@Override
	public void onScrollDirection(int direction)
	{
	}

	@Override
	public void onOverscrollDrag(float yDrag)
	{
	}

	private void updateParallax(int offset)
	{
		// Clamped to [0, avatar height − activity offset], giving a fraction from 0 to 1. 0/0,
		// e.g. before layout, gives NaN, which is replaced by 0.
		offset = Math.max(offset, 0);
		int targetOffset = avatar.getHeight() - scrollActivity.getScrollOffset();
		offset = Math.min(offset, targetOffset);
		float v = (float) offset / targetOffset;
		v = Float.isNaN(v) ? 0 : v;
		scrollActivity.setScrollOffset(v);
	}
}
