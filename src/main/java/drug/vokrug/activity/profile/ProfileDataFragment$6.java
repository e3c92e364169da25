package drug.vokrug.activity.profile;

/**
 * Runs after avatar layout; the jump is instant so the first frames already show content.
 */
class ProfileDataFragment$6 implements Runnable
		{
			final ProfileDataFragment	fragment;

			ProfileDataFragment$6(ProfileDataFragment fragment)
			{
				this.fragment = fragment;
			}

			@Override
			public void run()
			{
				this.fragment.scrollToContent(false);
			}
		}
