package drug.vokrug.activity.profile;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Passes the same animated value to both helper calls each frame. animateBump drives it 1 → 2 → 1.
 */
class ProfileDataFragment$VoteViewsHolder$1 implements
ValueAnimator.AnimatorUpdateListener
	{
		final ProfileDataFragment$VoteViewsHolder	holder;
		final View											view;

		ProfileDataFragment$VoteViewsHolder$1(ProfileDataFragment$VoteViewsHolder holder, View view)
		{
			this.holder = holder;
			this.view = view;
		}

		@Override
		public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator animation)
		{
			float size = ((Float) animation.getAnimatedValue()).floatValue();
			ViewHelper.setScaleX(view, size);
			ViewHelper.setScaleY(view, size);
		}
	}
