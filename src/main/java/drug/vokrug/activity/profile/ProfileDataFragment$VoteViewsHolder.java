package drug.vokrug.activity.profile;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.emoticon.Smile;

import fr.im.R;

import java.util.Random;

/**
 * Vote bar. The bar weights equal the counts, e.g. 30 up and 10 down → the up bar takes 3/4.
 */
class ProfileDataFragment$VoteViewsHolder
{
	private final UserInfo				user;
	private Drawable					upIcon, downIcon;
	View								votes;
	TextView							upButton;
	TextView							upCounter;
	View								upBar;
	TextView							downButton;
	TextView							downCounter;
	View								downBar;
	private LinearLayout.LayoutParams	upParams;
	private LinearLayout.LayoutParams	downParams;
	private int							lastUp;
	private int							lastDown;
	private boolean						firstUpdate	= true;
	boolean								animateChanges	= false;

	public ProfileDataFragment$VoteViewsHolder(View root, UserInfo user)
	{
		this.user = user;
		Views.inject(this, root);
		upParams = (LinearLayout.LayoutParams) upBar.getLayoutParams();
		downParams = (LinearLayout.LayoutParams) downBar.getLayoutParams();
		upIcon = root.getResources().getDrawable(R.drawable.ic_profile_vote_up_0);
		downIcon = root.getResources().getDrawable(R.drawable.ic_profile_vote_down_0);
		// rarely replace the vote icons with smiles
		if (Config.VOTES_EE.getBoolean())
		{
			// 1 in 222 chance, only when the config flag is on. A missing smile keeps the default
			// icon.
			if (new Random().nextInt(222) == 0)
			{
				ISmilesComponent sc = Components.getSmilesComponent();
				Smile up = sc.getSmileByCode("*t*");
				if (up != null)
				{
					upIcon = new BitmapDrawable(root.getResources(), up.getTextImage());
				}
				Smile down = sc.getSmileByCode("*f*");
				if (down != null)
				{
					downIcon = new BitmapDrawable(root.getResources(), down.getTextImage());
				}
			}
		}
		upButton.setCompoundDrawablesWithIntrinsicBounds(upIcon, null, null, null);
		downButton.setCompoundDrawablesWithIntrinsicBounds(null, null, downIcon, null);
		if (user.isLoaded())
		{
			ViewGroup votes = (ViewGroup) ProfileDataFragment$VoteViewsHolder.this.votes;
			for (int i = 0; i < votes.getChildCount(); i++)
			{
				votes.getChildAt(i).setVisibility(View.GONE);
			}
		}
	}

	private String voteLabel(boolean up)
	{
		return L10n.localize(up ? "profile_vote_up" : "profile_vote_down");
	}

	public void updateVotes(UserInfo user)
	{
		int up = user.getBalance(), down = user.getRank();
		boolean changedUp = lastUp != up;
		boolean changedDown = lastDown != down;
		// firstUpdate forces the first render even when both counts equal the initial zeros.
		if (changedDown || changedUp || firstUpdate)
		{
			firstUpdate = false;

			lastUp = up;
			lastDown = down;

			upParams.weight = up;
			downParams.weight = down;

			// With no votes, labels replace the counters. The transparent up bar gets weight 1 and
			// the down bar 0.
			if (up == 0 && down == 0)
			{
				upButton.setText(voteLabel(true));
				downButton.setText(voteLabel(false));
				upCounter.setVisibility(View.GONE);
				downCounter.setVisibility(View.GONE);
				upBar.setBackgroundResource(android.R.color.transparent);
				upParams.weight = 1;
			}
			else
			{
				upButton.setText("");
				downButton.setText("");
				upCounter.setText(String.format("%d", up));
				downCounter.setText(String.format("%d", down));
				upCounter.setVisibility(View.VISIBLE);
				downCounter.setVisibility(View.VISIBLE);

				if (changedUp)
				{
					animateBump(upCounter);
				}
				if (changedDown)
				{
					animateBump(downCounter);
				}

				upBar.setBackgroundResource(R.color.vote_up);
			}
		}
	}

	private void animateBump(final View view)
	{
		// No bump until animateChanges is set by a tap, so the initial load never animates.
		if (!animateChanges)
			return;
		ValueAnimator.AnimatorUpdateListener listener = new ProfileDataFragment$VoteViewsHolder$1(this, view);

		// Rises 1 → 2 decelerating, then returns 2 → 1 with a bounce.
		ValueAnimator up = new ValueAnimator();
		up.setDuration(200);
		up.setInterpolator(new DecelerateInterpolator());
		up.setFloatValues(new float[] { 1, 2 });
		up.addUpdateListener(listener);

		com.nineoldandroids.animation.ValueAnimator down = new com.nineoldandroids.animation.ValueAnimator();
		down.setInterpolator(new BounceInterpolator());
		down.setDuration(1000);
		down.setFloatValues(new float[] { 2, 1 });
		down.addUpdateListener(listener);

		AnimatorSet set = new AnimatorSet();
		set.playSequentially(up, down);
		set.start();
	}
}
