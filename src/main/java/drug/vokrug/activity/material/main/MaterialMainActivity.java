/*
 * Hosts the signed-in main screen: a drawer with a banner header, a toolbar whose menu icon
 * carries a notification dot, a bottom tab strip and the fragment container the tabs fill.
 * onCreate injects dependencies, or returns to the launcher when there is no user component, then
 * builds the views and tabs and handles any launch deep link. onStart subscribes to sales,
 * subscription, update, account-action, geo-search, rate-us and onboarding flows, which show
 * dialogs, start screens or switch tabs. onResume and onPause pair up to drive the dot from guest
 * and friend counts. Navigation by page name goes through openScreenPage, which picks a tab when
 * the page is one and otherwise hands it to PageFactory. The tabs list, the indicators list and
 * the tab host helper share one index space.
 */
package drug.vokrug.activity.material.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.google.android.material.appbar.AppBarLayout;
import com.lannetia.billing.sales.SalePlacement;
import com.lannetia.billing.sales.SalePopupShowingParams;
import com.lannetia.billing.sales.domain.SalesUseCases;
import com.lannetia.billing.sales.presentation.SaleTiersDialogFragment;
import com.squareup.otto.Subscribe;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.UIScheduler;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.account.domain.AccountAction;
import drug.vokrug.account.domain.Field;
import drug.vokrug.activity.PageFactory;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.activity.material.BottomViewBehavior;
import drug.vokrug.activity.material.main.drawer.Banner;
import drug.vokrug.activity.material.main.geosearch.domain.IGeoSearchUseCases;
import drug.vokrug.activity.material.main.geosearch.presentation.drawer.GeoSearchDrawerFragment;
import drug.vokrug.activity.material.main.search.MaterialSearchFragment;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.ad.IRewardedActionUseCases;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.billing.PaidServiceTypes;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.broadcast.presentation.BroadcastMainFragment;
import drug.vokrug.bus.EventBus;
import drug.vokrug.config.Config;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.deeplink.IDeepLinkNavigator;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.games.ICasinoLauncher;
import drug.vokrug.games.IGamesUseCases;
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases;
import drug.vokrug.inner.subscription.domain.SubscriptionType;
import drug.vokrug.inner.subscription.presentation.PaidAccountActivity;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.navigation.UpdateNotifierNavigator;
import drug.vokrug.notifications.inapp.presentation.InAppNotificatorBinding;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.Announcement;
import drug.vokrug.objects.system.DataDescriptor;
import drug.vokrug.objects.system.UserActions;
import drug.vokrug.onboarding.IOnboardingUseCases;
import drug.vokrug.onboarding.OnboardingStep;
import drug.vokrug.phone.presentation.AddPhoneNumberActivityFactory;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.rateus.IRateUsUseCase;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.sales.presentation.SaleInfoDialogFragment;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.stories.IStoriesNavigator;
import drug.vokrug.stories.data.server.StoryState;
import drug.vokrug.stories.domain.IStoriesUseCases;
import drug.vokrug.system.EventsComponent;
import drug.vokrug.system.NotificationStorage;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.FbAuth;
import drug.vokrug.system.command.SaveUserInfoCommand;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.guests.GuestsComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.system.db.DBConnection;
import drug.vokrug.system.games.presentation.GamesActivity;
import drug.vokrug.uikit.BurgerNotificationOverlayDrawable;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.uikit.KeyboardUtils;
import drug.vokrug.update.UpdateNotifierConfig;
import drug.vokrug.update.domain.UpdateNotifierUseCases;
import drug.vokrug.update.domain.UpdateType;
import drug.vokrug.update.domain.Version;
import drug.vokrug.user.IUserSessionUseCases;
import drug.vokrug.utils.AnnouncementBuilder;
import drug.vokrug.utils.DialogUtils;
import drug.vokrug.utils.StatTracker;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.dialog.BadgeChangedDialog;
import drug.vokrug.utils.dialog.WelcomeBackDialog;
import drug.vokrug.video.presentation.StreamCategoriesFragment;
import drug.vokrug.views.MainTabIndicator;
import drug.vokrug.vip.IVipNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

public class MaterialMainActivity extends UpdateableActivity implements IMainActivity, Banner.Router {

	/**
	 * Key written as true into every saved instance state bundle.
	 */
	public static final String STATE_DESTROY_SEARCH_ON_EXIT = "state_destroy_search_on_exit";
	/**
	 * Intent extra holding the tab index to select on a fresh start; when absent, initTabs falls
	 * back to tab 0.
	 */
	public static final String EXTRA_OPEN_POSITION = "EXTRA_OPEN_POSITION";
	public static final int FRAGMENT_CONTAINER = R.id.fragment_container;
	/**
	 * Tracks drawer-banner actions, the market and vip entries below.
	 */
	private static final StatTracker sMainMenu = new StatTracker("main.menu");

	/**
	 * Marker searched for inside the notification-data extra; a launch intent whose extra contains
	 * it makes onStart try the casino launcher.
	 */
	private static final String CASINO_SPECIFIC_VALUE = "i-am-retargeting";
	private static final String CASINO_INTENT_NOTIFICATION_DATA = "notificationData";

	static {
		// Lets vector drawables referenced through resources, such as the menu icon layered below,
		// load through AppCompat on older platforms.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * These views are looked up in onCreate right after setContentView; nothing assigns them
	 * elsewhere.
	 */
	DrawerLayout drawer;
	Toolbar toolbar;
	LinearLayout menuContainer;
	LinearLayout myTabHost;
	View bottomShadowBg;
	ConstraintLayout bannerContainer;
	FrameLayout fragmentContainer;
	AppBarLayout appBarLayout;
	View drawerMenu;
	AppCompatImageView bannerIcon;
	TextView bannerSubtitle;

	/**
	 * Dot drawn over the menu icon. Guest or friend counts above zero, a tab alert or a geo-search
	 * notice turn it on, and opening or closing the drawer turns it off.
	 */
	private BurgerNotificationOverlayDrawable burgerNotification;
	/**
	 * Makes onResume show announcements only on the first resume of this instance.
	 */
	private boolean announcementsShown;
	TextView bannerTitle;

	/**
	 * Parsed per user in onCreate before initTabs. Its tab list fixes the tab order and decides
	 * which pages openScreenPage treats as tabs; its menu list is what checkForTabAlert scans.
	 */
	private MainFragmentsPlacementConfig screenPlacementConfig;

	private ActionBar actionBar;
	/**
	 * Created at the end of initTabs; its current-tab index addresses tabs and indicators alike.
	 */
	private MyTabHost myTabHostHelper;
	ProgressDialog exitDialog;

	private List<MyTabHost.Tab> tabs;
	/**
	 * Holds only the two notification-count subscriptions made in onResume; onPause clears it, so
	 * they run only while the screen is resumed.
	 */
	private final CompositeDisposable subscriptions = new CompositeDisposable();
	/**
	 * One indicator per tab, in the same order as tabs and as the children of the tab strip.
	 */
	private final List<MainTabIndicator> indicators =  new ArrayList<>();
	/**
	 * Foreground laid over the fragment container on every tab except broadcast and stream
	 * categories.
	 */
	private Drawable bottomShadow;

	/**
	 * Shared by all update dialogs. A confirm starts the update; a denial stores the soft-update
	 * version the config names, and onStart then skips the update flow while the config still
	 * names that version.
	 */
	private final Consumer<Boolean> updateNotifierDialogConsumer = confirmed -> {
		if (confirmed) {
			this.updateNotifierNavigator.startUpdate(MaterialMainActivity.this);
		} else {
			String softUpdateToVersion = this.configUseCases.getJson(Config.UPDATE_NOTIFIER_V462, UpdateNotifierConfig.class).getSoftUpdateToVersion();
			this.preferences.preferredDenialUpdateToVersion.set(softUpdateToVersion);
		}
	};

	@Inject
	IAccountUseCases accountUseCases;
	@Inject
	IBillingUseCases billingUseCases;
	@Inject
	PreferencesComponent preferences;
	@Inject
	ModerationComponent moderation;
	@Inject
	EventsComponent eventsComponent;
	@Inject
	GuestsComponent guestsComponent;
	@Inject
	IVipNavigator vipNavigator;
	@Inject
	IGamesUseCases gamesUseCases;
	@Inject
	IDeepLinkUseCases deepLinkUseCases;
	@Inject
	IDeepLinkNavigator deepLinkNavigator;
	@Inject
	IConfigUseCases configUseCases;
	@Inject
	IGeoSearchUseCases geoSearchUseCases;
	@Inject
	IStoriesUseCases storiesUseCases;
	@Inject
	IStoriesNavigator storiesNavigator;
	@Inject
	IUserSessionUseCases userSessionUseCases;
	@Inject
	StackHolder stackHolder;
	@Inject
	NotificationsAppScopeUseCases notificationsAppScopeUseCases;
	@Inject
	AdsComponent adsComponent;
	@Inject
	IRewardedActionUseCases rewardedActionUseCases;
	@Inject
	UpdateNotifierUseCases updateNotifierUseCases;
	@Inject
	UpdateNotifierNavigator updateNotifierNavigator;
	@Inject
	UsersRepository usersRepository;
	@Inject
	IRateUsUseCase rateUsUseCase;
	@Inject
	IPrefsUseCases prefUseCases;
	@Inject
	IOnboardingUseCases onboardingUseCases;
	@Inject
	IBroadcastUseCases broadcastUseCases;
	@Inject
	SalesUseCases salesUseCases;
	@Inject
	InnerSubscriptionUseCases innerSubscriptionUseCases;
	@Inject
	CurrentUserInfo currentUser;
	@Inject
	ISupportNavigator supportNavigator;
	@Inject
	ICommonNavigator commonNavigator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Without a user UI component there is no session. super.onCreate still runs, with null so
		// no saved fragments are restored, and the activity goes back to the launcher.
		UserUiComponent userComponent = Components.getUserUiComponent();
		if (userComponent == null) {
			super.onCreate(null);
			ActivityHelperKt.returnToLauncher(this);
			return;
		}
		// The window feature has to be requested before any content is set. Injection comes before
		// super.onCreate so fragments restored there can already reach the injected fields.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
		userComponent.inject(this);
		super.onCreate(savedInstanceState);
		// The in-app notice (a credit, an installed game) slides in over this screen, shown by the fragment that the
		// binding attaches once the screen starts; the fragment is injected through this screen's injector.
		new InAppNotificatorBinding(new WeakReference<>(this));

		// Must precede initTabs, which reads the tab list from this config.
		screenPlacementConfig = MainFragmentsPlacementConfig.parseForUser(currentUser, accountUseCases);
		setContentView(R.layout.activity_main_material);

		drawer = findViewById(R.id.drawer);
		toolbar = findViewById(fr.im.R.id.toolbar);
		menuContainer = findViewById(R.id.menu_container);
		myTabHost = findViewById(R.id.my_tab_host);
		bottomShadowBg = findViewById(R.id.view_shadow_top_bg);
		// Loaded through AppCompatResources so a vector background also works on older platforms;
		// the invalidate makes the view redraw with it.
		bottomShadowBg.setBackground(AppCompatResources.getDrawable(this, R.drawable.shadow_top_dark_bg));
		bottomShadowBg.invalidate();
		bannerContainer = findViewById(R.id.banner_text_wrapper);
		fragmentContainer = findViewById(R.id.fragment_container);
		appBarLayout = findViewById(R.id.toolbar_area);
		drawerMenu = findViewById(R.id.drawer_menu_scroller);
		bannerIcon = findViewById(R.id.banner_icon_container);
		bannerSubtitle = findViewById(R.id.banner_subtitle);
		bannerTitle = findViewById(R.id.banner_title);
		// The banner binds the drawer header views and routes taps back to this activity as its
		// router.
		new Banner(bannerIcon, bannerTitle, bannerSubtitle, drawer, currentUser, this);

		// The cast assumes the container's parent is a CoordinatorLayout. The behavior is attached
		// through the layout params so the coordinator applies it to the container.
		CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fragmentContainer.getLayoutParams();
		BottomViewBehavior behavior = new BottomViewBehavior();
		behavior.setLayout(fragmentContainer);
		lp.setBehavior(behavior);

		setSupportActionBar(toolbar);
		actionBar = getSupportActionBar();
		// Fails right away with a message, because the title and home settings below need the bar.
		Objects.requireNonNull(actionBar, "actionBar == null. we need action bar");
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			actionBar.setElevation(0);
		}

		toolbar.invalidate();

		// The toggle wires the drawer to the toolbar and syncs its state. The navigation icon is
		// replaced further down by the layered icon that carries the dot.
		ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.real_app_name, R.string.real_app_name);
		drawerToggle.syncState();

		// Both opening and closing log the menu screen and hide the dot, so the dot disappears
		// once the user has looked at the drawer.
		drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerOpened(View drawerView) {
				UnifyStatistics.clientScreenMainMenu("show");
				burgerNotification.setShowNotification(false);
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				UnifyStatistics.clientScreenMainMenu("hide");
				burgerNotification.setShowNotification(false);
			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});

		// The menu icon sits under the dot overlay, which is sized at 8dp, and the layer becomes
		// the toolbar's navigation icon.
		Drawable drawable = getResources().getDrawable(R.drawable.ic_menu_white_24dp);
		burgerNotification = new BurgerNotificationOverlayDrawable(Utils.dp(8, this));
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, burgerNotification});
		toolbar.setNavigationIcon(layerDrawable);

		// Tabs must exist before a deep link or onStart flow calls openScreenPage, because
		// findTabPosition searches them.
		initTabs(savedInstanceState);
		Intent intent = getIntent();

		// Entry bookkeeping runs only on a fresh creation, not when the activity is recreated from
		// saved state.
		if (savedInstanceState == null) {
			onSuccessfulEnter();
		}

		KeyboardUtils.setAdjustPan(this);

		// When the launch intent is handled as a deep link, the stack holder is cleared; onStart
		// otherwise consults it for a stored intent.
		if (deepLinkNavigator.handleDeepLink(this, intent, this::openScreen)) {
			stackHolder.clear();
		}

		// Handles a phone result under request code 3774 with OK and data. The phone is the prefix
		// extra followed by the number extra, so "+7" and "9001234567" give "+79001234567". It is
		// stored on the current user and sent in one SaveUserInfoCommand.
		onCreateSubscriptions.add(getRxActivityResult()
				.filter(result -> result.getRequestCode() == 3774 && result.getResultCode() == Activity.RESULT_OK && result.getIntent() != null)
				.subscribe(result -> {
					Intent data = result.getIntent();
					UnifyStatistics.clientTapSaveBizPhone();
					String phone = data.getStringExtra("drug.vokrug.phone.presentation.ARGUMENT_PHONE_PREFIX") +
							data.getStringExtra("drug.vokrug.phone.presentation.ARGUMENT_PHONE_NUMBER");
					currentUser.setPhone(phone);
					new SaveUserInfoCommand(new ArrayList<SaveUserInfoCommand.UserInfoData>() {{
						add(new SaveUserInfoCommand.UserInfoData(Field.PHONE, phone));
					}}).send();
				}));
		// Each time the stories state becomes WATCHING, the stories screen is launched on the UI
		// thread; errors are only logged.
		onCreateSubscriptions.add(storiesUseCases.getStoriesStateFlow()
				.filter(storyState -> storyState == StoryState.WATCHING)
				.observeOn(UIScheduler.uiThread())
				.subscribe(
						storyState -> storiesNavigator.launchStories(this),
						RxUtilsKt.LOG_THROWABLE
				)
		);
	}

	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}

	@Nullable
	private GeoSearchDrawerFragment getGeoSearchFragment() {
		return (GeoSearchDrawerFragment) getSupportFragmentManager().findFragmentByTag("GeoSearchDrawerFragment");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// A stored intent is replayed with a no-op screen callback, so it never switches tabs
		// here. Otherwise a casino launch intent has its extra removed first, so a later onStart
		// with the same intent does not launch again.
		Intent intent = stackHolder.getIntent();
		if (intent != null) {
			deepLinkNavigator.handleDeepLink(this, intent, it -> Unit.INSTANCE);
		} else if (isCasinoLaunchIntent(getIntent())) {
			getIntent().removeExtra(CASINO_INTENT_NOTIFICATION_DATA);
			tryLaunchCasino();
		}
		// INVISIBLE keeps the header's layout space while the top ad banner covers it.
		onStartSubscriptions.add(adsComponent.getOnTopBannerShown()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(it -> {
					bannerContainer.setVisibility(it ? View.INVISIBLE : View.VISIBLE);
					bannerIcon.setVisibility(it ? View.INVISIBLE : View.VISIBLE);
				}));

		// Popups that need showing are fetched on io and shown on the UI thread. The popup type
		// picks the dialog, and the sale is reported as shown after the switch whatever the type
		// was.
		onStartSubscriptions.add(salesUseCases.isSalePopupEnabled()
				.filter(SalePopupShowingParams::getNeedShow)
				.subscribeOn(Schedulers.io())
				.observeOn(UIScheduler.uiThread())
				.subscribe(params -> {
					Log.i("SALES", "isSalePopupEnabled params:" + params.toString());
					switch (params.getPopupType()) {
						case ONLY_TIMER:
							SaleInfoDialogFragment.show(getSupportFragmentManager(), SalePlacement.POPUP.getPlacementName(), "MainScreen");
							break;
						case TIMER_WITH_TIERS:
							SaleTiersDialogFragment.showDialog(getSupportFragmentManager(), "MainScreen");
							break;
					}
					salesUseCases.salePopupShown(params.getSaleId());
				}));

		// A request other than NONE turns off app notifications and opens the paid account screen
		// for that id; NONE turns notifications back on.
		onStartSubscriptions.add(innerSubscriptionUseCases.getSubscriptionRequestFlow()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriptionRequest -> {
					if (subscriptionRequest.getId() != SubscriptionType.NONE.getId()) {
						notificationsAppScopeUseCases.enableNotifications(false);
						PaidAccountActivity.start(this, subscriptionRequest.getId());
					} else {
						notificationsAppScopeUseCases.enableNotifications(true);
					}
				})
		);

		// Results of an update dialog found through the fragment manager go to the same consumer
		// as the dialogs shown below.
		onStartSubscriptions.add(updateNotifierNavigator.getUpdateDialogResult(getSupportFragmentManager())
				.subscribe(updateNotifierDialogConsumer, RxUtilsKt.LOG_THROWABLE)
		);

		// A null stored denial counts as "". If the user declined "5.2" and the config still names
		// "5.2", no update flow is subscribed; once the config names "5.3" it is subscribed again.
		if (!(preferences.preferredDenialUpdateToVersion.get() != null ? preferences.preferredDenialUpdateToVersion.get() : "").equals(configUseCases.getJson(Config.UPDATE_NOTIFIER_V462, UpdateNotifierConfig.class).getSoftUpdateToVersion())) {
			onStartSubscriptions.add(updateNotifierUseCases.getUpdateFlow()
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(pair -> {
						UpdateType type = pair.getFirst();
						Version version = pair.getSecond();
						// An empty version means there is nothing to offer. Only soft updates are
						// marked handled before the dialog opens, and each dialog's own
						// subscription joins the onStart set.
						if (version != Version.Companion.getEmpty()) {
							if (type == UpdateType.SOFT) {
								updateNotifierUseCases.updateHandled();
							}
							onStartSubscriptions.add(updateNotifierNavigator.showUpdateDialog(this, getSupportFragmentManager(), type)
									.subscribe(updateNotifierDialogConsumer, RxUtilsKt.LOG_THROWABLE));
						}
					}, RxUtilsKt.LOG_THROWABLE));
		}

		// The action is reset to NONE before the phone screen starts, so one emission leads to one
		// screen. The call passes null for every optional argument and true for the last flag.
		onStartSubscriptions.add(accountUseCases.getAccountActionFlow(AccountAction.FILL_PHONE_NUMBER)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(accountAction -> {
					accountUseCases.addAccountAction(AccountAction.NONE);
					UnifyStatistics.clientScreenAddBizPhone();
					AddPhoneNumberActivityFactory.startActivityForResult(
							this,
							null,
							null,
							null,
							null,
							null,
							true
					);
				})
		);

		// Same reset-first pattern as the phone action, then the humanity check starts.
		onStartSubscriptions.add(accountUseCases.getAccountActionFlow(AccountAction.CHECK_HUMANITY)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(accountAction -> {
					accountUseCases.addAccountAction(AccountAction.NONE);
					UserActions.checkHumanity(this);
				})
		);

		// A one-shot flag: it is cleared as soon as it turns the dot on.
		if (geoSearchUseCases.isNeedShowNotification()) {
			geoSearchUseCases.setNeedShowNotification(false);
			burgerNotification.setShowNotification(true);
		}

		// Shows or hides the drawer's geo-search fragment with a fade on each enabled change;
		// nothing happens while the fragment is absent.
		onStartSubscriptions.add(geoSearchUseCases.isEnabledFlow()
				.observeOn(UIScheduler.uiThread())
				.subscribe(enabled -> {
					GeoSearchDrawerFragment fragment = getGeoSearchFragment();
					if (fragment != null) {
						FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
						if (enabled) {
							fragmentTransaction.show(fragment);
						} else {
							fragmentTransaction.hide(fragment);
						}
						fragmentTransaction.commit();
					}
				})
		);

		// The announcement looked up with id 2 opens only if it exists and is still unshown, and
		// it is marked shown before the dialog opens.
		onStartSubscriptions.add(rateUsUseCase.shouldShowRateUs()
				.observeOn(UIScheduler.uiThread())
				.subscribe(shouldShow -> {
					if (shouldShow) {
						Announcement rateUsAnnoucement = AnnouncementBuilder.findAnnouncement(2);
						if (rateUsAnnoucement != null && rateUsAnnoucement.getAlreadyShown() == 0) {
							rateUsUseCase.markAsShown();
							AnnouncementBuilder.showRateAppDialog(this, rateUsAnnoucement);
						}
					}
				}, RxUtilsKt.LOG_THROWABLE)
		);

		// Each handled step is marked finished before its page opens; steps missing from the
		// switch are ignored.
		onStartSubscriptions.add(onboardingUseCases.getOnboardingStep()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onboardingStep -> {
					switch (onboardingStep) {
						case CHATS:
							onboardingUseCases.setOnboardingStepFinished(OnboardingStep.CHATS);
							openScreenPage("Chats");
							break;
						case VIDEO_STREAMS:
							onboardingUseCases.setOnboardingStepFinished(OnboardingStep.VIDEO_STREAMS);
							openScreenPage("Streams");
							break;
						case EVENTS:
							onboardingUseCases.setOnboardingStepFinished(OnboardingStep.EVENTS);
							openScreenPage("EventsList");
							break;
						case BROADCAST:
							onboardingUseCases.setOnboardingStepFinished(OnboardingStep.BROADCAST);
							openScreenPage("Wall");
							break;
						case SEARCH:
							onboardingUseCases.setOnboardingStepFinished(OnboardingStep.SEARCH);
							openScreenPage("Search");
							break;
					}
				}, RxUtilsKt.LOG_THROWABLE));
		// On start the tooltip may show; onPause passes false to hide it.
		changeVisibilityNoticeTooltipIfPossible(true);
	}

	/**
	 * True only when the extra exists and contains the marker.
	 */
	private boolean isCasinoLaunchIntent(Intent intent) {
		return intent.hasExtra(CASINO_INTENT_NOTIFICATION_DATA)
				&& intent.getStringExtra(CASINO_INTENT_NOTIFICATION_DATA).contains(CASINO_SPECIFIC_VALUE);
	}

	/**
	 * The launcher needs a public no-arg constructor. If there is no auth storage or no token,
	 * nothing is launched and the fallback is not used either.
	 */
	private void tryLaunchCasino() {
		try {
			// The launcher is looked up by name; any failure falls back to the games screen.
			ICasinoLauncher casinoLauncher = (ICasinoLauncher) Class.forName("drug.vokrug.games.CasinoLauncher").newInstance();
			AuthStorage authStorage = Components.getAuthStorageNullable();
			if (authStorage != null) {
				String token = authStorage.getLastAuth().getKamaToken();
				if (token != null) {
					casinoLauncher.startCasinoLaunchIntent(new WeakReference<>(this), token);
				}
			}
		} catch (Exception ex) {
			GamesActivity.start(this, null);
			CrashCollector.logException(ex);
		}
	}

	/**
	 * Acts only when a broadcast tab exists and is not the current tab. It shows the tooltip only
	 * if it is wanted, the drawer is closed and a rewarded notice tooltip is available. The cast
	 * relies on the tab strip's children being the indicators, in tab order.
	 */
	private void changeVisibilityNoticeTooltipIfPossible(boolean shown) {
		int broadCastPosition = findTabPositionSafe(BroadcastMainFragment.class);
		int currentTab = myTabHostHelper.getCurrentTab();
		if (broadCastPosition != -1 && broadCastPosition != currentTab) {
			if (rewardedActionUseCases.tooltipAboutRewardedActionAvailable(PaidServiceTypes.NOTICE, true)) {
				MainTabIndicator indicator = (MainTabIndicator) myTabHost.getChildAt(broadCastPosition);
				indicator.handleTooltip(L10n.localize("notice_main_tab_try_for_free"), !drawer.isDrawerOpen(GravityCompat.START) && shown);
			}
		}
	}

	/**
	 * Matches the Kotlin callback the deep-link navigator expects, so it returns Unit. Guests
	 * opens its own activity, and both broadcast screens land on the wall page.
	 */
	private Unit openScreen(IDeepLinkNavigator.Screens screen) {
		switch (screen) {
			case CHATS:
				openScreenPage("Chats");
				break;
			case FRIENDS:
				openScreenPage("Friends");
				break;
			case EVENTS:
				openScreenPage("EventsList");
				break;
			case GUESTS:
				openGuests();
				break;
			case VIDEO_STREAMS:
				openScreenPage("Streams");
				break;
			case SELF_BROADCAST:
			case BROADCASTS:
				openScreenPage("Wall");
				break;
			case SEARCH:
				openScreenPage("Search");
				break;
		}
		return Unit.INSTANCE;
	}

	/**
	 * Ends the resume-only count subscriptions and hides the tooltip.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		subscriptions.clear();
		changeVisibilityNoticeTooltipIfPossible(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A count of zero leaves the dot as it is; only the drawer listener clears it.
		Disposable guetsNotificationSubscription = guestsComponent.guestNotificationCount().subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread()).subscribe(notificationCount -> {
			if (notificationCount > 0) {
				burgerNotification.setShowNotification(true);
			}
		});

		Disposable friendsNotificationSubscription = NotificationStorage.getInstance().getRxFriendsNotificationCount().subscribeOn(Schedulers.io()).observeOn(UIScheduler.uiThread()).subscribe(notificationCount -> {
			if (notificationCount > 0) {
				burgerNotification.setShowNotification(true);
			}
		});
		subscriptions.add(guetsNotificationSubscription);
		subscriptions.add(friendsNotificationSubscription);
		checkForTabAlert();

		// Separate from onSuccessfulEnter's call, which runs once per session; this one runs once
		// per activity instance.
		if (!announcementsShown) {
			AnnouncementBuilder.showAnnouncements(this);
			announcementsShown = true;
		}

		// Posting the event lets bus subscribers, this activity's dispatch method among them when
		// it is registered, refresh tab badges.
		EventBus.instance.post(new TabNotificationEvent());
		// The two flags record whether the last open came from a push or from the other external
		// link source.
		Statistics.trackAppOpened(
				deepLinkUseCases.getLastOpenSource() == IDeepLinkUseCases.Source.PUSH,
				deepLinkUseCases.getLastOpenSource() == IDeepLinkUseCases.Source.BRANCH
		);
		// This local container is the ad placeholder, not the drawer header field of the same
		// name; the banner is attached again on each resume.
		final FrameLayout bannerContainer = findViewById(R.id.banner_placeholder);
		adsComponent.attachBanner(this, bannerContainer, "mainPage");
	}

	/**
	 * Without a config nothing happens. The stored version defaults to 0. On the first menu entry
	 * that matches the alert tab and is enabled for the user at that version, the alert's version
	 * is stored, the dot is shown and the loop stops.
	 */
	private void checkForTabAlert() {
		TabsAlertConfig tabsAlert = configUseCases.getJson(Config.TABS_ALERT, TabsAlertConfig.class);
		if (tabsAlert == null) return;
		final int version = prefUseCases.get(R.string.tab_alert_version, Integer.valueOf(0)).intValue();
		for (String tabName : screenPlacementConfig.getMenu()) {
			if (tabsAlert.getTab().equals(tabName) && tabsAlert.isEnabled(usersRepository.getCurrentUser(), version)) {
				prefUseCases.put(R.string.tab_alert_version, Integer.valueOf(tabsAlert.getVersion()));
				burgerNotification.setShowNotification(true);
				return;
			}
		}
	}

	/**
	 * Each step sits in the try so a failure is logged rather than thrown. tabs is null when
	 * onCreate went back to the launcher before initTabs.
	 */
	@Override
	protected void onDestroy() {
		try {
			super.onDestroy();
			AnnouncementBuilder.reset();
			DialogUtils.dismissDialog(exitDialog);

			if (tabs != null) {
				int size = tabs.size();
				for (int i = 0; i < size; ++i) {
					tabs.get(i).getDescriptor().onDestroy();
				}
			}
			Statistics.trackLongActionFinish("session.info", "session", "");
		} catch (Exception e) {
			CrashCollector.logException(e);
		}
	}

	/**
	 * Back closes an open drawer first and only otherwise goes to the default handling.
	 */
	@Override
	public void onBackPressed() {
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void openMarket() {
		sMainMenu.userAction("market");
		commonNavigator.showAppInMarket(this);
	}

	@Override
	public void openVipSubscription() {
		sMainMenu.userAction("vip");
		vipNavigator.launchFromBanner(this);
	}

	/**
	 * Adjust-pan is applied again because a configuration change can reset the window's soft-input
	 * mode.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		KeyboardUtils.setAdjustPan(this);
	}

	/**
	 * An inactive activity finishes and ignores the result. Request 2222 with result 1000 goes to
	 * the wall and with 1001 to search, both after closing the drawer. Request 2305 with OK goes
	 * to the wall and skips super. Request 1074 with OK shows the badge congratulation.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!isActive()) {
			finish();
			return;
		}
		if (requestCode == 2222 && resultCode == 1000) {
			drawer.close();
			toggleToWall();
		}

		if (requestCode == 2222 && resultCode == 1001) {
			drawer.close();
			new Handler().post(() -> openScreenPage("Search"));
		}

		if (requestCode == 2305 && resultCode == Activity.RESULT_OK) {
			toggleToWall();
			return;
		}
		if (requestCode == 1074 && resultCode == Activity.RESULT_OK) {
			BadgeChangedDialog.showCongrats(this, currentUser.getBadgeId());
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Guarded by the session's entered flag, so it runs once per session. The incremented enter
	 * count feeds the invites experiment. A login count of exactly 1 triggers the referral and
	 * first-login calls. A deleted user sees the welcome-back dialog and gets auto-enter switched
	 * on.
	 */
	private void onSuccessfulEnter() {
		if (userSessionUseCases.isAlreadyEntered()) {
			return;
		}
		userSessionUseCases.onSuccessfullyEnter();
		final int entersCount = DBConnection.incrementEnterCount();
		if (Config.CONTACTS_FORCE_ANALYSE.getBoolean()) {
			ContactsStorage2.getInstance(this).startSync(this, null);
		}
		AnnouncementBuilder.showAnnouncements(this);
		Locale locale = getResources().getConfiguration().locale;
		if (locale != null) {
			Statistics.userAction("login.lang." + locale.getLanguage());
		}
		Statistics.userAction("login.db.version.15");
		CrashCollector.setInt("db.version", 15);
		FbAuth.logSessionStart(this);

		if (currentUser.getLoginCount() == 1) {
			MarketReferralReceiver.callAdsBackend(this);
			FbAuth.logFirstLogin(this);
		}

		Utils.openInvitesExperiment(this, preferences, entersCount);
		trackCarrierName();
		if (preferences.isUserDeleted()) {
			WelcomeBackDialog welcomeBackDialog = new WelcomeBackDialog();
			welcomeBackDialog.show(this);
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
			sp.edit().putBoolean(getString(R.string.auto_enter), true).apply();
		}
	}

	private void trackCarrierName() {
		// The carrier name comes from TelephonyManager and is logged as session info.
		Statistics.trackSessionInfo("carrier." + ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkOperatorName());
	}

	/**
	 * Marks the current tab's notifications as shown and then lets every indicator refresh its
	 * badge. It does not read its event argument, which is why onTabChangedImpl passes null.
	 */
	@Subscribe
	public void dispatchTabNotificationToTabs(TabNotificationEvent e) {
		int index = myTabHostHelper.getCurrentTab();
		DataDescriptor descriptor = indicators.get(index).getNotificationDescriptor();
		if(descriptor != null){
			descriptor.markAllNotificationsAsShown();
		}
		for (MainTabIndicator indicator : indicators) {
			indicator.onTabNotification();
		}
		invalidateStripNotifications();
	}

	/**
	 * With no intent extra, position is -1 and the first tab is selected later. When games are on
	 * main, a configured "Friends" tab is built as "Games" instead.
	 */
	private void initTabs(Bundle savedInstanceState) {
		int position = getIntent().getIntExtra(EXTRA_OPEN_POSITION, -1);
		tabs = new ArrayList<>();
		for (String string : screenPlacementConfig.getTabs()) {
			if ("Friends".equals(string) && gamesUseCases.isGameOnMain()) {
				string = "Games";
			}
			tabs.add(
					PageFactory.createTab(string, configUseCases, prefUseCases, usersRepository, guestsComponent, eventsComponent, this)
			);
		}
		// Each indicator gets width 0 and weight 1, so all tabs share the strip equally. Tapping
		// the current tab scrolls an IScrollable fragment to its start and expands the app bar;
		// tapping another tab selects it and logs the click.
		for (int tabIndex = 0, tabsSize = tabs.size(); tabIndex < tabsSize; tabIndex++) {
			final MyTabHost.Tab tab = tabs.get(tabIndex);
			MainTabIndicator tabDescriptor = new MainTabIndicator(this);
			tabDescriptor.initialize(tab.getIcon(), tab.getDescriptor());
			// The label under the icon is the tab's title, as the toolbar shows it.
			((TextView) tabDescriptor.findViewById(R.id.image_label)).setText(L10n.localize(tab.getTitle()));

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
			myTabHost.addView(tabDescriptor, layoutParams);
			indicators.add(tabDescriptor);
			final int finalTabIndex = tabIndex;
			tabDescriptor.setOnClickListener(v -> {
						int currentTab = myTabHostHelper.getCurrentTab();
						MyTabHost.Tab pressedTab = tabs.get(currentTab);
						if (currentTab == finalTabIndex) {
							Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
							if (fragmentById != null && fragmentById instanceof IScrollable) {
								((IScrollable) fragmentById).scrollToBegin();
								appBarLayout.setExpanded(true, true);
							}
						} else {
							setCurrentTab(finalTabIndex);
							Statistics.userAction("material.tab.click." + pressedTab.getTag());
						}
						setToolbarMarquee();
					}
			);
		}
		// Built after the indicators exist, because its change listener reads them. A fresh start
		// selects the extra's position or 0; a restore only re-dispatches the helper's current
		// tab.
		myTabHostHelper = new MyTabHost(this, tabs, getSupportFragmentManager(), R.id.fragment_container, appBarLayout);
		myTabHostHelper.setOnTabChangedListener(t -> onTabChangedImpl());
		bottomShadow = AppCompatResources.getDrawable(this, R.drawable.ab_shadow);
		if (savedInstanceState == null) {
			if (position != -1) {
				setCurrentTab(position);
			} else {
				setCurrentTab(0);
			}
		} else {
			myTabHostHelper.dispatchCurrentTab();
		}
		// Each descriptor's onCreate pairs with the onDestroy loop in onDestroy; its tab's badge shows its Rx
		// notifications meanwhile.
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).getDescriptor().onCreate();
			onCreateSubscriptions.add(indicators.get(i).subscribeToRxNotifications());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written as true on every save.
		outState.putBoolean(STATE_DESTROY_SEARCH_ON_EXIT, true);
	}

	/**
	 * If no tab shows search, searchTab is -1 and the title is always set; on the search tab the
	 * title is left unchanged. The broadcast and stream-category tabs show no shadow foreground.
	 * The loop marks only the current indicator as selected.
	 */
	private void onTabChangedImpl() {
		KeyboardUtils.hideKeyboard(myTabHost);
		dispatchTabNotificationToTabs(null);
		invalidateOptionsMenu();
		final int tab = myTabHostHelper.getCurrentTab();
		final String title = tabs.get(tab).getTitle();
		final int searchTab = findTabPositionSafe(MaterialSearchFragment.class);

		if (tab != searchTab) {
			actionBar.setTitle(L10n.localize(title));
		}

		int broadcastPosition = findTabPositionSafe(BroadcastMainFragment.class);
		if (tab == broadcastPosition) {
			broadcastUseCases.getBroadcastOpenSource().onNext("tab.main_screen");
		}

		int videoCategoryPosition = findTabPositionSafe(StreamCategoriesFragment.class);
		if (tab == broadcastPosition || tab == videoCategoryPosition) {
			fragmentContainer.setForeground(null);
		} else {
			fragmentContainer.setForeground(bottomShadow);
		}

		for (int i = 0; i < indicators.size(); i++) {
			indicators.get(i).setSelected(i == tab);
		}
	}

	/**
	 * Posted so the switch runs after the current callback returns, for example after
	 * onActivityResult.
	 */
	@Override
	public void toggleToWall() {
		new Handler().post(() -> openScreenPage("Wall"));
	}

	/**
	 * Throws when no tab hosts the class; openScreenPage calls it only for pages listed as tabs.
	 */
	private int findTabPosition(Class cls) {
		int position = findTabPositionSafe(cls);
		if (position == -1) {
			throw new IllegalArgumentException("could not find tab with class " + cls.getSimpleName());
		}
		return position;
	}

	/**
	 * Compares classes by identity and returns the first match, or -1 when none matches.
	 */
	private int findTabPositionSafe(Class cls) {
		for (int i = 0, tabsSize = tabs.size(); i < tabsSize; i++) {
			MyTabHost.Tab tab = tabs.get(i);
			if (tab.getCls() == cls) {
				return i;
			}

		}
		return -1;
	}

	private void openGuests() {
		MaterialGuestActivity.startForResult(this);
	}

	/**
	 * Does nothing once stopped, so switches requested after onStop are dropped.
	 */
	private void setCurrentTab(int pos) {
		if (isStoppedSupport()) return;
		myTabHostHelper.setCurrentTab(pos);
	}

	/**
	 * New intents get the same deep-link handling as the launch intent in onCreate.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (deepLinkNavigator.handleDeepLink(this, intent, this::openScreen)) {
			stackHolder.clear();
		}
	}

	@Override
	public void invalidateStripNotifications() {

	}

	/**
	 * The intent carries only the parsed URI as its data; screens resolve through openScreen as
	 * for launch links.
	 */
	@Override
	public void openDeeplink(String uri) {
		deepLinkNavigator.handleDeepLink(
				this,
				new Intent().setData(Uri.parse(uri)),
				this::openScreen
		);
	}

	/**
	 * A page in the tab list selects its tab; any other page, such as "Search" when it is not a
	 * tab, is shown by PageFactory outside the strip.
	 */
	void openScreenPage(String page) {

		if (screenPlacementConfig.getTabs().contains(page)) {
			setCurrentTab(findTabPosition(PageFactory.getFragmentClassByTag(page)));
		} else {
			PageFactory.showPage(page, this);
		}
	}

	/**
	 * Each TextView child of the toolbar, the title among them, scrolls once as a marquee; it must
	 * be selected for the marquee to run.
	 */
	private void setToolbarMarquee() {
		for (int i = 0, count = toolbar.getChildCount(); i < count; i++) {
			View childAt = toolbar.getChildAt(i);
			if (childAt instanceof TextView) {
				TextView toolbarTitle = (TextView) childAt;
				toolbarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
				toolbarTitle.setSelected(true);
				toolbarTitle.setMarqueeRepeatLimit(1);
			}
		}
	}

	/**
	 * The search key and the menu key are consumed here; the menu key toggles the drawer.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean doDefault = false;

		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			doDefault = true;
			openSearch();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (drawer.isDrawerOpen(GravityCompat.START)) {
				drawer.closeDrawer(GravityCompat.START);
			} else {
				drawer.openDrawer(GravityCompat.START);
			}
			doDefault = true;
		}

		if (doDefault) {
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.search) {
			openSearch();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void openWalletCoins() {

	}

	/**
	 * Closes every drawer first so the search page is not hidden behind one.
	 */
	@Override
	public void openSearch() {
		drawer.closeDrawers();
		openScreenPage("Search");
	}

	/**
	 * Opens the invite screen with the source label "menu.banner".
	 */
	@Override
	public void openInvites() {
		InviteActivity.start(false, this, false, "menu.banner");
	}
}
