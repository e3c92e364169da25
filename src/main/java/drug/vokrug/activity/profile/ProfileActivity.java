/*
 * Shows another user's profile and the chat with them in one screen, either as two swipeable pager
 * pages or side by side in split mode, which is chosen by a dimension resource. The static start
 * methods build an Intent with the user id, chat, keyboard and photo flags, the source, and the
 * source view's screen bounds. They preload chat, presents and avatar data, then start the
 * activity with no system transition. onCreate reads those extras, builds the fragments through a
 * pager adapter or a direct transaction, and plays an opening animation from the stored bounds.
 * Page callbacks then keep the action bar's alpha and avatar, the options menu and the chat's
 * active state in step with the current page; profilePage, chatPage and rtl are assigned only in
 * pager mode.
 */
package drug.vokrug.activity.profile;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.app.RemoteInput;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.squareup.otto.Subscribe;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.profile.view.HardTiedViewPager;
import drug.vokrug.databinding.ActivityProfileBinding;
import drug.vokrug.events.UserInfoEvent;
import drug.vokrug.messaging.chat.presentation.ChatFragment;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.ChatPeer;
import drug.vokrug.system.command.ComplaintPhotoCommand;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.system.command.UserProfileCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import fr.im.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.gift.IGiftsNavigator;
import drug.vokrug.moderation.IModerationNavigator;
import drug.vokrug.profile.IBirthdayUseCases;
import drug.vokrug.screenshotlock.IScreenshotLockUseCases;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.user.IFriendsUseCases;

/**
 * Serves as its own page-change and click listener; through ScrollListenActivity it reports the
 * action bar height and receives a scroll offset that feeds the bar's alpha together with page
 * scrolling.
 */
public class ProfileActivity extends
		UpdateableActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, ScrollListenActivity {
    View focusAnchor;
	HardTiedViewPager pager;
	View background;
	View root;

    private FragmentPagerAdapter pagerAdapter;
	private Long userId;
    UserInfo user;
	/**
	 * Last value given to setScrollOffset; onPageScrolled uses it as the bar's starting alpha on
	 * the profile page, so a swipe blends from it up to fully opaque on the chat.
	 */
	private float scrollOffset = 0f;
    private boolean showChat;
    /**
     * Starts true so page selections made while onCreate sets up the pager are not tracked;
     * onCreate clears it, and programmatic page switches set it again to suppress exactly one
     * tracking call.
     */
    private boolean skipPageTracking = true;

	ActionBarViewHolder actionBar;

	boolean splitMode;

    private boolean isFriend;
    private boolean birthdayPopupShown = false;

	/**
	 * Pager index of the profile page: 0 normally and 1 in right-to-left layouts, because onCreate
	 * reverses the fragment list there.
	 */
	private int profilePage;

	/**
	 * Pager index of the chat page, always the other index from profilePage; both stay 0 in split
	 * mode, where no pager adapter is set.
	 */
	private int chatPage;

	private boolean rtl;
	/**
	 * Set by switchToChat when a keyboard was requested and cleared once the chat page settles in
	 * onPageScrolled.
	 */
	private boolean openKeyboardOnChat;

    /**
     * Chat peer for this user, used for marking read, voice replies, closing the chat and deleting
     * its history.
     */
    private ChatPeer dialog;

    @Inject IAccountUseCases accountUseCases;
    @Inject IGiftsNavigator giftNavigator;
    @Inject IBillingNavigator billingNavigator;
    @Inject IShortcutUseCases shortcutUseCases;
    @Inject IDeepLinkUseCases deepLinkUseCases;
    @Inject BranchUseCases branchUseCases;
    @Inject DaggerViewModelFactory<ProfileNotificationsViewModel> viewModelFactory;
    @Inject IBirthdayUseCases birthdayUseCases;
    @Inject IModerationNavigator moderationNavigator;
    @Inject IScreenshotLockUseCases screenshotLockUseCases;
    @Inject IFriendsUseCases friendsUseCases;

	/** Another user's profile (UserNavigator.showProfile); the source goes to the chat page. */
	public static void startProfile(Context from, Long userId, String source) {
		// Passes no view, so the intent carries no start bounds; the opening animation is then
		// skipped and the background is simply made opaque.
		openProfile(from, userId, null, false, source);
	}

	/** From a list of search results: the profile opens expanded when asked. */
	public static void startProfile(Activity from, Long userId, long presenterId, boolean expand, String source) {
		// The expand flag reaches the intent as the EXTRA_SEARCH_ID extra through createIntent.
		openProfile(from, userId, null, expand, source);
	}

	public static void startChat(Context from, Long userId, boolean showKeyboard, String source) {
		openChat(from, userId, showKeyboard, null, null, source);
	}

	/** Opens the chat with the photos to send (MessagingNavigator.showDialogAndSendPhoto). */
	public static void startChat(Context from, Long userId, boolean showKeyboard, ArrayList<Uri> pictures, String source) {
		openChat(from, userId, showKeyboard, pictures, null, source);
	}

	public static void startProfile(Activity from, Long userId, View view) {
		openProfile(from, userId, view, false);
	}

	public static void openProfile(Activity from, Long userId, View view, boolean expand) {
		openProfile(from, userId, view, expand, null);
	}

	/**
	 * A null id does nothing, and the current user is sent to MyProfileActivity instead. Otherwise
	 * the profile is requested before the activity starts, so the data may arrive while it is
	 * being created. The transition is overridden only when the caller is an Activity, since a
	 * plain Context has no such call.
	 */
	private static void openProfile(Context from, Long userId, View view, boolean expand, String source) {
		if (userId == null) {
			return;
		}
        if (UserInfoStorage.isCurrentUser(userId)) {
			MyProfileActivity.start(from);
        } else {
            preloadUserData(userId);
		    new UserProfileCommand(userId).send();

            Intent intent = createIntent(from, userId, expand);
            intent.putExtra(ChatFragment.BUNDLE_SOURCE, source);

		    putStartView(view, intent);
		    from.startActivity(intent);
            if (from instanceof Activity) ((Activity) from).overridePendingTransition(0, 0);
        }
	}

	/**
	 * When searchId is false, the EXTRA_SEARCH_ID extra is left out rather than set to false.
	 */
	private static Intent createIntent(Context context, Long userId, boolean searchId) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("userId", userId);
        if (searchId) {
        	intent.putExtra("EXTRA_SEARCH_ID", true);
        }
        return intent;
	}

	/* Stores the screen bounds of the source view for the opening animation */
	private static void putStartView(View view, Intent intent) {
		if (view != null) {
			// Array layout is {x, y, width, height} in screen pixels; for example, a 96-pixel
			// square avatar at (40, 300) gives {40, 300, 96, 96}. animateProfileOpening reads the
			// first three entries and animateChatOpening only checks that the array is present.
			int [] coords = new int[4];
			view.getLocationOnScreen(coords);
			coords[2] = view.getWidth();
			coords[3] = view.getHeight();
			intent.putExtra("start view", coords);
		}
	}

	public static void startChat(Activity from, Long userId, boolean showKeyboard, View view) {
		openChat(from, userId, showKeyboard, null, view);
	}

	public static void openChat(Activity from, Long userId, boolean showKeyboard,
			ArrayList<Uri> pictures, View view) {
		openChat(from, userId, showKeyboard, pictures, view, null);
	}

	/**
	 * Unlike openProfile, this has no null check, no redirect for the current user and no profile
	 * request; in split mode onCreate sends that request itself when the chat was asked for.
	 */
	private static void openChat(Context from, Long userId, boolean showKeyboard,
			ArrayList<Uri> pictures, View view, String source) {
        preloadUserData(userId);
		Intent intent = createChatIntent(from, userId);
		intent.putExtra("show keyboard", showKeyboard);
		if (pictures != null) {
			intent.putExtra("uri", pictures);
		}
		intent.putExtra(ChatFragment.BUNDLE_SOURCE, source);
        putStartView(view, intent);
        from.startActivity(intent);
        if (from instanceof Activity) ((Activity) from).overridePendingTransition(0, 0);
	}

	public static Intent createChatIntent(Context context, Long userId) {
		final Intent intent = createIntent(context, userId, false);
        intent.putExtra("show chat", true);
		return intent;
	}

    /**
     * Requests the chat or its participants, the user's presents and the avatar before the screen
     * exists. The avatar load is skipped when AvatarStorage has no instance.
     */
    private static void preloadUserData(Long userId){
        Components.getChatsUseCases().requestChatOrParticipants(new ChatPeer(ChatPeer.Type.USER, userId));

        new UserPresentsCommand(userId, 4).send();
        UserInfo userInfo = UserInfoStorage.getUser(userId);
        AvatarStorage imageStorage = AvatarStorage.getInstance();
        if (imageStorage != null) {
            imageStorage.loadAvatar(userInfo);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection runs before super.onCreate, which may recreate and attach saved fragments, so
		// injected fields are already set by then.
		Components.getUserUiComponent().inject(this);
		super.onCreate(savedInstanceState);
		ActivityProfileBinding binding = ActivityProfileBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		focusAnchor = binding.focusAnchor;
		pager = binding.pager;
		background = binding.activityContainer;
		root = binding.root;

		Intent intent = getIntent();
        // When the extra is absent, the id falls back to 1.
        userId = intent.getLongExtra("userId", 1L);
        user = UserInfoStorage.getUser(userId);
        dialog = new ChatPeer(ChatPeer.Type.USER, userId);

        showChat = intent.getBooleanExtra("show chat", false);
        isFriend = UserInfoStorage.isFriend(userId);

		final String trackBegin = "profile.start.";
		final String trackData = trackBegin + "data";
		final String trackChat = trackBegin + "chat";
		// For example, opening the chat of a friend tracks "profile.start.chat.friend", and
		// opening a non-friend's profile tracks "profile.start.data".
		Statistics.trackAction("user.action", (showChat ? trackChat : trackData) + (isFriend? ".friend" : ""));

		// Split mode (profile and chat side by side) where the split header has room, as on the own profile.
		splitMode = getResources().getDimensionPixelSize(R.dimen.split_header) > 0;
		actionBar = new ActionBarViewHolder(this, user, splitMode);
		// Starting on the profile page hides the small action-bar avatar; onPageScrolled shows it
		// again as soon as the pager leaves the settled profile page.
		if (!showChat) actionBar.hideAva();

        // One argument bundle is shared by both fragments, so it carries both the profile keys and
        // the chat keys.
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putBoolean("splitMode", splitMode);
		args.putLong(ChatFragment.BUNDLE_USER_ID, userId);
		args.putString(ChatFragment.BUNDLE_SOURCE, intent.getStringExtra(ChatFragment.BUNDLE_SOURCE));
		// The chat sends the photos it was opened with once, on first creation.
		if (intent.hasExtra("uri") && savedInstanceState == null) {
			args.putParcelableArrayList(ChatFragment.BUNDLE_PHOTO_URI, intent.getParcelableArrayListExtra("uri"));
		}

        KeyboardUtils.setAdjustPan(this);

		actionBar.bindUser();
		FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
    	// These container fragments exist only when a previous split-mode layout is being
    	// restored. Pager mode removes them so that only the pager's own fragments remain, and
    	// split mode adds new ones only when none were restored, which avoids duplicates on
    	// recreation.
    	Fragment chat = manager.findFragmentById(R.id.chat_fragment);
    	Fragment base = manager.findFragmentById(R.id.profile_fragment);
    	if (!splitMode) {
    		List<Class<? extends Fragment>> fragments = new ArrayList<>(Arrays.asList(
                    ProfileDataFragment.class, ChatFragment.class
            ));
    		// In right-to-left layouts the list becomes {chat, profile}, so chatPage is 0 and
    		// profilePage is 1, and swiping still moves toward the chat in reading order.
    		rtl = Utils.isRtl();
    		if(rtl){
    			Collections.reverse(fragments);
    		}
    		profilePage = fragments.indexOf(ProfileDataFragment.class);
    		chatPage = fragments.indexOf(ChatFragment.class);
            pagerAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), fragments, args);
    		pager.setAdapter(pagerAdapter);
    		pager.setOnPageChangeListener(this);
    		if (showChat) {
    			// Jumps without smooth scrolling, so the opening page shows at once.
    			pager.setCurrentItem(chatPage, false);
    		} else {
    			pager.setCurrentItem(profilePage, false);
    		}

    		boolean showKeyboard = intent.getBooleanExtra("show keyboard", false);
    		if (showChat) {
    			if (showKeyboard){
    				// Adds the visible-keyboard flag to the activity's existing soft input mode
    				// instead of replacing it.
    				getWindow().setSoftInputMode(KeyboardUtils.getSoftInputMode(this) | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    			}
    		}else{
    			// When opening on the profile, focus goes to focusAnchor, the same view that
    			// onPageScrolled refocuses after hiding the keyboard on the profile page.
    			focusAnchor.requestFocus();
    		}
    		// The birthday popup is offered only in pager mode, here and again in performUpdate.
    		showBirthdayPopupIfNeeded();
    		if (chat != null) {
    			transaction.remove(chat);
    			transaction.remove(base);
    			transaction.commit();
    		}
    	} else {
    		if (showChat){
    			// openProfile has already requested the profile, so split mode needs the request
    			// only when it was opened as a chat.
    			new UserProfileCommand(userId).send();
    		}
			if (chat == null) {
				transaction.add(R.id.profile_fragment, Fragment.instantiate(this, ProfileDataFragment.class.getName(), args));
		        transaction.add(R.id.chat_fragment, Fragment.instantiate(this, ChatFragment.class.getName(), args));
		        transaction.commit();
			}
    	}

		// Setup is over, so the next page selection is tracked.
		skipPageTracking = false;

		// The chat animation is used only in pager mode when opened on the chat; split mode always
		// uses the profile animation, which also fades in the chat container.
		if ((!splitMode) && showChat) {
			animateChatOpening();
		} else {
			animateProfileOpening();
		}
	}

	@SuppressWarnings("unchecked")
	private void animateChatOpening() {
		// With start bounds, the small avatar is shown at ratio 0.5 and the background and list
		// fade in over 200 ms once the views are about to draw.
		int[] coords = getIntent().getIntArrayExtra("start view");
		if (coords == null) {
			background.setAlpha(1f);
			return;
		}
		actionBar.showAva();
		actionBar.setAvaRatio(0, 0.5f);
		MyAnimationUtils.addPreDrawListener(background, new Runnable() {
			@Override
			public void run() {
				LinearInterpolator i = new LinearInterpolator();
				fadeIn(background, 0, 200, i);
				fadeIn(findViewById(android.R.id.list), 0, 200, i);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void animateProfileOpening() {
		final int[] coords = getIntent().getIntArrayExtra("start view");
		if (coords == null) {
			background.setAlpha(1f);
			return;
		}
		MyAnimationUtils.addPreDrawListener(background, new Runnable() {
			@Override
			public void run() {
				View view = findViewById(R.id.profile_big_ava);
				if (view != null) {
					int [] location = new int[2];
					view.getLocationOnScreen(location);
					int dX = coords[0] - location[0];
					int dY = coords[1] - location[1];
					// The scale is taken from widths only and applied to both axes.
					float scale = (float) coords[2] / view.getWidth();
					view.setPivotX(0f);
					view.setPivotY(0f);
					view.setScaleX(scale);
					view.setScaleY(scale);
					view.setTranslationX(dX);
					view.setTranslationY(dY);
					view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(200L);

					LinearInterpolator i = new LinearInterpolator();
					fadeIn(background, 0, 200, i);
					fadeIn(findViewById(R.id.shadow), 0, 200, i);
					fadeIn(actionBar.customView, 0, 200, i);
					
					View participants = findViewById(R.id.votes);
					int[] pos = new int[2];
					participants.getLocationOnScreen(pos);
					// The data block, badge and floating button slide to their places from this
					// offset: the votes view's screen top minus the window attributes' height.
					int hShift = pos[1] - getWindow().getAttributes().height;
					View badge = findViewById(R.id.badge);
					slideIn(findViewById(R.id.data_root), hShift, 0, 200, i);
					slideIn(badge, hShift, 0, 200, i);
					slideIn(findViewById(R.id.floating_button), hShift, 0, 200, i);
					// The badge and votes start fading after a 200 ms delay, which is when the
					// slides end.
					fadeIn(badge, 200, 200, i);
					fadeIn(participants, 200, 200, i);
					if (splitMode) {
						fadeIn(findViewById(R.id.chat_fragment), 0, 200, i);
					}
				}
			}
		});
	}

	/**
	 * Sets the start offset at once and then animates the view back to translation 0 after the
	 * delay.
	 */
	private void slideIn(View v, int fromY, int delay, int duration, Interpolator i) {
		v.setTranslationY(fromY);
		v.animate().translationY(0f).setStartDelay(delay).setInterpolator(i).setDuration(duration);
	}

	/**
	 * Null views are ignored; the view is made transparent at once and then animated to opaque
	 * after the delay.
	 */
	private void fadeIn(View v, int delay, int duration, Interpolator i) {
		if (v != null) {
			v.setAlpha(0f);
			v.animate().alpha(1f).setStartDelay(delay).setInterpolator(i).setDuration(duration);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A null event counts as matching in performUpdate, so each start rebinds the bar and the
		// menu.
		performUpdate(null);
        // A reply entered in a notification action arrives in the intent's RemoteInput results and
        // is sent as a text message to this chat.
        sendVoiceReply();
        markAllAsReadIfRequested();
	}

	private void markAllAsReadIfRequested() {
		// The flag lives in the launching intent's extras, which onCreate has already read for the
		// user id.
		boolean markAsRead = getIntent().getExtras().getBoolean(
				"mark as read all messages", false);
		if (markAsRead) {
            Components.getConversationUseCases().markChatRead(dialog);
		}
	}

    private void sendVoiceReply() {
        CharSequence reply = getVoiceReply(getIntent());

        if (!TextUtils.isEmpty(reply)) {
            String replyToString = reply.toString();
            Components.getConversationUseCases().sendTextMessage(dialog, replyToString, "NotificationAction", false);
        }
    }

	@Override
	public void finish() {
		super.finish();
		// Leaves with no exit animation, matching the zero transition used on start.
		overridePendingTransition(0, 0);
	}

	@Subscribe
	public void performUpdate(UserInfoEvent e) {
		// Reacts to events for the shown user, or to the null passed from onStart.
		if (e == null || e.isForUser(user.getId())) {
			actionBar.bindUser();
			invalidateOptionsMenu();
			if(!splitMode)
				showBirthdayPopupIfNeeded();
		}
	}

	@Override
	public boolean onCreateLocalizedOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();

		// A deleted user gets its own menu, which onPrepareOptionsMenu leaves untouched.
		if (user.isDeleted()) {
			inflater.inflate(R.menu.profile_deleted, menu);
		} else {
			inflater.inflate(R.menu.profile, menu);
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		if (!user.isDeleted()) {
			// Moderators see photo blocking and deleting and the mark item but not the photo
			// complaint; everyone else sees the reverse.
			boolean myUser = accountUseCases.isModerator();

			MenuItem deletePhoto = menu.findItem(R.id.menu_delete_photo);
			MenuItem blockPhoto = menu.findItem(R.id.menu_block_photo);
			MenuItem ignore = menu.findItem(R.id.menu_ignore);
			MenuItem addFriend = menu.findItem(R.id.menu_add_friend);
			MenuItem removeFriend = menu.findItem(R.id.menu_remove_friend);
			MenuItem mark = menu.findItem(R.id.menu_mark);
			MenuItem photoComplaint = menu.findItem(R.id.menu_photo_complaint);
			MenuItem message = menu.findItem(R.id.menu_send_rich_message);
			MenuItem shortcut = menu.findItem(R.id.menu_create_shortcut);

			if (!myUser) {
				blockPhoto.setVisible(false);
				deletePhoto.setVisible(false);
				mark.setVisible(false);
			} else {
				photoComplaint.setVisible(false);
			}
			// In pager mode the profile page hides chat and vote items, and the chat page hides
			// photo items; split mode keeps both sets.
			if (!splitMode) {
				if (pager.getCurrentItem() == profilePage) {
					message.setVisible(false);
					menu.findItem(R.id.menu_vote_up).setVisible(false);
					menu.findItem(R.id.menu_vote_down).setVisible(false);
					ignore.setVisible(false);
					menu.findItem(R.id.menu_clear_history).setVisible(false);
					menu.findItem(R.id.menu_close_chat).setVisible(false);
				} else {
					photoComplaint.setVisible(false);
					blockPhoto.setVisible(false);
					deletePhoto.setVisible(false);
				}
			}
	
			// DEFAULT hides remove-friend and FRIEND hides add-friend; any other relation leaves
			// both items as they are.
			UserActions.UserRelations relations = UserActions.getUserRelations(userId);
			switch (relations) {
			case DEFAULT:
				removeFriend.setVisible(false);
				break;
			case FRIEND:
				addFriend.setVisible(false);
				break;
			default:
			}
			// For a system user the friend, complaint, moderation and ignore items are hidden,
			// overriding the choices above.
			if (UserInfoStorage.isSystemUser(userId)) {
				addFriend.setVisible(false);
				removeFriend.setVisible(false);
				photoComplaint.setVisible(false);
				blockPhoto.setVisible(false);
				deletePhoto.setVisible(false);
				mark.setVisible(false);
				ignore.setVisible(false);
			}

			shortcut.setVisible(Config.CREATE_SHORTCUT_MENU_ITEM_ENABLE.getBoolean());
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// For example, choosing ignore on the chat page tracks "profile.chat.menu.ignore", and in
		// split mode it tracks "profile.split.menu.ignore".
		StringBuilder sb = new StringBuilder("profile.");
		sb.append(splitMode ? "split" : (pager.getCurrentItem() == profilePage ? "data" : "chat")).append(".menu.");
		switch (item.getItemId()) {
		case R.id.menu_present:
			UserActions.sendPresent(userId, this);
			sb.append("present");
			// Sending a present also turns on the age display on the cached user.
			if(!user.isAgeVisible())
				user.setShowAge(true);
			break;
		case R.id.menu_vote_up:
			UserActions.showComplaintDialog(userId, true, this);
			sb.append("vote.up");
			break;
		case R.id.menu_vote_down:
			UserActions.showComplaintDialog(userId, false, this);
			sb.append("vote.down");
			break;
		case R.id.menu_delete_photo:
			UserActions.deletePhoto(userId, true, this);
			sb.append("deletePhoto");
			break;
		case R.id.menu_block_photo:
			UserActions.blockPhoto(userId, true, this);
			sb.append("blockPhoto");
			break;
		case R.id.menu_photo_complaint:
			sb.append("complaint");
			new ComplaintPhotoCommand(userId).send();
			break;
		case R.id.menu_close_chat:
			// Closes the chat and then leaves the screen, which would otherwise show the closed
			// chat.
			Components.getConversationUseCases().closeChat(dialog, false);
			finish();
			sb.append("close chat");
			break;
		case R.id.menu_send_rich_message:
            sb.append("sendRichMessage");
            break;
		case R.id.menu_create_shortcut:
			sb.append("create.shortcut");
			UserActions.addShortcut(this, userId);
			break;
		case R.id.menu_add_friend:
			UserActions.addToFriends(userId, false, this);
			sb.append("addFriend");
			DialogBuilder.showToastWithIcon("toast_user_added", R.drawable.ic_toast_user_added);
			break;
		case R.id.menu_remove_friend:
			UserActions.removeFromFriends(userId, true, this);
			sb.append("removeFriend");
			break;
		case R.id.menu_ignore:
			UserActions.ignoreUser(userId, true, this);
			sb.append("ignore");
			break;
		case R.id.menu_clear_history:
			// History is deleted and the screen closed only after confirmation, while the tracking
			// below happens as soon as the dialog is shown.
			new ConfirmDialog().setMessage("delete_all_messages_confirm_text").setPositiveText("yes").setOnConfirmed(() -> {
				Components.getConversationUseCases().deleteHistory(dialog, true);
				finish();
			}).showDialog(this);
			sb.append("delete");
			break;
		case R.id.menu_mark:
			UserActions.reportUser(userId);
			sb.append("mark");
			break;
		default:
			// Items not handled here go to the superclass without tracking.
			return super.onOptionsItemSelected(item);
		}
		Statistics.trackAction("user.action", sb.toString());
		return true;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		final float alpha;
		if (rtl) {
			if (position == chatPage && positionOffset == 0) {
				alpha = 1f;
			} else if (position == profilePage && positionOffset == 0) {
				alpha = 0f;
			} else {
				alpha = scrollOffset + (1 - scrollOffset) * (1 - positionOffset);
			}
			actionBar.setAlpha(alpha);
			actionBar.setAvaRatio(position, 1f - positionOffset);
		} else {
			if (position == profilePage) {
				alpha = scrollOffset + (1 - scrollOffset) * positionOffset;
			} else {
				alpha = 0f;
			}
			// A settled chat page, or any scroll reported from it, keeps the bar fully opaque.
			final float finalAlpha = position == chatPage ? 1f : alpha;
			actionBar.setAlpha(finalAlpha);
			actionBar.setAvaRatio(position, positionOffset);
		}

		// Only a fully settled profile page hides the keyboard, refocuses the anchor and hides the
		// avatar; every other state shows the avatar.
		if (position == profilePage && positionOffset == 0) {
			KeyboardUtils.hideKeyboard(focusAnchor);
			focusAnchor.requestFocus();
			actionBar.hideAva();
		} else {
			actionBar.showAva();
			if (position == chatPage && positionOffset == 0) {
				// Clears the pending keyboard request once the chat page has settled.
				if(Config.EXPERIMENT_PROFILE_OPEN_KEYBOARD_BY_SWIPE.getBoolean() || openKeyboardOnChat) {
					openKeyboardOnChat = false;
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends Fragment> T findFragment(Class<T> classFilter) {
		for (Fragment f : getSupportFragmentManager().getFragments()) {
			if (f.getClass() == classFilter) {
				return (T) f;
			}
		}
		return null;
	}

	@Override
	public void onAttachFragment(@NonNull Fragment fragment) {
		super.onAttachFragment(fragment);
		// The chat that the pager builds is on screen when its page is the current one (opened with "show chat").
		if (fragment instanceof ChatFragment && pager != null) {
			((ChatFragment) fragment).setPageActive(pager.getCurrentItem() == chatPage);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Tracking runs first because it reads skipPageTracking and then resets it.
		trackPageSelected(position);
		invalidateOptionsMenu();
		actionBar.bindUser();
		// The chat hears that its page came or went: shown, it is marked read.
		ChatFragment chat = findFragment(ChatFragment.class);
		if (chat != null) {
			chat.setPageActive(position == chatPage);
		}
		// Coming back to the profile requests the data again if it has not loaded yet.
		if (position == profilePage) {
			if (!user.isLoaded()){
				new UserProfileCommand(userId).send();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onBackPressed() {
		if (splitMode) {
			super.onBackPressed();
			return;
		}
		
		int currentItem = pager.getCurrentItem();
		if (currentItem == profilePage && findFragment(ProfileDataFragment.class).handleBackPressed()) return;
		if (showChat && currentItem != chatPage) {
			skipPageTracking = true;
			pager.setCurrentItem(chatPage, true);
			return;
		}
		if ((!showChat) && currentItem != profilePage) {
			skipPageTracking = true;
			pager.setCurrentItem(profilePage, true);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            // The header texts open the profile page in pager mode and close the screen in split
            // mode.
            case R.id.ab_profile_texts: {
                if (splitMode) {
                    Statistics.trackAction("user.action", "profile.ab.custom_view.split.finish");
                    finish();
                    return;
                }
                Statistics.trackAction("user.action", "profile.ab.custom_view.open_profile");
                pager.setCurrentItem(profilePage, true);
                break;
            }
            case R.id.ab_profile_icons:
            case R.id.ab_profile_custom_view: {
                if (splitMode) {
                    Statistics.trackAction("user.action", "profile.ab.custom_view.split.finish");
                    finish();
                    return;
                } else if(Config.CHAT_UP_BUTTON_FINISH.getBoolean()){
                    onBackPressed();
                } else if (pager.getCurrentItem() == chatPage) {
                    skipPageTracking = true;
                    Statistics.trackAction("user.action", "profile.ab.custom_view.open_profile");
                    pager.setCurrentItem(profilePage, true);
                } else {
                    Statistics.trackAction("user.action", "profile.ab.custom_view.finish");
                    finish();
                }
                break;
            }
            case R.id.present: {
                final String track = "profile.";
                Statistics.trackAction("user.action", track + "popup.present");
                UserActions.sendPresent(user.getId(), this);
                user.setShowAge(true);
                break;
            }
        }
	}

	@Override
	public int getScrollOffset() {
		return getSupportActionBar().getHeight();
	}

	@Override
	public void setScrollOffset(float offset) {
		scrollOffset = offset;
		// The offset is stored for onPageScrolled but applied directly only on the profile page in
		// pager mode; split mode and the chat page keep the bar opaque.
		float alpha = splitMode || pager.getCurrentItem() == chatPage ? 1f : offset;
		actionBar.setAlpha(alpha);
	}

	private void trackPageSelected(int position) {
		// Skipped in right-to-left layouts and while the flag is set; the flag is always cleared
		// afterwards, so only one selection goes untracked. For example, opened as a chat and
		// swiped to page 0, it tracks "profile.page_select_1_0" and "profile.swipe.left".
		if ((!skipPageTracking) && (!rtl)) {
			Statistics.trackAction("user.action", String.format("profile.page_select_%d_%d", showChat ? 1 : 0, position));
			Statistics.trackAction("user.action", String.format("profile.swipe.%s", position == 0 ? "left" : "right"));
		}
		skipPageTracking  = false;
	}

    private void showBirthdayPopupIfNeeded() {
    	// The shown flag is set even when showBirthdayPopup returns early because a present was
    	// already sent, so the check runs at most once per activity instance.
    	if (user.getBirthday() != null && !birthdayPopupShown) {
    		showBirthdayPopup();
    		birthdayPopupShown = true;
    	}
    }

    private void showBirthdayPopup() {
    	if (user.isPresentSent()) {
    		return;
    	}
        // Waits for the root to be about to draw so the popup can anchor to a laid-out view; the
        // listener removes itself so the popup is created once.
        MyAnimationUtils.addPreDrawListener(root, new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                final boolean hasMenuKey = hasMenuKey();
                final BirthdayPopup popup = BirthdayPopup.create(ProfileActivity.this, hasMenuKey);
                popup.setButtonClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                popup.dismiss();
                                final String track = "profile.";
                                Statistics.trackAction("user.action", track + "popup.present");
                                UserActions.sendPresent(user.getId(), ProfileActivity.this);
                                user.setShowAge(true);
                            }
                        });
                popup.show(root);

                MyAnimationUtils.removePreDrawListener(root, this);
                return true;
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	final boolean hasMenuKey() {
        // From API 14 the answer comes from ViewConfiguration; below that it is true for API 10
        // and lower and false for 11 to 13.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
                ? ViewConfiguration.get(this).hasPermanentMenuKey()
                : Build.VERSION.SDK_INT <= 10;
	}

	public void switchToChat(boolean withKeyboard) {
		// Does nothing when the chat is already current, so a keyboard request is recorded only
		// when the page actually changes.
		if (pager.getCurrentItem() != chatPage) {
			pager.setCurrentItem(chatPage, true);
			
			if(withKeyboard)
				openKeyboardOnChat = true;
		}		
	}

	public boolean isSplitMode() {
		return splitMode;
	}

	/** In split mode the action bar stays shown whatever the profile page scrolls. */
	public boolean isActionBarLocked() {
		return splitMode;
	}

	/** The profile's floating button opens the chat page. */
	public void onFloatingButtonClick(boolean withKeyboard) {
		switchToChat(withKeyboard);
	}

    private CharSequence getVoiceReply(Intent intent) {
        // Returns null when the intent carries no RemoteInput results; otherwise it returns the
        // text stored under EXTRA_VOICE_REPLY, which may also be null.
        Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        return (remoteInput != null) ? remoteInput.getCharSequence("EXTRA_VOICE_REPLY") : null;
    }
}
