/*
 * Renders a row of stream actions for one user: a left add-friend icon, a main button and a right
 * icon whose click handler the caller supplies. setUser stores the user and reads its subscription
 * state, and that state decides which icons show and what the main button says and does. Clicks
 * use the stored user, so setUser must come before any click. After a subscribe request, the state
 * is read from the user again.
 */
package drug.vokrug.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.business.UserInfo.SubscriptionType;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.uikit.DrawableFactory;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator;
import drug.vokrug.views.DgvgButton;

public class StreamActionsView extends RelativeLayout implements View.OnClickListener {
	private ImageView actionLeft;
	private ImageView actionRight;
	private DgvgButton mainActionButton;
	private UserInfo user;
	/**
	 * Stays UNSUBSCRIBED until setUser copies the user's state.
	 */
	private SubscriptionType subscriptionType = SubscriptionType.UNSUBSCRIBED;

	public void setUser(UserInfo user) {
		this.user = user;
		initActionsButtons();
	}

	/**
	 * The right icon gets no listener from this view, so it does nothing until one is set here.
	 */
	public void setRightActionClickListener(OnClickListener listener) {
		actionRight.setOnClickListener(listener);
	}

	public StreamActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setUpViews(context);
	}

	public StreamActionsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpViews(context);
	}

	public StreamActionsView(Context context) {
		super(context);
		setUpViews(context);
	}

	private void setUpViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.stream_actions_layout, this);
		// The side-action ids come from the video module's R and the main button's id from the
		// app's R, and onClick matches them the same way.
		actionLeft = (ImageView) findViewById(drug.vokrug.video.R.id.action_left);
		mainActionButton = (DgvgButton) findViewById(R.id.main_action_button);
		actionRight = (ImageView) findViewById(drug.vokrug.video.R.id.action_right);

		actionLeft.setOnClickListener(this);
		mainActionButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == drug.vokrug.video.R.id.action_left) {
			IFriendsUseCases friendsUseCases = Components.getFriendsUseCases();
			// The toast depends on whether a request is already pending, but addFriend is called
			// in both cases.
			if (friendsUseCases != null && friendsUseCases.isFriendshipRequestSent(user.getUserId())) {
				DialogBuilder.showToastShort("contact_friendship_request_sent");
			} else {
				DialogBuilder.showToastShort("toast_user_added");
			}
			UserActions.addFriend(user.getUserId(), false, null, "orange_menu");
		} else if (id == R.id.main_action_button) {
			onMainActionButtonClick();
		}
	}

	private void onMainActionButtonClick() {
		switch (subscriptionType) {
			case SUBSCRIBED:
			case FRIEND:
				ProfileActivity.startChat(getContext(), user.getUserId(), false, "PostStreaming");
				break;
			case UNSUBSCRIBED:
				IVideoStreamNavigator videoStreamNavigator = Components.getVideoStreamNavigator();
				if (videoStreamNavigator != null) {
					videoStreamNavigator.showSubscribeOnUser(user.getId(), true, "post_streaming");
				}
				// Reads the state from the user again, so the buttons change only if the user
				// object already reflects the subscription.
				initActionsButtons();
				break;
		}
	}

	private void initActionsButtons() {
		subscriptionType = user.getSubscribeState();
		boolean isFriend = subscriptionType == SubscriptionType.FRIEND;
		// FRIEND hides both icons; SUBSCRIBED keeps the left one and makes the right INVISIBLE,
		// which keeps its layout space; UNSUBSCRIBED shows both.
		actionLeft.setVisibility(isFriend ? GONE : VISIBLE);
		actionRight.setVisibility(isFriend ? GONE : VISIBLE);
		if (!isFriend && subscriptionType == SubscriptionType.SUBSCRIBED) {
			actionRight.setVisibility(INVISIBLE);
		}
		setMainActionButtonStyle();
	}

	private void setMainActionButtonStyle() {
		switch (subscriptionType) {
			case SUBSCRIBED:
			case FRIEND:
				mainActionButton.setText(L10n.localize("wall_new_message_tab"));
				mainActionButton.setTextColor(getResources().getColor(android.R.color.white));
				mainActionButton.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
				break;
			case UNSUBSCRIBED:
				mainActionButton.setText(L10n.localize("streaming_subscribe"));
				mainActionButton.setTextColor(getResources().getColor(android.R.color.white));
				mainActionButton.setBackgroundDrawable(DrawableFactory.createButton(R.color.dgvg_main, getContext()));
				break;
			// Any other state leaves the button's text and style unchanged.
			default:
				break;
		}
	}
}
