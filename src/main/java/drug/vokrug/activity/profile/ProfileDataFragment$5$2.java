package drug.vokrug.activity.profile;

/**
 * Posted so the smooth scroll starts after the current scroll callback returns.
 */
class ProfileDataFragment$5$2 implements Runnable
		{
			final ProfileDataFragment$5	listener;
			final int									target;

			ProfileDataFragment$5$2(ProfileDataFragment$5 listener, final int target)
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
