/*
 * Shows a received present full screen behind a cover that opens on tap. showPresent acts only
 * when the PRESENT_FORCE_SHOW flag is on: it launches at once if the full image is cached, and
 * otherwise loads the image and launches from the load callback. The screen shows the present, the
 * optional message with smileys and a button. A cover tap plays the reveal, and the image or the
 * button opens the sender's profile. The screen closes itself on any resume after the first.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.Views;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.views.PresentView;

import fr.im.R;

public class PresentUnpackActivity extends UpdateableActivity implements View.OnClickListener{
	
	View content;
	View cover;
	PresentView presentImage;
	View root;
	TextView presentInfoText;
	View positiveButton;
	
	private long presentId;
	private String message;
	private long userId;
	private long openTime;
	private boolean firstResume = true;

	public static void showPresent(final PresentMessage presentMessage) {
		final Long presentId = presentMessage.getPresentId();
		final String text = presentMessage.getText();
		final Long senderId = presentMessage.getSenderId();

		if(Config.PRESENT_FORCE_SHOW.asBoolean()){
			final PresentsProvider presentsCache = ImageCacheComponent.getPresentsCache();
			if(presentsCache.isFullCached(presentId)){
				launchUnpack(presentId, text, senderId);
			}else{
				OptionalCallback presentPreviewLoadedCallback = new OptionalCallback() {
					// The first load failure retries with the preview. A second failure drops the
					// message's callback, and the present is not shown.
					private boolean first = true;

					@Override
					public void onLoadFailed(ResourceRef ref) {
						if (first) {
							// The message's callback is the one set just before the full load,
							// normally this same object, so a preview that loads also launches the
							// screen.
							presentsCache.loadPreviewWithCallback(presentId, presentMessage.getCallback());
						} else {
							presentMessage.setCallback(null);
						}
						first = false;
					}

					@Override
					public void onBitmapLoaded(Bitmap bitmap, ResourceRef ref, boolean setFade) {
						launchUnpack(presentId, text, senderId);
						presentMessage.setCallback(null);
					}
				};
				presentMessage.setCallback(presentPreviewLoadedCallback);
				presentsCache.loadFullWithCallback(presentId, presentPreviewLoadedCallback);
			}
		}
	}

	static void launchUnpack(Long presentId, String text, Long senderId) {
		final Activity activity = ClientCore.getInstance().getActivity();
		// With no current activity the present is silently not shown.
		if(activity != null) {
			Intent intent = new Intent(activity, PresentUnpackActivity.class);
			intent.putExtra("presentId", presentId);
			intent.putExtra("message", text);
			intent.putExtra("userId", senderId);

			activity.startActivity(intent);
			// Zero for both transitions turns off the window animation, leaving only this screen's
			// own animations.
			activity.overridePendingTransition(0,0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing ids become 0.
		presentId = getIntent().getLongExtra("presentId", 0L);
		message = getIntent().getStringExtra("message");
		userId = getIntent().getLongExtra("userId", 0L);

		setContentView(R.layout.activity_present_unpack);

		Views.inject(this);

		cover.setOnClickListener(this);

		presentImage.setPresentSize(PresentView.PresentSize.big);
		presentImage.setPresentId(presentId);

		// A null or empty message hides the text view instead of building smileys.
		if(TextUtils.isEmpty(message)){
			presentInfoText.setVisibility(View.GONE);
		}else{
			SpannableString spannableString = MessageBuilder.build(this, message, MessageBuilder.BuildType.SMILES);
			presentInfoText.setText(spannableString);
		}

		positiveButton.setOnClickListener(this);
		presentImage.setOnClickListener(this);

		// Content stays hidden until the reveal, with the cover shown in its place.
		content.setVisibility(View.GONE);
		cover.setVisibility(View.VISIBLE);
		// Only a fresh start plays the open animation, not a recreation from saved state.
		if(savedInstanceState == null && Utils.isAnimationEnabled()) {
            playOpenAnimation();
        }
        // onClick ignores cover taps within 300 ms of this moment.
        openTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Close the screen once the user returns to it
		if(!firstResume){
			// firstResume starts true, so the resume right after onCreate passes. Any later
			// resume, such as coming back from the profile, finishes the screen.
			finish();
		}else {
			firstResume = false;
		}
	}

	private void playOpenAnimation(){
		// Runs together with coverAnimation. The root value goes from 0 to 1, and the cover values
		// go from 0.5 to 1.
		ValueAnimator rootAnimation = new ValueAnimator();
		rootAnimation.setFloatValues(0f, 1f);
		rootAnimation.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				final Float alpha = (Float) animation.k();
				ViewHelper.a(root, alpha);
			}
		});

		ValueAnimator coverAnimation = new ValueAnimator();
		coverAnimation.setFloatValues(0.5f, 1f);
		coverAnimation.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				final Float scale = (Float) animation.k();
				ViewHelper.e(cover, scale);
				ViewHelper.f(cover, scale);
			}
		});

		playAnimations(rootAnimation, coverAnimation);
	}

	private void playRevealAnimation(){
		content.setVisibility(View.VISIBLE);

		// Content gets 0.5 before the animation starts, the same value its animator begins from.
		ViewHelper.e(content, 0.5f);
		ViewHelper.f(content, 0.5f);
		ValueAnimator contentAnimation = new ValueAnimator();
		contentAnimation.setFloatValues(0.5f, 1f);
		contentAnimation.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				final Float scale = (Float) animation.k();
				ViewHelper.e(content, scale);
				ViewHelper.f(content, scale);
			}
		});

		ValueAnimator coverAnimation = new ValueAnimator();
		coverAnimation.setFloatValues(1f, 2f);
		coverAnimation.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				final Float scale = (Float) animation.k();
				ViewHelper.e(cover, scale);
				ViewHelper.f(cover, scale);
				// This third value falls as scale rises: at scale 1 it is 1, at 1.5 it is 0.5, and
				// at 2 it is 0.
				ViewHelper.a(cover, 2f - scale);
			}
		});
		coverAnimation.a(new OptionalAnimatorListener() {
			@Override
			public void b(Animator animation) {
				cover.setVisibility(View.GONE);
			}
		});

		playAnimations(contentAnimation,  coverAnimation);
	}

	private void playAnimations(Animator... animations){
		// Every animator passed goes into one set with the value 300, the same 300 that onClick
		// uses to ignore early cover taps.
		final AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.a(animations);
		animatorSet.b(300L);
		animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
		animatorSet.a();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.positive:
			case R.id.present_info_image:
				// Both the button and the present image open the sender's profile, passing false
				// for the keyboard flag.
				ProfileActivity.startProfileWithKeyboardFlag(this, userId, false, null);
				break;
			case R.id.cover:
				// For example, a tap 120 ms after opening is ignored and the listener stays. A tap
				// at 450 ms plays the reveal and removes the listener, so the reveal plays only
				// once.
				if(System.currentTimeMillis() - openTime >= 300L) {
					playRevealAnimation();
					cover.setOnClickListener(null);
				}
				break;
		}
	}
}
