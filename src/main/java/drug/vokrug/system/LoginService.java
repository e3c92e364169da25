package drug.vokrug.system;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.RequestResult;
import drug.vokrug.activity.mian.wall.photowall.select.HardcodedMessages;
import drug.vokrug.RxUtilsKt;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.domain.LoginAnswer;
import drug.vokrug.auth.domain.LoginInfo;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.ComponentsCreator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.login.ILoginService;
import drug.vokrug.login.LoginProcessState;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.stats.IAuthStatUseCase;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.auth.FBAccessTokenCredentials;
import drug.vokrug.system.auth.PhoneAuthCredentials;
import drug.vokrug.system.command.LogoutCommand;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;

import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Drives one login attempt. Auth's use cases send the login command, and a timeout is armed. A
 * successful answer creates the user component before the listener is told the login succeeded.
 */
public class LoginService implements ILoginService {
	private Context context;
	final IAuthorizationListener listener;
	final AppStateComponent stateComponent;
	private AuthCredentials credentials;
	/**
	 * Set true once the attempt ends by success, failure or logout. The timeout task checks it so
	 * it leaves a finished attempt alone.
	 */
	boolean finished = false;
	boolean loggingIn = false;
	private TimerTask loginTimeout;
	private String phone;
	private String countryCode;
	private String hash;
	private final IClientCore core;
	private final AuthStorage authStorage;
	private final IAuthUseCases authUseCases;
	/**
	 * True from a successful answer until the user component is dropped; a later answer is a
	 * relogin of the same user.
	 */
	private volatile boolean loggedIn = false;
	private final BehaviorProcessor<LoginProcessState> loginProcessState =
			BehaviorProcessor.createDefault(new LoginProcessState(LoginProcessState.State.READY_TO_REQUEST, null));
	private final BehaviorProcessor<LoginState> loginState = BehaviorProcessor.create();
	private final BehaviorProcessor<Boolean> loggedInFlow = BehaviorProcessor.createDefault(false);
	private final List<Runnable> loginCompleteListeners = new CopyOnWriteArrayList<>();
	private final CompositeDisposable disposables = new CompositeDisposable();

	LoginService(Context context, AppStateComponent stateComponent, ClientComponent client, AuthStorage authStorage,
				 IHardwareInfoUseCases hardwareInfoUseCases, IDateTimeUseCases timeUseCases, IAuthUseCases authUseCases,
				 IRegionUseCases regions, IChangePhoneUseCases changePhoneUseCases,
				 IDeviceInfoUseCases deviceInfoUseCases, IAuthStatUseCase authStatUseCase) {
		this.listener = Components.getClientCore();
		this.context = context;
		this.stateComponent = stateComponent;
		this.core = Components.getClientCore();
		this.authStorage = authStorage;
		this.authUseCases = authUseCases;
	}

	public boolean isLoggingIn() { return loggingIn; }

	public boolean isLoggedIn() { return loggedIn; }

	/**
	 * deviceInfo may be null: auth's use cases read the device themselves.
	 */
	public void login(AuthCredentials credentials, IDeviceInfoUseCases deviceInfo, String loginCase, ILoginService.AuthType authType) {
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
		loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.REQUESTING, null));

		final long timeout = Config.getLongValue(Config.LOGIN_TIMEOUT_KEY);
		// An earlier attempt's timeout is cancelled. If this attempt has not finished when its own
		// fires, LoginTimeoutTask logs out, which also calls the listener.
		if (loginTimeout != null) {
			loginTimeout.cancel();
		}
		loginTimeout = new LoginTimeoutTask(this);
		core.getTimer2().schedule(loginTimeout, timeout);

		disposables.add(authUseCases.login(authTypeOf(credentials), credentials.getParams())
				.subscribe(this::onLoginResult, RxUtilsKt.LOG_THROWABLE));
	}

	private static drug.vokrug.auth.domain.AuthType authTypeOf(AuthCredentials credentials) {
		for (drug.vokrug.auth.domain.AuthType type : drug.vokrug.auth.domain.AuthType.values()) {
			if (type.getType() == credentials.type) {
				return type;
			}
		}
		return drug.vokrug.auth.domain.AuthType.UNDEFINED;
	}

	void onLoginResult(LoginAnswer answer) {
		Boolean success = answer.getResult() == RequestResult.SUCCESS && answer.getSuccess() && answer.getLoginInfo() != null;
		if (!success) {
			finished = true;
			loggingIn = false;

			// A refused login is INCORRECT; no answer in time reads as TIMEOUT.
			loginProcessState.onNext(new LoginProcessState(answer.getResult() == RequestResult.SUCCESS
					? LoginProcessState.State.INCORRECT : LoginProcessState.State.TIMEOUT, null));
			listener.onLoginFailed();
		} else {
			LoginInfo info = answer.getLoginInfo();
			long serverTime = info.getServerTime();
			TimeUtils.syncServerTime(serverTime);

			boolean relogin = loggedIn;
			// Set before the user component exists, so the command queue lets its requests go.
			loggedIn = true;
			final long userId = info.getUserData().getUser().getUserId();
			ReadWriteLock dataChangeLock = new ReentrantReadWriteLock();
			CurrentUserInfo current = relogin ? Components.getCurrentUser() : new CurrentUserInfo(userId, dataChangeLock, stateComponent);

			// The answer's user is the current user (its nick, photo, age... as the shared user shows them).
			drug.vokrug.user.User user = info.getUserData().getUser();
			current.setNick(user.getNick());
			current.setPhotoId(user.getPhotoId());
			current.setAge((int) user.getAge());
			current.setBadgeId(user.getBadgeId());
			current.setStatus(user.getStatus());
			current.setSex(user.getSex() ? "m" : "f");
			current.setVip(user.getVip());
			current.setRole(user.getRole());
			current.setRegionCode(info.getUserData().getRegionCode());
			current.setRegionId(info.getUserData().getRegionCode());
			current.setBirthdayMillis(info.getUserData().getBirthDay().getTimeInMillis());
			current.setName(info.getUserData().getName());
			current.setSurname(info.getUserData().getSurname());
			current.setCity(info.getUserData().getCity());
			current.setMoney(info.getBalance().getCoins());
			current.setLoginCount(info.getLoginCount());
			current.setActiveAbTests(info.getAbTests());

			// Credentials are stored and attached to the current user.
			if (credentials instanceof FBAccessTokenCredentials) {
				FBAccessTokenCredentials tokenCredentials = (FBAccessTokenCredentials) credentials;
				// For Facebook logins this holds username, token and nickname. Only the token and
				// nickname are used.
				String[] stringParams = (String[]) info.getAuthRelatedData();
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
					current.setNick(nicknameRaw);
				}
			} else {
				authStorage.save(credentials);
				// A social token gives way to the generated password that the answer carries.
				current.setCredentials(credentials.handleSuccessAuthAttempt(authStorage, current, context, info.getAuthRelatedData()));
			}

			// Read back from current so the Facebook branch saves the generated credentials.
			stateComponent.saveAuthInfo(current.getCredentials());
			if (!relogin) {
				stateComponent.setUser(userId, info.getUserData().getRegionCode(), current);
				ComponentsCreator.getInstance().createDaggerUserComponent(dataChangeLock, current);
			}
			// the answer's balance is the user graph's balance, which the drawer and the wallet show
			Components.getBalanceRepository().storeBalance(info.getBalance());
			// the account's capabilities (withdrawal, ...) go to the user graph's account
			if (info.getOrderedUserCapabilities() != null) {
				Components.getAccountUseCases().setupCapabilitiesValues(info.getOrderedUserCapabilities());
			}

			finished = true;
			loggingIn = false;
			loggedInFlow.onNext(true);
			loginState.onNext(relogin ? LoginState.RELOGIN : LoginState.LOGIN);
			loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.COMPLETE, null));
			for (Runnable r : loginCompleteListeners) {
				r.run();
			}
			loginCompleteListeners.clear();
			Components.getHardcodedMessages().loadTemplates();
			if (relogin) {
				listener.onLoginRestored();
			} else {
				listener.onLoggedIn();
			}
		}
	}

	public void logout() {
		finishLogout();
	}

	/**
	 * Shared end path for logout and login timeout. It marks the attempt finished, sends the
	 * logout command and notifies the listener.
	 */
	final void finishLogout() {
		// An attempt still running here has timed out.
		if (loggingIn) {
			loginProcessState.onNext(new LoginProcessState(LoginProcessState.State.TIMEOUT, null));
		}
		finished = true;
		loggingIn = false;
		sendLogoutCommand();
		listener.onLoginFailed();
	}

	/**
	 * The finally block drops the user component even if sending the logout command throws.
	 */
	private void sendLogoutCommand() {
		try {
			new LogoutCommand().send();
		} finally {
			ComponentsCreator.getInstance().dropCurrentUserComponent();
		}
	}

	/**
	 * Called while the user component is dropped.
	 */
	public void onLogout() {
		loggedIn = false;
		loggedInFlow.onNext(false);
		loginState.onNext(LoginState.LOG_OUT);
	}

	/**
	 * A logged-in user whose connection came back logs in again with the same credentials.
	 */
	public boolean tryRelogin() {
		boolean ok = (loggedIn && credentials != null);
		if (ok) {
			login(credentials, null, "relogin", ILoginService.AuthType.OTHER);
		}
		return ok;
	}

	/**
	 * Runs once, after the next successful login.
	 */
	public void addOnLoginCompleteListener(Runnable listener) {
		loginCompleteListeners.add(listener);
	}

	@Override
	public Flowable<LoginProcessState> getLoginProcessState() {
		return loginProcessState;
	}

	@Override
	public Flowable<LoginState> getLoginState() {
		return loginState;
	}

	@Override
	public Flowable<Boolean> getLoggedInFlow() {
		return loggedInFlow;
	}

	public void destroy() {
		disposables.clear();
	}

	/**
	 * Login timeout. Logs out only if the attempt has not finished by the time it runs.
	 */
	static class LoginTimeoutTask extends TimerTask {
		final LoginService service;

		LoginTimeoutTask(LoginService loginservice) {
			service = loginservice;
		}

		@Override
		public void run() {
			if(!service.finished)
				service.finishLogout();
		}
	}

	/**
	 * Periodic guest sync. Each run does nothing while there is no current user, but the timer itself
	 * keeps running.
	 */
	static class GuestSyncTask extends TimerTask {
		final LoginService service;

		GuestSyncTask(LoginService loginservice) {
			service = loginservice;
		}

		@Override
		public void run() {
			CurrentUserInfo userInfo = UserInfoStorage.getCurrentUser();
			if (userInfo != null) {
				Log.d("GuestSync", "timerTask");
				userInfo.requestGuestSync();
			}
		}
	}
}
