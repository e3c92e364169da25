/*
 * Builds a popup with a transparent background from the birthday layout and shows it offset from
 * the top-right of the anchor's window. create chooses the horizontal offset and the arrow's
 * gravity depending on whether a menu is present. show places the popup and starts an appearance
 * animation. When that animation's handler gets a message, a fade-out is scheduled after the
 * configured duration, and the end of the fade-out dismisses the popup.
 */
package drug.vokrug.activity.profile;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.system.Config;
import drug.vokrug.utils.MyAnimationUtils;

import fr.im.R;

/**
 * Hint popup at the top right that animates in, then fades out after a configured delay and
 * closes.
 */
public class BirthdayPopup extends PopupWindow {
	
	/**
	 * Delay between the appearance finishing and the start of the fade-out, read from config once
	 * per popup.
	 */
	final long duration = Config.PROFILE_BIRTHDAY_POPUP_DURATION.asLong();
	
	private final int offsetX;
	private final int offsetY;

	/**
	 * Height comes before width here, but the super constructor receives width and then height.
	 */
	public BirthdayPopup(View contentView, int height, int width, int offsetX, int offsetY) {
		super(contentView, width, height);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}
	
	public static BirthdayPopup create(Context context, boolean hasMenu) {
		View contentView = View.inflate(context, R.layout.popup_birthday, null);
		Resources res = context.getResources();
		int height = res.getDimensionPixelSize(R.dimen.birthday_popup_height);
		int width = res.getDimensionPixelSize(R.dimen.birthday_popup_width);
		int offsetX;
		int gravity;
		// With a menu, the arrow sits at the right and the menu-specific right padding is used.
		// Without one, the arrow is centered and the other padding is used.
		if (hasMenu) {
			offsetX = res.getDimensionPixelSize(R.dimen.birthday_popup_padding_right_menu);
			gravity = Gravity.RIGHT;
		} else {
			offsetX = res.getDimensionPixelSize(R.dimen.birthday_popup_padding_right_no_menu);
			gravity = Gravity.CENTER;
		}
		View triangle = contentView.findViewById(R.id.triangle);
		((LinearLayout.LayoutParams)triangle.getLayoutParams()).gravity = gravity;
		int offsetY = res.getDimensionPixelSize(R.dimen.birthday_popup_padding_top);
		BirthdayPopup popup = new BirthdayPopup(contentView, height, width, offsetX, offsetY);
		return popup;
	}

	public void show(View anchor) {
		// With RIGHT gravity, offsetX is measured leftward from the right edge of the window.
		this.showAtLocation(anchor, Gravity.TOP | Gravity.RIGHT, offsetX, offsetY);
		startEntryAnimation();
	}

	private void startEntryAnimation() {
		View animationContainer = getContentView();
		final View finalAnimationContainer = animationContainer;
		// The Handler binds to the looper of the calling thread, so show must be called on a
		// thread that has one.
		MyAnimationUtils.animateAppearance(finalAnimationContainer, new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// Add delay before fadeOut:
				finalAnimationContainer.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						fadeOut(finalAnimationContainer);
					}
				}, duration);
			}
		});
	}

	/**
	 * No duration is set, so the animator's default duration applies. Dismissing only at the end
	 * keeps the popup visible throughout the fade.
	 */
	final void fadeOut(final View finalAnimationContainer) {
		ViewPropertyAnimator.animate(finalAnimationContainer)
			.alpha(0.0f)
			.setInterpolator(new DecelerateInterpolator())
			.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					dismiss();
				}
			});
	}
	
	public void setButtonClickListener(View.OnClickListener listener) {
		View contentView = getContentView();
		// The layout must contain a view with id btn.
		View button = contentView.findViewById(R.id.btn);
		button.setOnClickListener(listener);
	}
}
