package drug.vokrug.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import java.util.Date;
import java.util.TimerTask;

import drug.vokrug.AppProfile;
import drug.vokrug.L10n;
import drug.vokrug.activity.mian.MainActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.receivers.C2DMReceiver;
import drug.vokrug.receivers.MarketReferralReceiver;
import drug.vokrug.receivers.RetentionAction;
import drug.vokrug.receivers.RetentionReceiver;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.DrugVokrugService;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.ILoginListener;
import drug.vokrug.system.IStateListener;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.auth.AuthStorage;
import drug.vokrug.system.component.ClientComponent;
import drug.vokrug.system.component.ContextAccessComponent;
import drug.vokrug.system.component.SmilesComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.db.SmilesDB;
import drug.vokrug.utils.ClientCoreUtils;
import drug.vokrug.utils.UpdaterUtility;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.BitmapStorage;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.CustomDialog;
import drug.vokrug.utils.dialog.EditTextDialog;
import drug.vokrug.utils.dialog.InfoDialog;
import drug.vokrug.utils.dialog.OnDismissListener;

import fr.im.R;

public class Launcher extends FragmentActivity implements IClientCore.ConnectionListener, ILoginListener, IStateListener {

	public static boolean initialized = false;

	private boolean emergencyUpdate;

	private boolean mainStarted;

	private boolean destroyed = false;

	CustomDialog infoDialog;

	View loaderView1;
	View loaderView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// mainStarted is restored so that a recreated launcher does not open MainActivity a second
		// time.
		if (savedInstanceState != null) {
			mainStarted = savedInstanceState.getBoolean("mainStarted", false);
		}

		final SharedPreferences prefs = getSharedPreferences("error.handling.prefs", Context.MODE_PRIVATE);
		final long errorTime = prefs.getLong("error.time", 0);
		// An error time within 1000 ms of now, on either side, counts as a relaunch right after a
		// crash. The launcher then closes without connecting. For example, an error stored at T
		// makes a launch at T+400 finish, while a launch at T+1500 goes on normally.
		if (Math.abs(errorTime - System.currentTimeMillis()) < 1000) {
			// перезапуск после ошибки
			if (Config.ERROR_TOAST_ENABLED.asBoolean()) {
				Toast.makeText(this, R.string.error_toast, Toast.LENGTH_SHORT).show();
			}
			finish();
		} else if (getTargetPackageInfo() != null && Config.EMERGENCY_UPDATER.asBoolean()) {
			emergencyUpdate = true;
			runEmergencyUpdate();

			final IClientCore cc = ClientCore.getCore(false);
			if (cc != null && cc.isReady()) {
				cc.stopCore();
			}
		} else {
			importLoginFromPreviousPackage();

			if (isTestMode()) {
				setContentView(R.layout.launcher_for_tests);
				setupTestButtons();
			} else {
				try {
					setContentView(R.layout.launcher);
					loaderView1 = findViewById(R.id.launcher_loader_1);
					loaderView2 = findViewById(R.id.launcher_loader_2);
					startLoaderAnimation();
				} catch (OutOfMemoryError e) {
					CrashCollector.logThrowable(e);
				}
			}
			RetentionReceiver.recordRetentionEvent(this, RetentionAction.LAUNCH);
			C2DMReceiver.initPushReceiver(this);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("mainStarted", mainStarted);
	}

	private PackageInfo getTargetPackageInfo() {
		PackageInfo pi = null;
		String pack = Config.PACKAGE_NAME.asString();
		if (!getPackageName().equals(pack)) {
			try {
				pi = getPackageManager().getPackageInfo(pack, 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return pi;
	}

	/**
	 * Called from onStop and before error dialogs. It must tolerate the loaders never having been
	 * created, as in test mode or after the error above.
	 */
	private void hideLoaders() {
		if (loaderView1 != null) loaderView1.setVisibility(View.INVISIBLE);
		if (loaderView2 != null) loaderView2.setVisibility(View.INVISIBLE);
		if (reverseSpinAnimator != null) reverseSpinAnimator.b();
		if (spinAnimator != null) spinAnimator.b();
	}

	private void startLoaderAnimation() {

		loaderView1.setVisibility(View.VISIBLE);
		loaderView2.setVisibility(View.VISIBLE);
		reverseSpinAnimator = new ValueAnimator();
		reverseSpinAnimator.b(-1);
		reverseSpinAnimator.a(-1);
		reverseSpinAnimator.a(new int[] { 360, 0 });
		reverseSpinAnimator.c(1500);
		reverseSpinAnimator.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void a(ValueAnimator animation) {
				final Integer degree = (Integer) animation.k();
				ViewHelper.d(loaderView1, degree);
			}
		});
		spinAnimator = new ValueAnimator();
		spinAnimator.b(-1);
		spinAnimator.a(-1);
		spinAnimator.a(new int[] { 0, 360 });
		spinAnimator.c(1100);
		spinAnimator.a(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void a(ValueAnimator animation) {
				final Integer degree = (Integer) animation.k();
				ViewHelper.d(loaderView2, degree);
			}
		});
		final AnimatorSet set = new AnimatorSet();
		set.a(reverseSpinAnimator, spinAnimator);
		set.a(new LinearInterpolator());
		set.a();
	}

	private ValueAnimator reverseSpinAnimator;

	private ValueAnimator spinAnimator;

	@Override
	protected void onStart() {
		super.onStart();

		if (!emergencyUpdate) {
			// isTestMode always returns false, so the default connection is always attempted here.
			if (!isTestMode()) {
				connectToDefault();
			} else if (ClientCore.getInstance().isReady()) {
				connectToDefault();
			}
		}
	}

	private boolean isTestMode() {
		return false;
	}

	private void connectTo(String host, int port) {
		long t = System.currentTimeMillis();
		final IClientCore core = ClientCore.getInstance();
		core.addStateListener(this);

		ISocketAddress[] servers = AppProfile.SERVERS;
		// A custom address replaces the profile list only when the host is non-empty and the port
		// is positive. connectToDefault passes null and -1, so it always uses AppProfile.SERVERS.
		if (!TextUtils.isEmpty(host) && port > 0) {
			servers = new ISocketAddress[] { new SocketAddress(host, port) };
		}

		if (!core.isReady()) {
			core.addConnectionListener(this);
			final ISocketAddress[] servers1 = servers;
			// The address list is set and connect() is called on the core's timer with zero delay,
			// not on the UI thread. The result arrives through onConnected.
			core.getTimer2().schedule(new TimerTask() {
				@Override
				public void run() {
					ClientComponent clientComponent = core.getComponent(ClientComponent.class);
					clientComponent.setDefaultAddressList(servers1);
					clientComponent.connect();
				}
			}, 0);
		} else {
			// When the core is already ready, there is nothing to connect, so the next screen
			// opens at once.
			startNextScreen(false, false);
		}
		long deltaTime = System.currentTimeMillis() - t;
		Log.e("Launcher", "connection time: " + deltaTime + "ms");
	}

	final void connectToDefault() {
		connectTo(null, -1);
	}

	@Override
	protected void onStop() {
		ClientCoreUtils.registerStateListener(this);
		hideLoaders();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RetentionReceiver.recordRetentionEvent(this, RetentionAction.EXIT);
		destroyed = true;
	}

	@Override
	public void onConnected() {
		ClientCore.getInstance().addConnectionListener(null);

		// проверим не произошло ли прерывание
		if (ClientCore.getInstance().isAborted()) {
			startNextScreen(false, false);
		} else {
			// пробуем входить автоматически если до этого входили и не выходили
			if (!tryAutoLogin()) {
				startNextScreen(false, false);
			}
		}
	}

	/**
	 * @param relogin
	 *            показать ли на экране приветствия диалог о неверных данных
	 * @param main
	 *            сразу открыть главный экран
	 */
	private void startNextScreen(boolean relogin, boolean main) {

		final IClientCore core = ClientCore.getInstance();
		CurrentUserInfo currentUser = core.getComponent(UserStorageComponent.class).getCurrentUser();

		Intent i;
		int requestCode;
		if (main) {
			if (mainStarted) return;
			i = new Intent(Launcher.this, MainActivity.class);
			i.putExtra("SUCCESS_ENTER_EXTRA", true);
			i.putExtra("START_SOURCE", "enter");
			if (currentUser == null) {
				CrashCollector.logThrowable(new IllegalStateException("Launcher.startMain.current_user==null"));
			}
			mainStarted = true;
			requestCode = 1;
		} else {
			// Main is opened without a fresh login when the core is aborted or already started.
			// START_SOURCE tells the two entry paths apart.
			if (!core.isAborted() && !core.isStarted()) {
				requestCode = 2;
				i = new Intent(Launcher.this, GreetingActivity.class);
				if (relogin) {
					i.putExtra("showIncorrectDataDialog", true);
				}
			} else {
				if (mainStarted) return;
				i = new Intent(Launcher.this, MainActivity.class);
				i.putExtra("START_SOURCE", "logined.or.need.relogin");
				if (currentUser == null) {
					CrashCollector.logThrowable(new IllegalStateException("Launcher.startMain.current_user==null_" + core.isAborted() + "_" + core.isStarted()));
				}
				mainStarted = true;
				requestCode = 1;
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
			// other intent has all its extras copied as they are.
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
		final IClientCore core = ClientCore.getInstance();
		if (core.isStarted()) {
			startNextScreen(false, false);
			return true;
		} else {
			try {
				AuthStorage authStorage = core.getComponent(AuthStorage.class);
				ContextAccessComponent contextAccessComponent = core.getComponent(ContextAccessComponent.class);
				final SharedPreferences settings = contextAccessComponent.getSettings();

				// autoEnter defaults to true, so a saved login is used unless auto-entry was
				// switched off explicitly.
				final boolean autoEnter = settings.getBoolean("autoEnter", true);

				final AuthCredentials lastAuth = authStorage.getLastAuth();
				if (lastAuth != null && autoEnter) {
					core.addLoginListener(this);
					core.login(lastAuth, "launcher",MarketReferralReceiver.getFromId(this));
					return true;
				}
			} catch (Throwable e) {
				CrashCollector.logThrowable(e);
			}
		}

		return false;
	}

	@Override
	public void onLoggedIn() {
		// Login callbacks clear the login listener first. The screen change is posted to the UI
		// thread because startNextScreen starts activities.
		ClientCore.getInstance().addLoginListener(null);
		// переходим на главыш
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				startNextScreen(false, true);
			}
		});
	}

	@Override
	public void onLogout() {

		ClientCore.getInstance().addLoginListener(null);
		// меняем учетные данные
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// relogin=true makes the greeting screen show the incorrect-data dialog.
				startNextScreen(true, false);
			}
		});
	}

	@Override
	public void onLoginFailed() {

		ClientCore.getInstance().addLoginListener(null);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showNoConnectionError();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 2 && resultCode == RESULT_OK) {
			startNextScreen(false, true);
		} else {
			final IClientCore core = ClientCore.getInstance();
			IClientCore.CoreState state = core.getState();
			switch (state) {
			// Abort states keep the launcher open behind an error dialog. LOGOUTED and INIT_FAILED
			// release the core and close.
			case ABORTED_PROD:
				hideLoaders();
				showAnotherDeviceError();
				break;
			case ABORTED_CONNECTOR:
				hideLoaders();
				showOldVersionError();
				break;
			case LOGOUTED:
			case INIT_FAILED:
				releaseCore();
				finish();
				break;
			case RESTARTING: {
				// The launcher finishes first. The posted runnable then restarts the core and
				// starts a new launcher instance.
				finish();
				new Handler().postAtTime(new Runnable() {
					@Override
					public void run() {
						core.restart();
						Intent intent = Utils.createLauncherIntent(Launcher.this);
						startActivity(intent);
					}
				}, 100);
				break;
			}
			default:
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		abortLogin();
		super.onBackPressed();
	}

	private void abortLogin() {
		// немедленно останавливаем процесс входа
		ClientCore.getInstance().stopCore();

		// RESULT_CANCELED is 0, so the request code never matches 2, and the core state alone
		// decides what happens next.
		onActivityResult(RESULT_CANCELED, 0, null);
	}

	@Override
	public void stateChanged(IClientCore.CoreState state) {
		// Only these three states show a dialog and stop the service. Every other state returns
		// without side effects.
		switch (state) {
		case ABORTED_PROD:
			showAnotherDeviceError();
			break;
		case ABORTED_CONNECTOR:
			showOldVersionError();
			break;
		case INIT_FAILED:
			showNoConnectionError();
			break;
		default:
			return;
		}
		DrugVokrugService.stop();
	}

	final void showNoConnectionError() {
		showInfoDialog(L10n.translate("no_connection_try_again_later"), null);
	}

	private void showOldVersionError() {
		showInfoDialog(L10n.translate("old_version"), new Runnable() {
			@Override
			public void run() {
				if (UpdaterUtility.isMarketAvailable(Launcher.this)) {
					UpdaterUtility.openMarket(Launcher.this);
				}
			}
		});
	}

	private void showAnotherDeviceError() {
		showInfoDialog(L10n.translate("another_device_login"), null);
	}

	/**
	 * The dialog is built on the UI thread and skipped once onDestroy has run. Both the close
	 * button and dismissal release the core and finish the activity.
	 */
	private void showInfoDialog(final String text, final Runnable runnable) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!isActivityDestroyed()) {
					infoDialog = new InfoDialog().setText2(text).setPositiveText("close").setPositiveAction(new Runnable() {
						@Override
						public void run() {
							try {
								if (runnable != null) runnable.run();
							} catch (Throwable err) {
								CrashCollector.logThrowable(err);
							} finally {
								releaseCore();
								Launcher.this.finish();
							}
						}
					}).setOnDismissListener(new OnDismissListener() {
						@Override
						public void onDismiss() {
							releaseCore();
							Launcher.this.finish();
						}
					});
					infoDialog.showDialog(Launcher.this);
				}
			}
		});
	}

	public static void releaseCore() {
		// getCore(false) may return null, and only an existing core is destroyed.
		final IClientCore cc = ClientCore.getCore(false);
		if (cc != null) {
			cc.destroy(cc);
		}
	}

	private void setupTestButtons() {
		loadServerList(getPreferences(MODE_PRIVATE).getString("LAST_HOSTS_PREF", null));
		findViewById(R.id.enter).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String server = getSelectedServer();
						if (server == null) {
							throw new NullPointerException(new Date().toString());
						} else {
							// The input must contain exactly one colon, as in "host:port". It is
							// saved as the last choice only after the port parses, so it is
							// preselected the next time.
							final String[] hostPort = server.split(":");
							if (hostPort.length != 2) {
								showIncorrectFormat();
							} else {
								String host = hostPort[0];
								int port;
								try {
									port = Integer.valueOf(hostPort[1]);
								} catch (NumberFormatException ignored) {
									showIncorrectFormat();
									return;
								}

								getPreferences(MODE_PRIVATE).edit().putString("LAST_HOSTS_PREF", server).commit();

								Toast.makeText(Launcher.this, "Connecting...", Toast.LENGTH_LONG).show();
								connectTo(host, port);
							}
						}
					}

					private void showIncorrectFormat() {
						Toast.makeText(Launcher.this, "Incorrect format! Please, use 'host:port' format.", Toast.LENGTH_LONG).show();
					}
				});
		findViewById(R.id.enter_to_default).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				connectToDefault();
			}
		});
		findViewById(R.id.enter_to_srv2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				connectTo("203.0.113.2", 9080);
			}
		});
		findViewById(R.id.enter_to_srv19).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				connectTo("203.0.113.19", 8999);
			}
		});
		findViewById(R.id.enter_to_stage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				connectTo("stage.example", 9080);
			}
		});

		findViewById(R.id.clear_ava_cache).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SmilesDB.clear(Launcher.this);
				ClientCore.getInstance().getComponent(SmilesComponent.class).clearCurrentSmileVersion(Launcher.this);
				BitmapStorage.clearCache(Launcher.this);
				Toast.makeText(Launcher.this, "cleaned!", Toast.LENGTH_LONG).show();
			}
		});

		findViewById(R.id.add_server).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new EditTextDialog().setCaption("New server").setPositiveText("+").setNegativeText(":(").setHint("host:port").setLengthLimits(0, 1000).setNeedSmiles(false)
						.setOnTextEditedListener(new EditTextDialog.OnTextEdited() {
							@Override
							public void onTextEdited(String message, boolean smilesEnabled) {
								String newHost = message;
								String lastHosts = getPreferences(MODE_PRIVATE).getString("HOSTS_PREF", "");
								// Entries are joined with ";". For example, "a:1" plus "b:2" is
								// stored as "a:1;b:2". Duplicates are not filtered.
								if (lastHosts.length() != 0) {
									newHost = lastHosts + ";" + newHost;
								}
								getPreferences(MODE_PRIVATE).edit().putString("HOSTS_PREF", newHost).commit();
								loadServerList(newHost);
							}
						}).showDialog(Launcher.this);
			}
		});

		findViewById(R.id.remove_server).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] hostsArray = getPreferences(MODE_PRIVATE).getString("HOSTS_PREF", "").split(";");
				String selectedServer = getSelectedServer();

				String resultString = "";
				// Every entry equal to the selection, ignoring case, is dropped. The trailing ";"
				// is trimmed afterwards, so "a:1;b:2;c:3" minus "b:2" becomes "a:1;c:3".
				for (String host : hostsArray) {
					if (host != null && host.equalsIgnoreCase(selectedServer)) {
						// all right, собираемся удалить
					} else {
						resultString = resultString.concat(host).concat(";");
					}
				}

				if (resultString.length() > 0) {
					resultString = resultString.substring(0, resultString.length() - 1);
				}

				getPreferences(MODE_PRIVATE).edit().putString("HOSTS_PREF", resultString).commit();
				// The list is reloaded with null, so nothing is preselected after a removal.
				loadServerList(null);
			}
		});
	}

	private void loadServerList(String selectedServerAddress) {
		String[] hosts = getPreferences(MODE_PRIVATE).getString("HOSTS_PREF", "").split(";");
		// Splitting an empty string gives a single empty entry, which is treated here as an empty
		// list.
		boolean isHostEmpty = hosts.length == 1 && hosts[0].length() == 0;
		if (isHostEmpty) {
			hosts = new String[0];
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, hosts);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		Spinner serversSpinader = (Spinner) findViewById(R.id.server);
		serversSpinader.setAdapter(adapter);
		if (!TextUtils.isEmpty(selectedServerAddress)) {
			for (int i = 0; i < hosts.length; i++) {
				// The saved server is matched ignoring case, and the first match is selected.
				if (hosts[i].equalsIgnoreCase(selectedServerAddress)) {
					serversSpinader.setSelection(i);
					break;
				}
			}
		}
	}

	final String getSelectedServer() {
		return (String) ((Spinner) findViewById(R.id.server)).getSelectedItem();
	}

	public boolean isActivityDestroyed() {
		return destroyed;
	}

	private void runEmergencyUpdate() {
		final Intent i = Utils.createLauncherIntent(this);
		if (i != null) {
			startActivity(i);
		}

		final IClientCore cc = ClientCore.getCore(false);
		// The core is stopped only when it is suspended. The launcher always finishes after
		// handing over to the other package.
		if (cc != null && cc.isSuspended()) {
			cc.stopCore();
		}

		finish();
	}

	/**
	 * copy login from previous package
	 */
	private void importLoginFromPreviousPackage() {
		final AuthStorage authStorage = ClientCore.getInstance().getComponent(AuthStorage.class);
		String packageName = getPackageName();
		String packageNameClient = Config.PACKAGE_NAME.asString();
		String previousPackageName = Config.PREVIOUS_PACKAGE_NAME.asString();
		// Runs only when the previous package differs from both the configured client package and
		// this package, and no login is stored yet. The login is then read from that package's
		// ".Auth" provider, and a home shortcut is added.
		if (!previousPackageName.equals(packageNameClient) && !packageName.equals(previousPackageName)) {
			if (authStorage.getLastAuth() == null) {
				try {
					String contentUri = "content://" + previousPackageName + ".Auth";
					Cursor c = getContentResolver().query(Uri.parse(contentUri), null, null, null, null);
					authStorage.parseEmergencyLogin(c);
					Utils.addHomeShortcut(this);
				} catch (SecurityException e) {
					CrashCollector.logThrowable(e);
				}
			}
		}
	}
}
