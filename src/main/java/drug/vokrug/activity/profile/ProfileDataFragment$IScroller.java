package drug.vokrug.activity.profile;

/**
 * Gives the scroll position that ScrollListener treats as zero.
 */
interface ProfileDataFragment$IScroller
	{
		public int getScrollOffset();
	}
