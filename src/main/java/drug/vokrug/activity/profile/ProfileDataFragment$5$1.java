package drug.vokrug.activity.profile;

/**
 * Shows the floating button. It is posted with a delay and cancelled on every scroll, so it runs
 * only once scrolling pauses.
 */
class ProfileDataFragment$5$1 implements Runnable
		{
			final ProfileDataFragment$5	listener;

			ProfileDataFragment$5$1(ProfileDataFragment$5 listener)
			{
				this.listener = listener;
			}

			@Override
			public void run()
			{
				this.listener.fragment.floatingButton.showAnimated();
			}
		}
