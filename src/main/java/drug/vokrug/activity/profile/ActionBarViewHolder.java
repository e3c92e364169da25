/*
 * Sets up and updates a custom action bar for a user profile. The constructor inflates the profile
 * header, binds its views, installs it as the bar's custom view and gives the bar a colored
 * background. setAlpha then fades that background with scrolling and toggles a text shadow.
 * bindUser fills in the nick, short info and online status. The avatar can be shown, hidden or
 * scaled by ratio. The subtitle is hidden when the user is the current user.
 */
package drug.vokrug.activity.profile;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import drug.vokrug.activity.profile.view.ActionBarAvaView;
import drug.vokrug.activity.profile.view.PairLabelView;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;

import fr.im.R;

public class ActionBarViewHolder {
	
	/**
	 * The alpha from the previous setAlpha call, initially 0. It is used to detect when alpha
	 * crosses the 0.1 threshold.
	 */
	private float lastAlpha;

	TextView subtitleView;
	ActionBarAvaView avaView;
	PairLabelView primaryLabel;

	private Activity activity;
	private UserInfo userInfo;
	private boolean forceOpaque;
	
	View customView;
	final ActionBar actionBar;
	private boolean hideSubtitle;
	private Drawable background;
	private final int smallAvaMargin;

	Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Each invalidation re-sets the drawable as the bar background so alpha changes appear.
	 * Scheduled drawable work goes to the main-looper handler.
	 */
	private Drawable.Callback callback = new Drawable.Callback() {

	    @Override
	    public void invalidateDrawable(Drawable d) {
	        actionBar.setBackgroundDrawable(d);
	    }

	    @Override
	    public void scheduleDrawable(Drawable who, Runnable what, long when) {
	        handler.postAtTime(what, when);
	    }

	    @Override
	    public void unscheduleDrawable(Drawable who, Runnable what) {
	        handler.removeCallbacks(what);
	    }
	};
	
	public ActionBarViewHolder(AppCompatActivity activity, UserInfo userInfo, boolean forceOpaque) {
		this.activity = activity;
		this.userInfo = userInfo;
		this.forceOpaque = forceOpaque;
		
		hideSubtitle = UserInfoStorage.isCurrentUser(userInfo);
		
		Resources res = activity.getResources();
		background = new ColorDrawable(res.getColor(R.color.dgvg_main));
		background = background.getConstantState().newDrawable(res);
		customView = LayoutInflater.from(activity).inflate(R.layout.ab_profile, null);
		// Must run before avaView and subtitleView are used below.
		Views.inject(this, customView);
		actionBar = activity.getSupportActionBar();
		avaView.setUser(userInfo);
		smallAvaMargin = res.getDimensionPixelSize(R.dimen.profile_small_ava_margin);
		// On API 11-16 the background is pushed to the action bar through the drawable callback
		if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT < 17) {
            background.setCallback(callback);
        } else {
            actionBar.setBackgroundDrawable(background);
        }
		actionBar.setCustomView(customView);
		if (hideSubtitle) {
			subtitleView.setVisibility(View.GONE);
		} else {
			subtitleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			// A repeat limit of -1 makes the marquee scroll indefinitely.
			subtitleView.setMarqueeRepeatLimit(-1);
		}
	}

	/**
	 * With forceOpaque, the background is held fully opaque and the shadow stays removed.
	 * Otherwise the shadow is added only when alpha falls from above 0.1 to 0.1 or below, and
	 * removed on the opposite crossing. The background alpha is 255 times alpha, truncated: 0.5
	 * gives 127. Since lastAlpha starts at 0, a first call with 0 leaves the shadow untouched.
	 */
	public void setAlpha(float alpha) {
		if (forceOpaque) {
			background.setAlpha(255);
			removeTextShadow();
		} else {
			if (lastAlpha > 0.1 && alpha <= 0.1) {
				addTextShadow();
			} else if (lastAlpha <= 0.1 && alpha > 0.1) {
				removeTextShadow();
			}
			lastAlpha = alpha;
			background.setAlpha((int) (255 * alpha));
		}
	}
	
	private void removeTextShadow() {
		// A radius of 0 removes the shadow layer. addTextShadow uses 0.01 instead, so the same
		// black shadow (alpha 51, offset 2 down) is drawn.
		subtitleView.setShadowLayer(0, 0, 2, Color.argb((int) (255 * 0.2), 0, 0, 0));
	}
	
	public void addTextShadow() {
			subtitleView.setShadowLayer(0.01f, 0, 2, Color.argb((int) (255 * 0.2), 0, 0, 0));
	}

	public void setCustomClickListener(View.OnClickListener listener) {
		customView.setOnClickListener(listener);
	}
	
	public void bindUser() {
			primaryLabel.setText(MessageBuilder.build(activity, userInfo.getNick(), BuildType.SMILES));
			primaryLabel.setSecondaryText(" " + StringUtils.formatUserShortInfo(userInfo));
			CharSequence status = userInfo.getOnlineStatusText();
			subtitleView.setText(status);
	}

	public void showAva() {
		avaView.setVisibility(View.VISIBLE);
	}

	public void hideAva() {
		avaView.setVisibility(View.GONE);
	}

	public void setAvaRatio(int mode, float ratio) {
		// Mode 1 always forces ratio 1; every other mode passes the given ratio through.
		ratio = mode == 1 ? 1 : ratio;
		avaView.setRatio(ratio);
	}
}
