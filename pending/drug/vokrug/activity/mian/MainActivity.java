/*
 * Runs the app's main screen: a ViewPager of fragments grouped into bottom tabs, with an action
 * bar that shows the current user's nick and avatar, and an options menu shaped by moderation
 * state and remote Config values. setupTabs builds the fragment list, titles and the pageToTab map
 * from pager position to tab index, mirroring positions for right-to-left layouts. That map is
 * shared with tabsContainer, with the tab click handlers and with onPageSelected. onCreate must
 * set reversedOrder and run setupTabs before handleLaunchIntent, because push operations that pick
 * a tab need pagerAdapter. A fresh login also triggers one-off work in onLoginSuccess, and onStart
 * rebuilds the activity when the enabled wall list has changed.
 */
package drug.vokrug.activity.mian;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v4.view.DoubleColorPagerTitleStrip;
import androidx.viewpager.widget.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import androidx.appcompat.app.ActionBar;
import android.view.MenuInflater;
import android.view.MenuItem;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.AboutActivity;
import drug.vokrug.activity.Feedback;
import drug.vokrug.activity.FullScreenEdit;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.activity.InviteContactsActivity;
import drug.vokrug.activity.TestActivity;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.chat.group.GroupChatActivity;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.activity.mian.bluetooth.BluetoothDevicesFragment;
import drug.vokrug.activity.mian.bluetooth.TabsContainer;
import drug.vokrug.activity.mian.chats.ChatsFragment;
import drug.vokrug.activity.mian.events.EventsListFragment;
import drug.vokrug.activity.mian.events.PhotoComplaintsFragment;
import drug.vokrug.activity.mian.events.WallComplaintsListFragment;
import drug.vokrug.activity.mian.friends.FriendsFragment;
import drug.vokrug.activity.mian.friends.GuestListFragment;
import drug.vokrug.activity.mian.promo.PromoMenu;
import drug.vokrug.activity.mian.promo.PromoMenuConfig;
import drug.vokrug.activity.mian.wall.SpecificWallFragment;
import drug.vokrug.activity.mian.wall.SwitchableWallFragment;
import drug.vokrug.activity.mian.wall.WallPagerFragment;
import drug.vokrug.activity.moderation.ModerationActivity;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.profile.MyProfileActivity;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.profile.badges.BadgesStoreActivity;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.activity.settings.MainSettingsActivity;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.app.ExceptionHandler;
import drug.vokrug.app.SyncContactsService;
import drug.vokrug.events.CurrentUserAvaEvent;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.facebook.FaceBookLoginButton;
import android.view.Menu;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.IDataDescriptor;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.ComplaintStorage;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.chat.command.GetChatInfoCommand;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.contact.ContactsManager2;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.system.db.DBConnection;
import drug.vokrug.utils.AnnouncementBuilder;
import drug.vokrug.utils.ApplicationUtils;
import drug.vokrug.utils.CurrentUserUtils;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.DialogUtils;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MyAnimationUtils;
import drug.vokrug.utils.ShareUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UpdaterUtility;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.WallPreloadAvatarManager;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.uikit.recycler.OptionalPageChangeListener;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.CurrentUserAvaManager;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.MainTabIndicator;
import drug.vokrug.views.shape.AvatarView;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import fr.im.R;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends UpdateableActivity {
	/**
	 * Views.inject in onCreate fills these three view fields from the layout, so they are null
	 * until setContentView and inject have both run.
	 */
	@InjectView(R.id.pager)
	ViewPager pager;
	@InjectView(R.id.pager_indicator)
	DoubleColorPagerTitleStrip pagerTitleStrip;
	@InjectView(R.id.tab_host)
	TabsContainer tabsContainer;

	/**
	 * Set by exitAccount and dismissed in onDestroy so the dialog window does not outlive the
	 * activity.
	 */
	ProgressDialog progressDialog;

	/**
	 * True in right-to-left layouts. setupTabs reads it to reverse the page order, and the tab
	 * click handler reads it to pick a tab's first page.
	 */
	boolean reversedOrder;
	/**
	 * Maps a pager position to an index into tabs and tabIndicators. With tab A of 1 page and tab
	 * B of 3 pages it is {0:0, 1:1, 2:1, 3:1} left to right, and {3:0, 2:1, 1:1, 0:1} after
	 * mirroring for right-to-left.
	 */
	Map<Integer, Integer> pageToTab;

	SimpleFragmentPagerAdapter pagerAdapter;
	/**
	 * Holds the tabs in the same order as tabIndicators, so index i refers to the same tab in both
	 * lists.
	 */
	List<TabLayout.Tab> tabs;

	/**
	 * Set by a tab click just before setCurrentItem and cleared in onPageSelected, which uses it
	 * to report the page change as a click rather than a swipe.
	 */
	boolean clickedTab = false;
	static final StatTracker statTracker = new StatTracker("main.tab.bar");

	/**
	 * Filled in tab order by setupTabs; tabForPage results are used directly as indices into this
	 * list.
	 */
	List<MainTabIndicator> tabIndicators = new ArrayList<MainTabIndicator>();

	/**
	 * CLEAR_TOP with NEW_TASK brings MainActivity to the front and removes activities above it.
	 * setupTabs later reads EXTRA_OPEN_REGION and scrolls to the matching wall page without
	 * animation.
	 */
	public static void startWithRegion(Activity fromActivity, String regionId) {
		Intent intent = new Intent(fromActivity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("EXTRA_OPEN_REGION", regionId);
		intent.putExtra("START_SOURCE", "open wall");
		fromActivity.startActivity(intent);
		fromActivity.overridePendingTransition(0, 0);
	}

	/**
	 * Restarts this screen with the current pager index in EXTRA_OPEN_POSITION, which setupTabs
	 * restores. onStart uses this to rebuild the pages after the wall preferences change.
	 */
	public void reopenWithCurrentPosition() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("EXTRA_OPEN_POSITION", pager.getCurrentItem());
		intent.putExtra("START_SOURCE", "reopen_with_current_position");
		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Components and the current user are fetched before super.onCreate, so the crash report
		// below can include the current user.
		IClientCore clientCore = ClientCore.getInstance();

		userStorage = clientCore.getComponent(UserStorageComponent.class);
		currentUser = UserStorageComponent.get().getCurrentUser();
		moderation = clientCore.getComponent(ModerationComponent.class);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		Set<String> extrasSet = extras.keySet();
		// The dump of saved state and extras is built before super.onCreate. If that call throws,
		// the log holds the launch context and the original error is rethrown unchanged.
		StringBuilder sb = new StringBuilder();
		sb.append("currentUser=").append(currentUser);
		sb.append("savedInstanceState=").append(savedInstanceState).append(
				"\n");
		for (String p : extrasSet)
			sb.append(p).append("=").append(extras.get(p)).append("\n");

		try {
			super.onCreate(savedInstanceState);
		} catch (Throwable e) {
			CrashCollector.logThrowable(new IllegalStateException(sb.toString()));
			throw e;
		}

		// promoMenu must exist before the options menu is first created, because
		// onCreateLocalizedOptionsMenu calls its populateMenu.
		promoMenu = new PromoMenu(Config.PROMO_MENU_2.parseJsonConfig(PromoMenuConfig.class), currentUser);

		setContentView(R.layout.activity_main);

		// Injection must follow setContentView, or the annotated view fields would find nothing to
		// bind.
		Views.inject(this);

		ActionBar bar = getSupportActionBar();
		bar.setCustomView(R.layout.ab_custom_main);
		viewHolder = new CustomViewHolder(bar.getCustomView());

		// Must run before setupTabs, which reverses pages and positions according to this flag.
		reversedOrder = Utils.isRtl();

		// Without a current user the activity finishes, setupTabs is skipped and pagerAdapter
		// stays null, which getCurrentFragment checks for.
		if (userStorage.getCurrentUser() == null) {
			CrashCollector.logMessage("current_user == null, start_source == " + intent.getStringExtra("START_SOURCE"));
			finish();
		} else {
			setupTabs();
			intent = getIntent();

			viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Statistics.logStat("user.action", "ava.direct");
					CurrentUserAvaManager.showAvatarMenu(MainActivity.this);
				}
			});

			viewHolder.nickView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Statistics.logStat("user.action", "profile.direct");
					MyProfileActivity.start(MainActivity.this, 153);
				}
			});

			// Only a fresh creation counts as a login. A restore with saved state skips
			// onLoginSuccess, so the enter count is not incremented again.
			if (intent.getBooleanExtra("SUCCESS_ENTER_EXTRA", false) && savedInstanceState == null) {
				onLoginSuccess();
			}

			KeyboardUtils.hideKeyboard(getWindow().getDecorView());

			// A malformed launch or push payload is logged instead of crashing the screen that has
			// just been built.
			try {
				handleLaunchIntent(clientCore, intent);
			} catch (Throwable e) {
				CrashCollector.logThrowable(e);
			}

			// Built once per instance. A null result hides the share item in the menu and makes
			// shareApp do nothing.
			shareIntent = ShareUtils.createChooserIntent(this,
					ShareUtils.createTextIntent(L10n.translate("share_text")));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// enabledWalls was captured when setupTabs built the wall pages. A differing array means
		// the pages are stale, so the activity reopens at the same pager index to rebuild them.
		String[] actualEnabledWalls = preferencesComponent.getEnabledWalls();
		if (!Arrays.equals(enabledWalls, actualEnabledWalls)) {
			reopenWithCurrentPosition();
		}
	}

	/**
	 * Handles launch intents, mostly from push, and acts only when clientCore.isAborted() returns
	 * true. OPERATION selects the action: 1 and 2 take a user id (own id opens own profile, 2
	 * opens a chat, 1 opens a profile), 3 uploads the first shared Uri as the avatar, 4 asks where
	 * to send shared Uris, 5 opens a group chat, and 100 to 104 select a tab. Any other code is
	 * ignored.
	 */
	private void handleLaunchIntent(IClientCore clientCore, Intent intent) {
		if (clientCore.isAborted()) {
			if (intent.hasExtra("STATS")) {
				String stats = intent.getStringExtra("STATS");
				Log.i("PushReceiver", "stats = " + stats);
				Statistics.logStat("user.action", "launchSource." + stats);
			}
			if (intent.hasExtra("OPERATION")) {
				Log.i("PushReceiver", "OPERATION_EXTRA = "
						+ intent.getIntExtra("OPERATION", 0));
				switch (intent.getIntExtra("OPERATION", 0)) {
					case 1:
					case 2:
						if (intent.hasExtra("OPERATION_PARAMS")) {
							long uid = intent.getLongExtra(
									"OPERATION_PARAMS", 0);
							int command = intent.getIntExtra(
									"OPERATION", 0);

							UserStorageComponent userStorage = clientCore
									.getComponent(UserStorageComponent.class);

							if (userStorage.isCurrentUser(uid)) {
								MyProfileActivity.start(this);
							} else if (command == 2) {
								ProfileActivity.startChat(this, uid, true, (String) null);
							} else {
								ProfileActivity.startProfile(this, uid, (String) null);
							}
						}
						break;
					case 3:
						// Only the first Uri is used. A missing file shows a toast and is logged,
						// and no avatar menu is shown.
						ArrayList<Uri> uris = intent.getParcelableArrayListExtra("OPERATION_PARAMS");
						try {
							InputStream stream = getContentResolver().openInputStream(uris.get(0));
							CurrentUserAvaManager.uploadAvatar(stream);
							CurrentUserAvaManager.showAvatarMenu(this);
						} catch (FileNotFoundException e) {
							CrashCollector.logThrowable(e);
							DialogBuilder.showToast("user_profile_photo_uploading_failed");
						}
						break;
					case 4:
						ArrayList<Uri> list = intent.getParcelableArrayListExtra("OPERATION_PARAMS");
						// Opens the destination chooser with request code 45. onActivityResult
						// reads the Uris again from this activity's launch intent, because they
						// are not passed through the chooser.
						if (list != null && list.size() > 0) {
							ChooserActivity.start(this, 45, true, "select_destination", null, ChooserActivity.Filter.ALL);
						}
						break;
					case 5:
						// The id defaults to 1 when the extra is absent. An unknown chat has its
						// info fetched first, and the chat opens from the command's callback.
						final long chatId = intent.getLongExtra("OPERATION_PARAMS", 1);
						if (MessageStorageComponent.get().getChat(chatId) == null) {
							new GetChatInfoCommand(chatId, new Runnable() {
								@Override
								public void run() {
									GroupChatActivity.start(MainActivity.this, chatId);
								}
							}).send();
						} else {
							GroupChatActivity.start(this, chatId);
						}
						break;
					case 100: {
						selectTabFor(ChatsFragment.class);
						break;
					}
					case 101: {
						selectTabFor(FriendsFragment.class);
						break;
					}
					case 102: {
						selectTabFor(EventsListFragment.class);
						break;
					}
					case 103: {
						selectTabFor(GuestListFragment.class);
						break;
					}
					case 104: {
						selectTabFor(BluetoothDevicesFragment.class);
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Avatar preloading for wall pages is paused while the screen is not visible and resumed
		// in onResume.
		WallPreloadAvatarManager.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		WallPreloadAvatarManager.resume();

		// Avatar and nick are refreshed on every resume, so changes made on other screens appear
		// when the user returns.
		refreshAvatar();
		updateTitle();

		// Announcements are shown at most once per activity instance, even though onResume runs
		// many times.
		if (!announcementShown) {
			AnnouncementBuilder.showAnnouncements(this);
			announcementShown = true;
		}

		applyShareAnimationConfig();

		// Posts a TabNotificationEvent so bus subscribers, including dispatchTabNotificationToTabs
		// here when this activity is registered, update tab notification badges.
		EventBus.instance.post(new TabNotificationEvent());
	}

	/**
	 * Reads the APP_BAR_SHARE JSON. A missing object disables sharing. Otherwise the keys enabled,
	 * animate, startAnimationLogins, stopAnimationLogins, stopAnimationClicks,
	 * animationSessionStart and animationSessionPeriod control a repeating scale animation on the
	 * share button. A missing key throws JSONException, which is logged, and shareEnabled keeps
	 * whatever value was assigned before the throw.
	 */
	private void applyShareAnimationConfig() {
		JSONObject jShareConfig = Config.APP_BAR_SHARE.asJsonObject();
		if (jShareConfig == null) {
			shareEnabled = false;
		} else {
			try {
				shareEnabled = jShareConfig.getBoolean("enabled");
				if (shareEnabled) {
					boolean animate = jShareConfig.getBoolean("animate");
					CurrentUserInfo user = UserStorageComponent.get().getCurrentUser();
					// animationStarted stops each later onResume of this instance from scheduling
					// another repeating task.
					if (animate && user != null && !animationStarted) {
						long login_num = user.getSessionId();
						int startLogin = jShareConfig.getInt("startAnimationLogins");
						int stopLogin = jShareConfig.getInt("stopAnimationLogins");
						int stopClicks = jShareConfig.getInt("stopAnimationClicks");
						int getShareCount = getPreferences(Context.MODE_PRIVATE).getInt(
								"prefShareCount", 0);

						// A stopAnimationLogins of zero or less means no upper bound. For example,
						// with session 5, start 3, stop 0, two shares so far and stopClicks 3, the
						// animation is scheduled.
						if (login_num >= startLogin &&
								(stopLogin <= 0 || login_num <= stopLogin) &&
								getShareCount < stopClicks) {

							long animationSessionPeriod = jShareConfig.getLong("animationSessionPeriod");
							long animationStart = jShareConfig.getLong("animationSessionStart");

							animationTask = new AnimationTask(this);
							// The first run comes after animationSessionStart milliseconds, then
							// every animationSessionPeriod milliseconds, until shareApp or the
							// task itself cancels it.
							ClientCore.getInstance()
									.getTimer2()
									.scheduleAtFixedRate(animationTask, animationStart, animationSessionPeriod);
							animationStarted = true;
						}
					}
				}
			} catch (JSONException e) {
				CrashCollector.logThrowable(e);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogUtils.dismissDialog(progressDialog);
	}

	@Override
	public void onBackPressed() {
		// The current fragment gets the first chance to consume Back. Only a false result from
		// handleBackInFragment lets the activity handle it normally.
		if (!handleBackInFragment()) {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			// The hardware search key opens the same search as the menu item, anchored to the
			// item's on-screen bounds when there are any.
			DialogBuilder.openSearch(this, getSearchButtonBounds());
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Returns null when the search item has no view in the layout, for example when it sits in the
	 * overflow menu. Otherwise returns its rectangle in screen coordinates.
	 */
	private Rect getSearchButtonBounds() {
		View view = findViewById(R.id.menu_search);
		if (view == null) {
			return null;
		}
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return new Rect(location[0], location[1],
				location[0] + view.getWidth(), location[1] + view.getHeight());
	}

	@Override
	public boolean onCreateLocalizedOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.main, menu);
		SharedPreferences settings = MainSettingsActivity.getDefaultPreferences(this);
		// The moderation, share and status items share one slot. Moderation is shown when a
		// suggestion was received, or when the user is a moderator and has not turned it off (on
		// by default). Otherwise share is shown if it is enabled and an intent exists. Otherwise
		// status is shown.
		boolean moderationVisible = settings.getBoolean("moderationEnabled", true);
		if (moderation.isSuggestionReceived() || (moderation.isModerator() && moderationVisible)) {
			menu.findItem(R.id.menu_status).setVisible(false);
			menu.findItem(R.id.menu_share).setVisible(false);
			if (moderation.isSuggestionReceived()) {
				menu.findItem(R.id.menu_moderation).setIcon(R.drawable.ic_verified_user_white_36dp_notification);
			}
		} else if (shareEnabled && shareIntent != null) {
			menu.findItem(R.id.menu_moderation).setVisible(false);
			menu.findItem(R.id.menu_status).setVisible(false);
		} else {
			menu.findItem(R.id.menu_moderation).setVisible(false);
			menu.findItem(R.id.menu_share).setVisible(false);
		}

		// Admin-only items depend on the fragment now shown. onPageSelected calls
		// invalidateOptionsMenu, so this part is rebuilt on each page change.
		if (CurrentUserUtils.isAdmin()) {
			Fragment currentFragment = getCurrentFragment();
			if (currentFragment instanceof PhotoComplaintsFragment) {
				menuInflater.inflate(R.menu.main_photo_complaints, menu);
			} else if (currentFragment instanceof WallComplaintsListFragment) {
				menuInflater.inflate(R.menu.main_wall_complaints, menu);
			}
		}

		setMenuItemVisibility(menu, Config.MENU_ABOUT_ACTIVITY_ENABLED, R.id.menu_about);
		setMenuItemVisibility(menu, Config.MENU_BADGES_STORE, R.id.menu_badge_store);

		// The badge store item also needs BADGES_CFG to equal 2, on top of the MENU_BADGES_STORE
		// flag checked just above.
		if (Config.BADGES_CFG.asInt() != 2) {
			menu.findItem(R.id.menu_badge_store).setVisible(false);
		}

		// Exactly one of FAQ and feedback is visible: a non-empty FAQ link replaces feedback.
		if (TextUtils.isEmpty(Config.FAQ_LINK.asString())) {
			menu.findItem(R.id.menu_faq).setVisible(false);
		} else {
			menu.findItem(R.id.menu_feedback).setVisible(false);
		}

		promoMenu.populateMenu(menu);

		return true;
	}

	/**
	 * Can only hide an item. An item whose flag is true keeps the visibility it had in the
	 * inflated menu.
	 */
	private void setMenuItemVisibility(Menu menu, Config config, int itemId) {
		if (!config.asBoolean()) {
			menu.findItem(itemId).setVisible(false);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		CurrentUserInfo user = UserInfoStorage.getCurrentUser();
		switch (item.getItemId()) {
			case R.id.menu_dump_hprof:
				ExceptionHandler.dumpHeap();
				return true;
			case R.id.menu_test:
				startActivity(new Intent(this, TestActivity.class));
				return true;
			case R.id.menu_badge_store:
				// Request code 1074 is matched in onActivityResult, which shows the badge
				// congratulation dialog on success.
				startActivityForResult(new Intent(this, BadgesStoreActivity.class), 1074);
				return true;
			case R.id.menu_settings:
				Statistics.logStat("user.action", "settings.main menu");
				startActivity(new Intent(getBaseContext(),
						MainSettingsActivity.class));
				return true;
			case R.id.menu_status:
				Statistics.logStat("user.action", "status.direct");
				FullScreenEdit.start(this, FullScreenEdit.EditedFiled.STATUS);
				return true;
			case R.id.menu_share:
				Statistics.logStat("user.action", "share.main menu");
				shareApp();
				return true;
			case R.id.menu_moderation:
				// A pending moderation suggestion is accepted first, and the moderation screen
				// opens only from the agree callback.
				if (moderation.isSuggestionReceived()) {
					moderation.agree(new Runnable() {
						@Override
						public void run() {
							ModerationActivity.start(MainActivity.this);
						}
					});
				} else {
					ModerationActivity.start(this);
				}

				return true;
			case R.id.menu_search:
				Statistics.logStat("user.action", "search.direct");
				DialogBuilder.openSearch(this, getSearchButtonBounds());
				return true;
			case R.id.menu_invite:
				Statistics.logStat("user.action", "invite.main menu");
				if (Config.NEW_INVITES_ENABLED.asBoolean()) {
					InviteActivity.start(false, this);
				} else {
					InviteContactsActivity.startFromActivity(this);
				}
				return true;
			case R.id.menu_wallet:
				Statistics.logStat("user.action", "wallet.main menu");
				BillingUtils.startPaymentFlow(this);
				return true;
			case R.id.menu_exit:
				// Exit here sends stats and shows a progress dialog; exitAccount is where that
				// work is started.
				exitAccount(user);
				return true;
			case R.id.menu_about:
				Statistics.logStat("user.action", "about.main menu");
				AboutActivity.start(MainActivity.this);
				return true;
			case R.id.menu_rate_app:
				Statistics.logStat("user.action", "market.main menu");
				UpdaterUtility.openMarket(this);
				return true;
			case R.id.menu_feedback:
				Statistics.logStat("user.action", "feedback.main menu");
				startActivity(new Intent(getBaseContext(), Feedback.class));
				return true;
			case R.id.menu_faq:
				Statistics.logStat("user.action", "faq.main menu");
				String faqLink = Config.FAQ_LINK.asString();
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(faqLink)));
				return true;

			case R.id.menu_photos_ok:
				ComplaintStorage.getInstance().clearPhotoComplaints();
				return true;

			case R.id.menu_wall_complaints_ok:
				ComplaintStorage.getInstance().clearLiveComplaints();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Counts each share in this activity's private preferences under prefShareCount.
	 * applyShareAnimationConfig compares that count with stopAnimationClicks, so enough shares
	 * stop the animation from being scheduled on later starts. The running animation task, if any,
	 * is cancelled at once.
	 */
	private void shareApp() {
		if (shareIntent != null) {
			startActivity(shareIntent);
			SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
			int getShareCount = preferences.getInt("prefShareCount", 0);
			preferences.edit().putInt("prefShareCount", getShareCount + 1).commit();
			if (animationTask != null) {
				animationTask.cancel();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		KeyboardUtils.hideKeyboard(getWindow().getDecorView());
	}

	/**
	 * The progress dialog is kept in a field so onDestroy can dismiss it. Announcements are reset
	 * so that they can be shown again.
	 */
	private void exitAccount(CurrentUserInfo info) {
		Statistics.logStat("user.action", "exit.main menu");

		sendSessionStats(this);

		progressDialog = DialogBuilder.createExitProgressDialog(this);

		AnnouncementBuilder.reset();
	}

	/**
	 * Reports session info statistics and flushes them.
	 */
	public static void sendSessionStats(Context context) {
		// Each session info key ends with its value, for example "bt using.true". One key is sent
		// per tracked package, and reportStat then flushStats send the batch.
		Statistics.sendSessionInfo("market available."
				+ UpdaterUtility.isMarketAvailable(context));
		Statistics.sendSessionInfo("bt using."
				+ BluetoothService.isTurnedOn());
		Statistics.sendSessionInfo("autoenter."
				+ StaticContext
						.getInstance().getPreferences().getBoolean("autoEnter", true));

		for (String pkg : Config.SESSION_INFO_TRACK_PACKAGES.asStringList()) {
			Statistics.sendSessionInfo("packageInstalled." + pkg + "." +
					ApplicationUtils.isApplicationInstalled(context, pkg));
		}

		Statistics.reportStat("session.info", "session", "");
		Statistics.flushStats();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If the client core is no longer active the screen closes before any result is handled.
		if (!isCoreActive(this)) {
			finish();
			return;
		}

		// Result of the chooser started for operation 4. The shared Uris come from this activity's
		// launch intent, and a user or chat id defaulting to -1 is ignored.
		if (requestCode == 45 && resultCode == RESULT_OK) {
			Intent intent = getIntent();
			ArrayList<Uri> params = intent.getParcelableArrayListExtra("OPERATION_PARAMS");

			if (params != null) {
				if (data.hasExtra("user")) {
					long uid = data.getLongExtra("user", -1);
					if (uid >= 0) {
						ProfileActivity.startChat(this, uid, false, params, null);
					}
				} else if (data.hasExtra("chat")) {
					long chid = data.getLongExtra("chat", -1);
					if (chid >= 0) {
						GroupChatActivity.startWithUris(this, chid, params);
					}
				}
			}
		}

		if (requestCode == 1074 && resultCode == RESULT_OK) {
			// Uses currentUser as read in onCreate, after the badge store returned success.
			BadgeChangedDialog.showCongrats(this, currentUser.getBadgeId());
		}

		// Request code 325: success runs the login steps, and any other result closes the main
		// screen.
		if (requestCode == 325) {
			if (resultCode == RESULT_OK) {
				onLoginSuccess();
			} else {
				finish();
			}
		}
		// Every result is also offered to the avatar manager, whatever its request code.
		CurrentUserAvaManager.handleActivityResult(this, requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);

		// only the lower 16 bits hold the request code of a fragment's request
		if ((requestCode & 0xffff) == 43 && resultCode == RESULT_OK) {
			// Code 43 comes from a fragment's request, so it is matched only after
			// super.onActivityResult has handled the fragment routing.
			WallPagerFragment.enableWallFromIntent(this, preferencesComponent, data);
		}
	}

	/**
	 * Runs once per login from onCreate or after request 325. The order matters: the enter count
	 * from the database is needed both for the user's pending count and for checkExperimentInvites
	 * near the end.
	 */
	private void onLoginSuccess() {
		if (SyncContactsService.isContactsSyncEnabled()) {
			createAccount2();
		}
		int enterCount = DBConnection.incrementEnterCount();
		CurrentUserInfo currentUser = UserStorageComponent.get().getCurrentUser();
		currentUser.setPendingCount(enterCount);

		if (Config.CONTACTS_FORCE_ANALYSE.asBoolean()) {
			ContactsStorage2.getInstance(this).syncIfNeeded(this);
		}

		AnnouncementBuilder.showAnnouncements(this);

		Configuration config = getResources().getConfiguration();
		Locale currentLocale = config.locale;
		if (currentLocale != null) {
			Statistics.logStat("user.action", "login.lang."
					+ currentLocale.getLanguage());
		}

		Statistics.logStat("user.action", "login.db.version.15");

		CrashCollector.setIntKey("db.version", Integer.valueOf(15));

		FaceBookLoginButton.trackLogin(this);

		// Session id 1 marks the first login, which alone sends the referral backend calls and
		// tracks a first login.
		if (currentUser.getSessionId() == 1) {
			MarketReferralReceiver.sendBackendCalls(this);
			FaceBookLoginButton.trackFirstLogin(this);
		}

		ContactsManager2.requestResync(this);

		String currentPackageName = getPackageName();
		String updaterPackageName = Config.PACKAGE_NAME.asString();
		String oldPackageName = Config.PREVIOUS_PACKAGE_NAME.asString();
		// Offered only when this app runs under the updater package name, the previous package
		// name differs, and EMERGENCY_UPDATER is on. NameNotFoundException means the old package
		// is not installed, so nothing is shown.
		if (currentPackageName.equals(updaterPackageName)
				&& !updaterPackageName.equals(oldPackageName)
				&& Config.EMERGENCY_UPDATER.asBoolean()) {
			try {
				PackageInfo info = getPackageManager().getPackageInfo(oldPackageName, 0);
				offerEmergencyUpdate(oldPackageName, info);
			} catch (PackageManager.NameNotFoundException e) {
				// do nothing
			}
		}

		checkExperimentInvites(enterCount);

		reportCarrier();

	}

	private void reportCarrier() {
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		Statistics.sendSessionInfo("carrier." + tm.getNetworkOperatorName());
	}

	/**
	 * Uses the account_type string both as account name and as type. It returns early when an
	 * account of that type already has the same name, ignoring case, and a SecurityException from
	 * addAccountExplicitly is swallowed.
	 */
	private void createAccount2() {
		String accountName;
		if ((accountName = getString(R.string.account_type)) != null) {
			AccountManager manager = (AccountManager) getSystemService(
					Context.ACCOUNT_SERVICE);
			String type = getString(R.string.account_type);
			Account[] accounts = manager.getAccountsByType(type);
			for (Account existing : accounts) {
				if (accountName.equalsIgnoreCase(existing.name)) {
					return;
				}
			}
			Log.d("createAccount()", "accType = " + type);
			Log.d("createAccount()", "accName = " + accountName);
			final Account account = new Account(accountName, type);
			try {
				manager.addAccountExplicitly(account, null, null);
			} catch (SecurityException e) {
			}
		}
	}

	@Subscribe
	public void dispatchTabNotificationToTabs(TabNotificationEvent event) {
		int currentTab = tabForPage(pager.getCurrentItem());
		IDataDescriptor descriptor = tabIndicators.get(currentTab).getNotificationDescriptor();
		if (descriptor != null) {
			descriptor.reset();
		}

		for (MainTabIndicator indicator : tabIndicators) {
			indicator.updateNotification();
		}

		refreshTabIndicator();
	}

	private void refreshAvatar() {
		viewHolder.refresh();
	}

	/**
	 * Falls back to the app name when no current user is stored. Otherwise smileys in the nick are
	 * rendered through MessageBuilder.
	 */
	private void updateTitle() {
		CurrentUserInfo info = UserInfoStorage.getCurrentUser();
		CharSequence text;
		if (info == null) {
			text = (getString(R.string.app_name));
		} else {
			text = MessageBuilder.build(this, info.getNick(), MessageBuilder.BuildType.SMILES);
		}
		viewHolder.nickView.setText(text);
	}

	/**
	 * Builds every page and the pageToTab map. pageIndex grows by the page count of the tab just
	 * handled, because the loop's update clause runs after the body. With tab A of 1 page and tab
	 * B of 3 pages it maps {0:0}, then {1:1, 2:1, 3:1}.
	 */
	private void setupTabs() {

		IClientCore clientCore = ClientCore.getInstance();

		regionsComponent = clientCore.getComponent(RegionsComponent.class);
		preferencesComponent = clientCore.getComponent(PreferencesComponent.class);
		TabLayout myTabLayout = new TabLayout(CurrentUserUtils.isAdmin());
		tabs = myTabLayout.getTabs();

		List<Class> fragmentClasses = new ArrayList<Class>();
		List<Fragment> fragments = new ArrayList<Fragment>();
		List<String> titles = new ArrayList<String>();
		pageToTab = new HashMap<Integer, Integer>();

		int pagesTotal = 0;
		for (int i = 0, pagesInTabCount = tabs.size(), pageIndex = 0; i < pagesInTabCount; i++, pageIndex += pagesTotal) {
			TabLayout.Tab tab = tabs.get(i);

			// For the wall tab, fillWallTabs adds fragments and titles from the enabled walls, and
			// those walls are kept for onStart's comparison. The positions mapped to this tab are
			// counted from tab.pages.
			if (tab.pages.get(0).fragmentClass == WallPagerFragment.class) {
				enabledWalls = preferencesComponent.getEnabledWalls();
				WallPagerFragment.fillWallTabs(this, fragments, titles, regionsComponent, enabledWalls);
				pagesTotal = tab.pages.size();
				for (int j = 0; j < pagesTotal; j++) {
					pageToTab.put(pageIndex + j, i);
				}
			} else {
				pagesTotal = tab.pages.size();
				for (int j = 0; j < pagesTotal; j++) {
					TabLayout.Page page = tab.pages.get(j);
					fragments.add(Fragment.instantiate(this, page.fragmentClass.getName()));
					titles.add(page.title);
					pageToTab.put(pageIndex + j, i);
				}
			}

			MainTabIndicator indicator = MainTabIndicator.inflate(tabsContainer, tab.icon, tab.notificationDescriptor);
			indicator.setId(tab.id);
			tabsContainer.addTab(indicator);
			tabIndicators.add(indicator);

			final MainTabIndicator fIndicator = indicator;
			final int fTabsCount = i;
			indicator.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the selected tab asks an IScrollable fragment to refresh. Tapping
					// another tab jumps to that tab's first page in reading order: the smallest
					// mapped position left to right, or the largest when mirrored. In the {3:0,
					// 2:1, 1:1, 0:1} example, tab 1 goes to position 2.
					if (fIndicator.isSelected()) {
						Fragment fragment = pagerAdapter.getItem(pager.getCurrentItem());
						if (fragment instanceof IScrollable) {
							((IScrollable) fragment).refresh();
							statTracker.track("scroll.to.top");
						}
					} else {
						// first page of the tab in reading order
						int scrollToPage = reversedOrder ? Integer.MIN_VALUE : Integer.MAX_VALUE;
						for (Map.Entry<Integer, Integer> entry : pageToTab.entrySet()) {
							if (entry.getValue() == fTabsCount) {
								scrollToPage = reversedOrder ? Math.max(entry.getKey(), scrollToPage) :
										Math.min(entry.getKey(), scrollToPage);
							}
						}
						clickedTab = true;
						pager.setCurrentItem(scrollToPage, true);
					}
				}
			});
		}

		// Mirrors pages for right-to-left layouts: a position p becomes size - p - 1, so with 4
		// pages position 0 becomes 3. The lists and the map are flipped together, so each title
		// stays with its fragment.
		if (reversedOrder) {
			Collections.reverse(fragments);
			Collections.reverse(titles);
			Map<Integer, Integer> newTabMap = new HashMap<Integer, Integer>();
			for (Map.Entry<Integer, Integer> entry : pageToTab.entrySet()) {
				Integer pageIndex = entry.getKey();
				Integer tab = entry.getValue();
				newTabMap.put(fragments.size() - pageIndex - 1, tab);
			}
			pageToTab = newTabMap;
		}

		tabsContainer.setPageToTab(pageToTab);

		pagerAdapter = new SimpleFragmentPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
		pager.setAdapter(pagerAdapter);
		// On every page change this reports click or swipe, marks only the owning tab as selected,
		// hides the keyboard, refreshes badges and the menu, and tells each PageFragment and the
		// avatar preloader which single page is visible.
		tabsContainer.bindPageListener(pager, new OptionalPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (clickedTab) {
					statTracker.track("type.click");
					statTracker.track("click." + position);
					clickedTab = false;
				} else {
					statTracker.track("type.swipe");
					statTracker.track("swipe." + position);
				}
				int tab = tabForPage(position);
				for (int i = 0; i < tabs.size(); i++) {
					tabIndicators.get(i).setSelected(i == tab);
				}
				KeyboardUtils.hideKeyboardFrom(pager);

				dispatchTabNotificationToTabs(null);
				invalidateOptionsMenu();

				int pagesTotal = pagerAdapter.getCount();
				for (int i = 0; i < pagesTotal; i++) {
					Fragment fragment = pagerAdapter.getItem(i);
					if (fragment instanceof PageFragment) {
						((PageFragment) fragment).setSelected(i == position);
					}
					WallPreloadAvatarManager.setPageVisible(i, i == position);
				}

				refreshTabIndicator();
			}
		});

		String regionId = getIntent().getStringExtra("EXTRA_OPEN_REGION");
		// A missing position extra opens the first page in reading order. In right-to-left layouts
		// that is the last page.
		int position = getIntent().getIntExtra("EXTRA_OPEN_POSITION", -1);
		// A region id takes priority over a saved position. Otherwise the first page in reading
		// order is selected and its tab indicator marked.
		if (regionId != null) {
			scrollToRegion(regionId);
		} else if (position >= 0) {
			pager.setCurrentItem(position);
			tabIndicators.get(tabForPage(pager.getCurrentItem())).setSelected(true);
		} else  if (reversedOrder){
			int lastPage = pagerAdapter.getCount() - 1;
			pager.setCurrentItem(lastPage);
			int currentTab = tabForPage(lastPage);
			tabIndicators.get(currentTab).setSelected(true);
		} else {
			pager.setCurrentItem(0);
			tabIndicators.get(0).setSelected(true);
		}

		// Pages are registered after any mirroring, so each index i matches the pager position of
		// that fragment.
		for (int i = 0; i < fragments.size(); i++) {
			if (fragments.get(i) instanceof PageFragment) {
				PageFragment fragment = (PageFragment) fragments.get(i);
				WallPreloadAvatarManager.registerPage(i, fragment.getTitle(), fragment instanceof SpecificWallFragment);
			} else {
				WallPreloadAvatarManager.registerPage(i, null, false);
			}
		}
	}

	/**
	 * Selects the first SpecificWallFragment whose region argument equals regionId, without
	 * animation. With no match the pager stays where it is.
	 */
	public void scrollToRegion(String regionId) {
		int pagesTotal = pagerAdapter.getCount();
		for (int i = 0; i < pagesTotal; i++) {
			Fragment fragment = pagerAdapter.getItem(i);
			if (fragment instanceof SpecificWallFragment) {
				String fragmentRegionId = fragment.getArguments()
						.getString("SpecificWallFragment.ARG_REGION_ID");
				if (fragmentRegionId.equals(regionId)) {
					pager.setCurrentItem(i, false);
					break;
				}
			}
		}
	}

	/**
	 * Unboxes the mapped tab index, so the position must be one that setupTabs put into pageToTab.
	 */
	private int tabForPage(int position) {
		return pageToTab.get(position);
	}

	/**
	 * Returns true only when the current fragment is OrangeMenu.Closable and its close() reports
	 * that it consumed Back.
	 */
	private boolean handleBackInFragment() {
		Fragment fragment = getCurrentFragment();
		if (fragment instanceof OrangeMenu.Closable) {
			return ((OrangeMenu.Closable) fragment).close();
		}
		return false;
	}

	/**
	 * Returns null before setupTabs has run, or when onCreate finished early without a current
	 * user.
	 */
	public Fragment getCurrentFragment() {
		if (pagerAdapter == null || pager == null) {
			return null;
		}
		return pagerAdapter.getItem(pager.getCurrentItem());
	}

	/**
	 * Starts false with each new instance, so a reopened activity shows announcements again.
	 */
	private boolean announcementShown;

	private UserStorageComponent userStorage;
	private CurrentUserInfo currentUser;

	private ModerationComponent moderation;
	/**
	 * The empty default keeps the onStart comparison valid when no wall tab captured a list.
	 */
	private String[] enabledWalls = new String[0];
	private Intent shareIntent;
	private boolean shareEnabled = false;
	private boolean animationStarted = false;
	private AnimationTask animationTask;
	private PreferencesComponent preferencesComponent;
	private RegionsComponent regionsComponent;
	private CustomViewHolder viewHolder;
	private PromoMenu promoMenu;

	/**
	 * Holds the activity weakly so the shared timer does not keep a destroyed screen alive, and
	 * cancels itself once the activity is gone. The scale animation is posted to the UI thread
	 * because the task runs on the timer's thread.
	 */
	static class AnimationTask extends TimerTask {
		final WeakReference<Activity> activityRef;

		AnimationTask(Activity activity) {
			this.activityRef = new WeakReference<Activity>(activity);
		}

		@Override
		public void run() {
			final Activity activity = activityRef.get();
			if (activity == null) {
				cancel();
			} else {
				final View view = activity.findViewById(R.id.menu_share);
				if (view != null) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							MyAnimationUtils.animateScale(view, 1.0f, 2000);
						}
					});
				}
			}
		}
	}

	/**
	 * Matches the exact runtime class, so subclasses of fragmentClass do not count. An absent
	 * class leaves the pager unchanged.
	 */
	public void selectTabFor(Class fragmentClass) {
		int position = indexOfFragment(fragmentClass);
		if (position != -1) {
			pager.setCurrentItem(position, false);
		}
	}

	/**
	 * Both lookups run, so when both kinds of wall page exist the switchable wall wins because it
	 * is set last.
	 */
	public void showWallTab() {
		int wallFragmentPosition = indexOfFragment(SpecificWallFragment.class);
		if (wallFragmentPosition != -1) {
			pager.setCurrentItem(wallFragmentPosition, false);
		}

		int switchableWallFragmentPosition = indexOfFragment(SwitchableWallFragment.class);
		if (switchableWallFragmentPosition != -1) {
			pager.setCurrentItem(switchableWallFragmentPosition, false);
		}
	}

	/**
	 * Returns the first position whose fragment has exactly this class, or -1 when none does.
	 */
	private int indexOfFragment(Class fragmentClass) {
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			if (pagerAdapter.getItem(i).getClass() == fragmentClass) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Binds the nick and avatar views inside the action bar's custom view; onCreate attaches their
	 * click listeners.
	 */
	public static class CustomViewHolder {
		View rootView;
		@InjectView(R.id.my_profile_nick)
		TextView nickView;
		@InjectView(R.id.profile_avatar)
		AvatarView avatarView;

		public CustomViewHolder(View customView) {
			this.rootView = customView;
			Views.inject(this, rootView);
		}

		/**
		 * Leaves the avatar unchanged when there is no current user or no AvatarStorage instance.
		 */
		public void refresh() {
			CurrentUserInfo info = UserInfoStorage.getCurrentUser();
			AvatarStorage avatarStorage = AvatarStorage.getInstance();
			if (info != null && avatarStorage != null) {
				avatarView.setUser(info.getUser());
			}
		}
	}

	/**
	 * Compares by identity, so only the fragment instance held by the adapter at the current
	 * position matches.
	 */
	public boolean isCurrentFragment(Fragment fragment) {
		return fragment == getCurrentFragment();
	}

	// -----------------------------------------------------------------------------------------------------------
	// OTTO EVENTS
	@Subscribe
	public void updateUserAva(CurrentUserAvaEvent event) {
		// Bus callback for a new current user avatar; it reloads the action bar avatar.
		refreshAvatar();
	}

	/**
	 * Shows a dialog that cannot be cancelled and has a single button. Pressing it asks the system
	 * to uninstall the previous package.
	 */
	private void offerEmergencyUpdate(final String packageName, PackageInfo info) {
		InfoDialog dialog = new InfoDialog()
				.setTitleId(-1)
				.setButtonBackground(R.drawable.btn_confirm_payment)
				.setIcon(R.drawable.sad)
				.setText("updater_emergency_already_installed_text")
				.setOkButtonText("updater_emergency_ok_button_installed")
				.setButtonCount(1)
				.setOnOkClick(new Runnable() {
					@Override
					public void run() {
						uninstallPackage(packageName);
					}
				});
		dialog.setCancelable(false);
		dialog.showDialog(this);
	}

	private void uninstallPackage(String fullPackageName) {
		// An ACTION_DELETE intent with a package: Uri opens the system's uninstall prompt for that
		// package.
		Uri packageUri = Uri.parse("package:" + fullPackageName);
		Intent intent = new Intent(Intent.ACTION_DELETE, packageUri);
		startActivity(intent);
	}

	/**
	 * Shows invites on chosen logins counted from the start of an experiment; a negative id
	 * disables it. A new id stores the current enterCount as the baseline, so that login counts as
	 * 0. For example, id 7 first seen at count 10 stores 10, count 12 then gives 2, and logins [0,
	 * 2] open the invite screen at counts 10 and 12. Each matching list entry starts it, so a
	 * repeated entry starts it again.
	 */
	private void checkExperimentInvites(int enterCount) {
		JSONObject jExperimentShowInvitesAfterLogin = Config.EXPERIMENT_SHOW_INVITES_AFTER_LOGIN.asJsonObject();
		PreferencesComponent preferencesComponent = PreferencesComponent.get();
		if (jExperimentShowInvitesAfterLogin != null) {
			try {
				int id = jExperimentShowInvitesAfterLogin.getInt("id");
				if (id >= 0) {
					int targetEnterNumber;
					if (preferencesComponent.getPrevExperimentId() != id) {
						preferencesComponent.setExperimentDiff(enterCount);
						preferencesComponent.setExperimentId(id);
						targetEnterNumber = 0;
					} else {
						targetEnterNumber = enterCount
								- preferencesComponent.getExperimentDiff();
						Assert.assertTrue(targetEnterNumber >= 0);
					}

					JSONArray targetEnterList = jExperimentShowInvitesAfterLogin
							.getJSONArray("logins");
					for (int i = 0; i < targetEnterList.length(); i++) {
						if (targetEnterList.getInt(i) == targetEnterNumber) {
							InviteActivity.start(false, this, false);
						}
					}
				}
			} catch (JSONException e) {
				CrashCollector.logThrowable(e);
			}
		}
	}

	/**
	 * Requests a new layout pass for the title strip. It runs after badge updates and after every
	 * page change.
	 */
	public void refreshTabIndicator() {
		pagerTitleStrip.a();
		pagerTitleStrip.requestLayout();
	}
}
