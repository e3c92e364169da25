package drug.vokrug.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import drug.vokrug.AppProfile;
import drug.vokrug.L10n;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.material.main.MaterialMainActivity;
import drug.vokrug.auth.domain.IAuthUseCases;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.crash.handler.ExceptionHandler;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.ComponentsCreator;
import drug.vokrug.launcher.presentation.LauncherFragment;
import drug.vokrug.login.ILoginService;
import drug.vokrug.login.LoginProcessState;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.server.data.ClientComponent;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.IShortcutUseCases;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.UserStateComponent;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.notification.notifications.domain.NotificationsAppScopeUseCases;
import drug.vokrug.uikit.dialog.ConfirmDialog;
import drug.vokrug.utils.UpdaterUtility;
import drug.vokrug.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class Launcher extends FragmentActivity implements HasSupportFragmentInjector {

	/**
	 * Set once the app-wide notification parts were raised, so a later launcher does not raise
	 * them again.
	 */
	public static boolean initialized = false;

	@Inject
	DispatchingAndroidInjector<Fragment> injector;

	@Inject
	IConnectionUseCases connectionUseCases;

	@Inject
	IShortcutUseCases shortcutUseCases;

	@Inject
	NotificationsAppScopeUseCases notificationsManagerComponent;

	@Inject
	AuthStorage authStorage;

	@Inject
	AppStateComponent appStateComponent;

	@Inject
	LoginService loginService;

	@Inject
	IClientCore clientCore;

	@Inject
	UserStateComponent userStateComponent;

	@Inject
	IAuthUseCases authUseCases;

	private boolean emergencyUpdate;

	private boolean mainStarted;

	private boolean destroyed = false;

	private final CompositeDisposable startSubscriptions = new CompositeDisposable();

	@Override
	public AndroidInjector<Fragment> supportFragmentInjector() {
		return injector;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// After a logout the network graph is dropped, and the launcher builds it again. Injection
		// runs before super.onCreate, because a restored LauncherFragment asks for its injector
		// there.
		ComponentsCreator.getInstance().createDaggerNetworkComponent();
		Components.getNetworkComponent().inject(this);
		super.onCreate(savedInstanceState);

		// mainStarted is restored so that a recreated launcher does not open the main screen a
		// second time.
		if (savedInstanceState != null) {
			mainStarted = savedInstanceState.getBoolean("mainStarted", false);
		}

		if (!initialized) {
			notificationsManagerComponent.raiseCommonNotifications();
			initialized = true;
		}

		final SharedPreferences prefs = getSharedPreferences(ExceptionHandler.ERROR_HANDLING_PREFS, Context.MODE_PRIVATE);
		final long errorTime = prefs.getLong(ExceptionHandler.ERROR_TIME_PREF, 0);
		// An error time within 1000 ms of now, on either side, counts as a relaunch right after a
		// crash. The launcher then closes without connecting. For example, an error stored at T
		// makes a launch at T+400 finish, while a launch at T+1500 goes on normally.
		if (Math.abs(errorTime - System.currentTimeMillis()) < 1000) {
			// перезапуск после ошибки
			finish();
		} else if (getTargetPackageInfo() != null && Config.EMERGENCY_UPDATER.getBoolean()) {
			emergencyUpdate = true;
			runEmergencyUpdate();
		} else {
			importLoginFromPreviousPackage();
			// On recreation the fragment manager restores the launcher fragment.
			if (savedInstanceState == null) {
				getSupportFragmentManager().beginTransaction()
						.replace(android.R.id.content, new LauncherFragment())
						.commit();
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("mainStarted", mainStarted);
	}

	private PackageInfo getTargetPackageInfo() {
		PackageInfo pi = null;
		String pack = Config.PACKAGE_NAME.getString();
		if (!getPackageName().equals(pack)) {
			try {
				pi = getPackageManager().getPackageInfo(pack, 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return pi;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// a core released when the last session ended starts again
		ClientCore.getInstance();

		if (!emergencyUpdate && !isFinishing()) {
			connectToDefault();
		}
	}

	private void connectTo(String host, int port) {
		ISocketAddress[] servers = AppProfile.HOSTS;
		// A custom address replaces the profile list only when the host is non-empty and the port
		// is positive. connectToDefault passes null and -1, so it uses AppProfile.HOSTS, behind the
		// endpoint that the client keeps stored.
		if (!TextUtils.isEmpty(host) && port > 0) {
			servers = new ISocketAddress[] { new SocketAddress(host, port) };
		}

		if (!connectionUseCases.isConnected()) {
			connectionUseCases.setAddresses(servers);
			connectionUseCases.supportConnection();
		}
		// The connection state is replayed, so an open connection goes on at once. The abort
		// states show a dialog; the first CONNECTED goes on to the login.
		startSubscriptions.add(connectionUseCases.getConnectionState()
				.filter(state -> state != ClientComponent.ConnectionState.DISCONNECTED)
				.firstElement()
				.observeOn(UIScheduler.uiThread())
				.subscribe(this::connectionStateChanged, CrashCollector::logException));
	}

	final void connectToDefault() {
		connectTo(null, -1);
	}

	private void connectionStateChanged(ClientComponent.ConnectionState state) {
		switch (state) {
		case ABORTED_PROD:
			showAnotherDeviceError();
			break;
		case ABORTED_CONNECTOR:
			showOldVersionError();
			break;
		default:
			onConnected();
		}
	}

	@Override
	protected void onStop() {
		startSubscriptions.clear();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	final void onConnected() {
		// пробуем входить автоматически если до этого входили и не выходили
		if (!tryAutoLogin()) {
			startNextScreen(false, false);
		}
	}

	/**
	 * @param relogin
	 *            показать ли на экране приветствия диалог о неверных данных
	 * @param main
	 *            сразу открыть главный экран
	 */
	private void startNextScreen(boolean relogin, boolean main) {
		Intent i;
		int requestCode;
		if (main) {
			if (mainStarted) return;
			i = new Intent(Launcher.this, MaterialMainActivity.class);
			i.putExtra("SUCCESS_ENTER_EXTRA", true);
			i.putExtra("START_SOURCE", "enter");
			mainStarted = true;
			requestCode = 1;
		} else {
			requestCode = 2;
			i = new Intent(Launcher.this, AuthActivity.class);
			if (relogin) {
				i.putExtra("showIncorrectDataDialog", true);
			}
		}

		copyLaunchExtras(i);
		startActivityForResult(i, requestCode);
	}

	private void copyLaunchExtras(Intent i) {
		// Переносим исходные extra в главную
		if (getIntent() != null) {
			Intent thisI = getIntent();
			// A contacts view intent is turned into OPERATION extras taken from the "data1" and
			// "data4" columns. Each row overwrites the previous one, so the last row wins. Any
			// other intent has all its extras and its deep link copied as they are.
			if (Intent.ACTION_VIEW.equals(thisI.getAction())) {
				// from contacts
				Uri data = thisI.getData();
				Cursor c = getContentResolver().query(data, null, null, null, null);
				if (c != null) {
					while (c.moveToNext()) {
						int idxPhoneNumber = c.getColumnIndex("data1");
						int idxPhoneType = c.getColumnIndex("data4");
						long phoneNumber = c.getLong(idxPhoneNumber);
						int phoneType = c.getInt(idxPhoneType);
						i.putExtra("OPERATION", phoneType);
						i.putExtra("OPERATION_PARAMS", phoneNumber);
						i.putExtra("STATS", "contact." + String.valueOf(phoneType));
					}
					c.close();
				}
			} else {
				i.putExtras(thisI);
				i.setData(thisI.getData());
			}
			String stat_key = getIntent().getStringExtra("stat_key");
			if (stat_key != null) {
				// When stat_key is present, forward_reg is always set on the new intent, and it
				// defaults to false if the source lacks it.
				boolean forward_reg = getIntent().getBooleanExtra("retention.forward_reg", false);
				i.putExtra("stat_key", stat_key);
				i.putExtra("retention.forward_reg", forward_reg);
			}
		}
	}

	/**
	 * Returns true when a screen was opened or a login is pending. False tells the caller that it
	 * must open the next screen itself. Any exception is logged and leads to false.
	 */
	private boolean tryAutoLogin() {
		// This start does the restart that was asked for: a plain one opens the main screen anew; one
		// with login (after a phone change) signs in with the sign-in's inputs, the new number and its
		// code, which the login keeps as the stored sign-in.
		boolean withLogin = userStateComponent.restart && userStateComponent.isRestartWithLogin();
		userStateComponent.setRestartWithLogin(false);
		userStateComponent.restart = false;
		if (withLogin) {
			startSubscriptions.add(authUseCases.getPhoneAuthParams()
					.observeOn(UIScheduler.uiThread())
					.subscribe(params -> login(AuthCredentials.createPhoneCredentialsWithHash(params.getPhone(), params.getPass(), params.getRegionCode())),
							CrashCollector::logException));
			return true;
		}
		if (loginService.isLoggedIn()) {
			startNextScreen(false, true);
			return true;
		} else if (!userStateComponent.isLogout() && authUseCases.isAutoLoginEnabled()) {
			// After a logout, or with the automatic entry turned off, the sign-in screens open.
			try {
				final AuthCredentials lastAuth = authStorage.getLastAuth();
				if (lastAuth != null) {
					login(lastAuth);
					return true;
				}
			} catch (Throwable e) {
				CrashCollector.logException(e);
			}
		}

		return false;
	}

	private void login(AuthCredentials credentials) {
		// A completed login opens the main screen; refused credentials open the sign-in screens
		// again, and a timeout ends in the connection error. The state an earlier login of this
		// process left (replayed first) is not this login's.
		startSubscriptions.add(loginService.getLoginProcessState()
				.skip(1)
				.map(LoginProcessState::getState)
				.filter(state -> state == LoginProcessState.State.COMPLETE
						|| state == LoginProcessState.State.INCORRECT
						|| state == LoginProcessState.State.TIMEOUT)
				.firstElement()
				.observeOn(UIScheduler.uiThread())
				.subscribe(this::loginFinished, CrashCollector::logException));
		loginService.login(credentials, null, "launcher", ILoginService.AuthType.OTHER);
	}

	private void loginFinished(LoginProcessState.State state) {
		switch (state) {
		case COMPLETE:
			// переходим на главный
			startNextScreen(false, true);
			break;
		case INCORRECT:
			// меняем учетные данные
			startNextScreen(true, false);
			break;
		default:
			showNoConnectionError();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The sign-in screens open the main screen themselves, so whichever screen returns, the
		// launcher is done. A session that ended (the drawer's Exit logs out) releases the core,
		// which the next start takes up again.
		IClientCore.CoreState state = clientCore.getState();
		if (state == IClientCore.CoreState.LOGOUTED || state == IClientCore.CoreState.INIT_FAILED) {
			releaseCore();
		}
		finish();
	}

	@Override
	public void onBackPressed() {
		abortLogin();
		super.onBackPressed();
	}

	private void abortLogin() {
		// немедленно останавливаем процесс входа
		startSubscriptions.clear();
		clientCore.stopCore();
	}

	/** Tears down a running core (not an idle one), as when the task is removed. */
	public static void releaseCore() {
		IClientCore core = ClientCore.getCore(false);
		if (core instanceof ClientCore) {
			((ClientCore) core).destroy(core);
		}
	}

	final void showNoConnectionError() {
		showInfoDialog(L10n.localize("no_connection_try_again_later"), null);
	}

	private void showOldVersionError() {
		showInfoDialog(L10n.localize("old_version"), new Runnable() {
			@Override
			public void run() {
				if (UpdaterUtility.isMarketAvailable(Launcher.this)) {
					UpdaterUtility.openMarket(Launcher.this);
				}
			}
		});
	}

	private void showAnotherDeviceError() {
		showInfoDialog(L10n.localize("another_device_login"), null);
	}

	/**
	 * The dialog is skipped once onDestroy has run. Closing it in any way runs the action and
	 * finishes the activity.
	 */
	private void showInfoDialog(final String text, final Runnable runnable) {
		if (!isActivityDestroyed()) {
			new ConfirmDialog()
					.setText(text)
					.setPositiveText(L10n.localize("close"))
					.setNegativeVisible(false)
					.setDismissAction(new Runnable() {
						@Override
						public void run() {
							try {
								if (runnable != null) runnable.run();
							} catch (Throwable err) {
								CrashCollector.logException(err);
							} finally {
								Launcher.this.finish();
							}
						}
					})
					.show(this);
		}
	}

	public boolean isActivityDestroyed() {
		return destroyed;
	}

	private void runEmergencyUpdate() {
		final Intent i = Utils.createLauncherIntent(this);
		if (i != null) {
			startActivity(i);
		}

		// The launcher always finishes after handing over to the other package.
		finish();
	}

	/**
	 * copy login from previous package
	 */
	private void importLoginFromPreviousPackage() {
		String packageName = getPackageName();
		String packageNameClient = Config.PACKAGE_NAME.getString();
		String previousPackageName = Config.PREVIOUS_PACKAGE_NAME.getString();
		// Runs only when the previous package differs from both the configured client package and
		// this package, and no login is stored yet. The login is then read from that package's
		// ".Auth" provider, and a home shortcut is added.
		if (!previousPackageName.equals(packageNameClient) && !packageName.equals(previousPackageName)) {
			if (authStorage.getLastAuth() == null) {
				try {
					String contentUri = "content://" + previousPackageName + ".Auth";
					Cursor c = getContentResolver().query(Uri.parse(contentUri), null, null, null, null);
					authStorage.parseEmergencyLogin(c);
					shortcutUseCases.addShortcut();
				} catch (SecurityException e) {
					CrashCollector.logException(e);
				}
			}
		}
	}
}
