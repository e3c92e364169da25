package drug.vokrug.activity.profile;

/**
 * Posted 400 ms after onViewCreated.
 */
class ProfileDataFragment$7 implements Runnable
		{
			final ProfileDataFragment	fragment;

			ProfileDataFragment$7(ProfileDataFragment fragment)
			{
				this.fragment = fragment;
			}

			@Override
			public void run()
			{
				this.fragment.avatar.setDrawBlackBackground(true);
			}
		}
