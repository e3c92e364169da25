package drug.vokrug.activity.profile;

/**
 * Hands the current scrollTarget to ScrollListener on each scroll.
 */
class ProfileDataFragment$4 implements ProfileDataFragment$IScroller
	{
		final ProfileDataFragment	fragment;

		ProfileDataFragment$4(ProfileDataFragment fragment)
		{
			this.fragment = fragment;
		}

		@Override
		public int getScrollOffset()
		{
			return this.fragment.scrollTarget;
		}
	}
