package drug.vokrug.system;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.AppProfile;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.receivers.RetentionAction;
import drug.vokrug.receivers.RetentionReceiver;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.FBAccessTokenCredentials;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.chat.command.ChatsCommand;
import drug.vokrug.system.command.CanChangePhotoCommand;
import drug.vokrug.system.command.CanWriteLiveChatCommand;
import drug.vokrug.system.command.Command$OnParseFinished;
import drug.vokrug.system.command.CommandCodes$SettingsCodes;
import drug.vokrug.system.command.EventListCommand;
import drug.vokrug.system.command.FamiliarListCommand;
import drug.vokrug.system.command.FriendsListCommand;
import drug.vokrug.system.command.GetMtPaymentsCommand;
import drug.vokrug.system.command.GetOptionCommand;
import drug.vokrug.system.command.GetSettingsCommand;
import drug.vokrug.system.command.LastBtMeetingsCommand;
import drug.vokrug.system.command.LoginCommand;
import drug.vokrug.system.command.LogoutCommand;
import drug.vokrug.system.command.NotificationListCommand;
import drug.vokrug.system.command.PaidServicesCommand;
import drug.vokrug.system.command.PresentCategoryListCommand;
import drug.vokrug.system.command.RatingCommand;
import drug.vokrug.system.command.ReloginCommand;
import drug.vokrug.system.command.StickersCategoriesCommand;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.system.command.UserProfileCommand;
import drug.vokrug.system.component.StateComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.component.ads.AdsComponent;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.utils.SoundNotifications;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.sticker.StickersProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Drives one login attempt. It sends the login command and arms a timeout. On a successful reply
 * it waits until pendingCommands is empty before telling the listener the login succeeded.
 */
public class LoginService implements ICommandListener, ILoginService {
	private Context context;
	final IAuthorizationListener listener;
	final StateComponent stateComponent;
	private AuthCredentials credentials;
	List<Long> pendingCommands;
	/**
	 * Set true once the attempt ends by success, failure or logout. The timeout task checks it so
	 * it leaves a finished attempt alone.
	 */
	boolean finished = false;
	boolean loggingIn = false;
	private String phone;
	private String countryCode;
	private String hash;
	private final IClientCore core;

	/**
	 * Entry point used by LoginService$2 to run the post-login loading.
	 */
	static void access$2400(LoginService service, long userId) {
		service.loadUserData(userId);
	}

	/**
	 * Entry point used by LoginService$3 to reload lists after a relogin.
	 */
	static void access$3000(LoginService service, boolean loginProcess) {
		service.loadLists(loginProcess);
	}

	LoginService(IAuthorizationListener listener, Context context, StateComponent stateComponent, IClientCore core) {
		this.listener = listener;
		this.context = context;
		this.stateComponent = stateComponent;
		this.core = core;
	}

	@Override
	public boolean isLoggingIn() { return loggingIn; }

	@Override
	public void login(AuthCredentials credentials, DeviceInfo deviceInfo, String loginCase, Long originId) {
		this.credentials = credentials;

		// Only phone credentials overwrite these fields. Other credential types keep whatever an
		// earlier phone login stored.
		if (this.credentials instanceof PhoneAuthCredentials) {
			PhoneAuthCredentials phoneCredentials = (PhoneAuthCredentials) this.credentials;
			this.phone = phoneCredentials.phone;
			this.countryCode = phoneCredentials.password;
			this.hash = phoneCredentials.salt;
		}

		// Reset before the timeout is scheduled. Otherwise a finished flag left over from an
		// earlier attempt would make the new timeout do nothing.
		finished = false;
		loggingIn = true;

		Statistics.openServerReaction("login", null);
		Statistics.logStat("system.action", "loginDebug." + loginCase);

		// The same value bounds both the timer and the login command.
		final long timeout = Config.getLong(Config.LOGIN_TIMEOUT_KEY);
		// If the attempt has not finished when this fires, LoginService$1 logs out, which also
		// calls the listener's onLogout.
		ClientCore.getInstance().getTimer2().schedule(new LoginService$1(this), timeout);

		new LoginCommand(credentials, deviceInfo.getBluetoothAddress(), deviceInfo.getDeviceName(), deviceInfo.getUserAgent(), originId, "").send(this, timeout);
	}

	@Override
	public void onLoginResult(Long sid, Object[] data) {
		// Reply layout as read here: [0] success flag, [1] user data, [2] Long params, [3] server
		// time, [4] ready flag, [5] string params for Facebook logins.
		Boolean success = (Boolean) data[0];
		if (!success) {
			finished = true;
			loggingIn = false;

			listener.onLoginFailed();
		} else {
			long serverTime = (Long) data[3];
			TimeUtils.syncServerTime(serverTime);

			CurrentUserInfo current = UserInfoFactory.getInstance().createCurrentUser(data[1], UserStorageComponent.get().getDataChangeLock(), context, phone, countryCode, hash, stateComponent);
			// Index 1 of this array is not read. The used entries are 0 money, 2 guest offset, 3
			// last guest sync and 4 session id.
			Long[] longParams = (Long[]) data[2];

			current.setMoney(longParams[0]);
			current.setGuestOffset(longParams[2]);
			current.setLastGuestSync(longParams[3]);
			current.setSessionId(longParams[4]);
			current.setReady((Boolean) data[4]);

			SoundNotifications.getInstance().onLoginResponse();

			IClientCore core = ClientCore.getInstance();
			Statistics.sendSessionInfo("login");
			Statistics.sendSessionInfo("source:" + (AppProfile.IS_DIRECT_BUILD ? "direct" : "market"));
			Statistics.sendSessionInfo("SDK:" + Build.VERSION.SDK_INT);
			Statistics.sendSessionInfo("device." + Build.MANUFACTURER.replace('.', ' ').toLowerCase());
			Statistics.sendSessionInfo("dpi:" + core.getDeviceInfo().getScreenDensity());
			Statistics.sendSessionInfo("rtl:" + Utils.isRtl());
			Locale deviceLocale = Locale.getDefault();
			Statistics.sendSessionInfo("deviceLocale." + deviceLocale.getLanguage() + "_" + deviceLocale.getCountry());
			Statistics.openStatContext("session.info", "session", "");
			Statistics.logStat("system.action", "serverConfig" + "serverValue".equalsIgnoreCase(Config.CONFIG_TEST.asString()));

			ClientCore.getInstance().getComponent(AdsComponent.class).onLogin(current);

			// LoginService$2 removes the code of each successful reply and finishes the login once
			// this list is empty. It starts with the single entry 81.
			pendingCommands = new ArrayList<Long>();
			pendingCommands.add(81L);

			final long userId = current.getUserId();

			// Settings must arrive before user data is loaded. The callback finishes the login, or
			// logs out on error or timeout.
			loadSettings(new LoginService$2(this, userId, core));

			// Credentials are stored and attached to the current user. tryRelogin sends nothing
			// when the current user has none.
			AuthStorage authStorage = core.getComponent(AuthStorage.class);
			if (credentials instanceof FBAccessTokenCredentials) {
				FBAccessTokenCredentials tokenCredentials = (FBAccessTokenCredentials) credentials;
				// For Facebook logins this holds username, token and nickname. Only the token and
				// nickname are used.
				String[] stringParams = (String[]) data[5];
				String usernameToSave = stringParams[0];
				String tokenToSave = stringParams[1];
				String nicknameRaw = stringParams[2];
				// What is saved is a generated password built from the session key and the server
				// token, not the Facebook access token itself.
				AuthCredentials fbCredentials = AuthCredentials.createFBGeneratedPassword(tokenCredentials.sessionKey, tokenToSave);
				authStorage.save(fbCredentials);
				current.setCredentials(fbCredentials);

				// A null or empty nickname keeps the one from the user data.
				if (!TextUtils.isEmpty(nicknameRaw)) {
					current.setNickname(nicknameRaw);
				}

				Utils.createShortcutOnce(context);
			} else {
				authStorage.save(credentials);
				current.setCredentials(credentials);
			}

			// Read back from current so the Facebook branch saves the generated credentials.
			stateComponent.saveAuthInfo(current.getCredentials());

			RetentionReceiver.recordRetentionEvent(context, RetentionAction.LOGIN);
		}
	}

	@Override
	public void logout() {
		finishLogout();
	}

	/**
	 * Shared end path for logout, login timeout and a failed settings load. It marks the attempt
	 * finished, sends the logout command and notifies the listener.
	 */
	final void finishLogout() {
		finished = true;
		loggingIn = false;
		Statistics.closeServerReaction("login", null);
		sendLogoutCommand();
		listener.onLogout();
	}

	/**
	 * The finally block clears user storage even if sending the logout command throws.
	 */
	private void sendLogoutCommand() {
		try {
			new LogoutCommand().send();
		} finally {
			UserStorageComponent.get().onLogout();
		}
	}

	@Override
	public boolean tryRelogin() {
		CurrentUserInfo current = UserInfoStorage.getCurrentUser();
		boolean ok = (current != null && current.getCredentials() != null);
		if (ok) {
			new ReloginCommand().send(new LoginService$3(this, current));
		}
		return ok;
	}

	/**
	 * Runs once per successful login, after settings arrived. loadLists(true) skips the paid
	 * services request because loadSettings already sent it.
	 */
	private void loadUserData(long userId) {
		new GetOptionCommand(OptionsStorage.OPTION_DEFAULT).send();
		new GetOptionCommand(OptionsStorage.OPTION_ALT).send();
		loadLists(true);
		new LastBtMeetingsCommand().send();
		new UserProfileCommand(userId).send();
		new UserPresentsCommand(userId, 5).send();
		new GetMtPaymentsCommand().send();
		new StickersCategoriesCommand().send();
		new PresentCategoryListCommand(true).send();
		AvatarStorage as = AvatarStorage.getInstance();
		CurrentUserInfo u = UserInfoStorage.getCurrentUser();
		// Avatar eviction and the events-storage login call are both skipped if the avatar storage
		// or the current user is missing.
		if (as != null && u != null) {
			as.evictAvatar(u);
			EventsStorage.getInstance().logined();
		}

		scheduleGuestSync();

		ClientCore.getInstance().getComponent(BadgesComponent.class).requestCategoryList();
		ClientCore.getInstance().getComponent(HardcodedMessages.class).loadTemplates();
	}

	/**
	 * When disabled by config, no guest sync is scheduled. Otherwise the first sync runs at once
	 * and then repeats every configured period.
	 */
	private void scheduleGuestSync() {
		IClientCore core = ClientCore.getInstance();
		if (Config.GUEST_SYNC_TIMER_ENABLED.asBoolean()) {
			core.getTimer2().schedule(new LoginService$4(this), 0, Config.GUEST_SYNC_TIMER_PERIOD.asLong());
		}
	}

	private void loadSettings(Command$OnParseFinished listener) {
		new PaidServicesCommand().send();
		new GetSettingsCommand(CommandCodes$SettingsCodes.codes, core).send(listener);
	}

	/**
	 * loginProcess true marks the login path: paid services were already requested by
	 * loadSettings. It is passed inverted to FamiliarListCommand.
	 */
	private void loadLists(boolean loginProcess) {
		BadgesComponent badgesStorage = ClientCore.getInstance().getComponent(BadgesComponent.class);
		// Badge categories are requested only when none are cached; sticker categories below
		// follow the same rule.
		if(badgesStorage.getCategories().isEmpty()) {
			badgesStorage.requestCategoryList();
		}

		if (!loginProcess) {
			new PaidServicesCommand().send();
		}

		StickersProvider stickersProvider = StickersProvider.getInstance();
		if (stickersProvider.getVisibleCategories().isEmpty()) {
			new StickersCategoriesCommand().send();
		}
		new RatingCommand().send();
		new CanChangePhotoCommand().send();
		new CanWriteLiveChatCommand().send();
		new FriendsListCommand().send();
		new NotificationListCommand().send();
		new FamiliarListCommand(!loginProcess).send();
		new ChatsCommand(null).send();
		new EventListCommand().send();
	}
}
