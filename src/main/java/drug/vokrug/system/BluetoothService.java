/*
 * Tracks nearby Bluetooth devices and runs a background rescan loop. All state is static and is
 * shared by the UI thread, the discovery receiver and the scan thread. The constructor must run
 * first because startDiscovery uses the context it stores. Enabling flows through requestEnable,
 * an optional dialog, then enableBluetooth and activate, which registers the receiver and starts
 * discovery and the scan thread; stop undoes these. A found address waits in pendingDevices while
 * a BtFindCommand is sent, moves to activeDevices through addOrUpdateDevice, and goes to
 * expiredDevices once it is not synced within the visibility timeout.
 */
package drug.vokrug.system;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import androidx.fragment.app.FragmentActivity;
import android.view.ContextThemeWrapper;

import drug.vokrug.L10n;
import drug.vokrug.activity.settings.MainSettingsActivity;
import drug.vokrug.events.BluetoothEvent;
import drug.vokrug.events.TabNotificationEvent;
import drug.vokrug.bus.EventBus;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.system.command.BtFindCommand;
import drug.vokrug.system.command.BtRegisterCommand;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Lists;
import drug.vokrug.utils.Maps;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.Utils;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.utils.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BluetoothService {
	/**
	 * Null on hardware without Bluetooth, which is what isAvailable reports; enableBluetooth does
	 * not check it, so it is reached only through requestEnable, which does.
	 */
	static final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	private static Context context;
	private static Thread scanThread;
	private static int scanIntervalMs;
	private static boolean scanEnabled;
	private static final EventBus eventBus = EventBus.instance;
	/**
	 * All three maps are keyed by the normalized address, which is also stored as the device's
	 * name; activeDevices doubles as the lock for scans and updates.
	 */
	private static Map<String, BTDeviceInfo> activeDevices = new Hashtable<String, BTDeviceInfo>();
	private static Map<String, BTDeviceInfo> expiredDevices = new Hashtable<String, BTDeviceInfo>();
	private static Map<String, BTDeviceInfo> pendingDevices = new Hashtable<String, BTDeviceInfo>();
	/**
	 * Tracks whether this service activated itself, separately from adapter.isEnabled();
	 * requestEnable does nothing while it is true.
	 */
	private static boolean turnedOn = false;

	// Create a BroadcastReceiver for ACTION_FOUND 
	private static BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();
				// When discovery finds a device 
				if (BluetoothDevice.ACTION_FOUND.equals(action)) {
					// Get the BluetoothDevice object from the Intent
					BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
					// Normalizing the address gives the same key that the device maps and
					// getName() use.
					onDeviceFound(Utils.getNormalizedAddress(device), device.getName(), device.getAlias());
				}
			} catch (Exception e) {
				// catch exceptions in case of any BT exception
			}
		}
	};

	public BluetoothService(Context context) {
		BluetoothService.context = context;
		loadSettings();
	}

	public static boolean isAvailable() {
		return adapter != null;
	}

	public static boolean isTurnedOn() {
		return turnedOn;
	}

	public static boolean isScanEnabled() {
		return scanEnabled;
	}

	/**
	 * Leaves scanEnabled untouched, so a later refreshState or requestEnable can resume scanning.
	 */
	public static void pauseDiscovery() {
		if (scanEnabled && adapter != null && adapter.isEnabled()) {
			BluetoothService.stop();
		}
	}

	/**
	 * If the adapter is off, enables it on a worker thread behind a progress dialog and polls
	 * every 100 ms until it reports enabled; if enable() returns false, the dialog closes and
	 * activate never runs.
	 */
	private static void enableBluetooth(final Activity activity) {
		if (!adapter.isEnabled()) {
			final ProgressDialog dialog = DialogBuilder.createProgressDialog(activity, (CharSequence) L10n.translate("circle_progress_text_on_bt_enabling"));
			dialog.show();
			new Thread(new Runnable() {
				
				@Override
				public void run() {
					if (!adapter.enable()) {
						dialog.dismiss();
						return;
					}
					while (!adapter.isEnabled()) {
						ThreadingUtils.sleep(100);
					}
					activate(true);
					dialog.dismiss();
				}
			}).start();
		} else {
			activate(true);
		}
	}

	/**
	 * If the user level had disabled scanning, it is reset to the default so that turning
	 * Bluetooth on also resumes scanning. Only when requestRegister is true is the adapter's own
	 * address, with colons stripped, sent to the server.
	 */
	private static void activate(boolean requestRegister) {
		turnedOn = true;
		if (!scanEnabled) {
			resetScanSettings();
		} else {
			loadSettings();
		}
		startDiscovery();
		startScanThread();
		eventBus.post(new BluetoothEvent());
		if (requestRegister) {
			new BtRegisterCommand(Utils.stripColons(adapter.getAddress()), adapter.getName()).send();
		}
		CrashCollector.setBool("BlueToothTurnedOn", turnedOn);
	}
	
	private static void startDiscovery() {
		context.registerReceiver(discoveryReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
		try {
			adapter.startDiscovery();
		} catch (Throwable e) {}
	}

	private static void startScanThread() {
		// Keeps at most one live scan thread; after stop interrupts it and the loop exits, the
		// next call creates a new one.
		if (scanThread == null || !scanThread.isAlive()) {
			scanThread = new Thread(new Runnable() {
				@Override
				public void run() {
					runScanLoop();
				}
			}, "Bluetooth Service");
			scanThread.start();
		}
	}

	/**
	 * The dialog is used only when alert is true and the adapter is off; otherwise enabling starts
	 * directly.
	 */
	public static void requestEnable(boolean alert, final Activity activity) {
		if (adapter != null && !turnedOn) {
			if (!adapter.isEnabled() && alert) {
				showEnableDialog(activity);
			} else {
				enableBluetooth(activity);
			}
		}
	}

	/**
	 * Writes the default level 50 with a synchronous commit and pushes it to the settings screen;
	 * the reload then gives an interval of (110 - 50 - 1) * 1000 = 59000 ms.
	 */
	private static void resetScanSettings() {
		SharedPreferences prefs = StaticContext.getInstance().getPreferences();
		prefs.edit().putInt("bluetooth", 50).commit();
		try {
			MainSettingsActivity.sendBluetoothLevel(prefs);
		} catch (Throwable e) {}
		loadSettings();
	}

	public static void stop() {
		try {
			// Unregistering a receiver that is not registered throws, which is swallowed so stop
			// can be called repeatedly.
			context.unregisterReceiver(discoveryReceiver);
		} catch (Exception e) {}
		if (adapter != null) {
			adapter.cancelDiscovery();
		}
		if (scanThread != null && !scanThread.isInterrupted()) {
			// The interrupt raises InterruptedException in the scan loop's sleeps, which ends the
			// loop.
			scanThread.interrupt();
		}
		turnedOn = false;
		CrashCollector.setBool("BlueToothTurnedOn", turnedOn);
	}

	/**
	 * Re-reads the level, then either enables (asking the user if Bluetooth is off) or stops.
	 */
	public static void refreshState(Activity activity) {
		if (adapter != null) {
			loadSettings();
			if (scanEnabled) {
				requestEnable(true, activity);
			} else {
				stop();
			}
		}
	}

	private static void loadSettings() {
		int v = StaticContext.getInstance().getPreferences().getInt("bluetooth", 50);
		// A level of 0 turns scanning off and leaves scanIntervalMs as it was.
		if (v == 0) {
			scanEnabled = false;
		} else {
			scanEnabled = true;
			// A higher level gives a shorter pause between scans
			scanIntervalMs = (110 - v - 1) * 1000;
		}
	}

	/**
	 * On FragmentActivity it uses the app's confirm dialog, otherwise a themed AlertDialog; both
	 * call enableBluetooth on yes, and no does nothing.
	 */
	private static void showEnableDialog(final Activity activity) {
		if (adapter == null || !adapter.isEnabled()) {
			if (activity instanceof FragmentActivity) {
				DialogBuilder.showConfirmDialogText((FragmentActivity) activity, "you_need_swith_on_bt", "yes", "no", new ConfirmDialog.OnConfirmed() {
					@Override
					public void run() {
						enableBluetooth(activity);
					}
				}, null);
			} else {
				Context context = new ContextThemeWrapper(activity, android.R.style.Theme_Dialog);
				AlertDialog.Builder dialog = new AlertDialog.Builder(context);
				dialog.setMessage(L10n.translate("you_need_swith_on_bt"));
				dialog.setPositiveButton(L10n.translate("yes"), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						enableBluetooth(activity);
					}
				});
				dialog.setNegativeButton(L10n.translate("no"), null);
				dialog.show();
			}
		}
	}

	protected static void reset() {
		clearDevices();
		stop();
		// Nulling the thread lets the next startScanThread create a fresh one.
		scanThread = null;
	}

	/**
	 * Each pass sleeps the interval, starts discovery if it is idle, waits in 500 ms steps until
	 * discovery ends, expires stale devices and posts events on the UI thread. An interrupt ends
	 * the loop; any other Throwable only skips the rest of that pass.
	 */
	static void runScanLoop() {
		while (true) {
			try {
				Thread.sleep(scanIntervalMs);

				if (adapter != null) {
					if (scanEnabled && !adapter.isDiscovering()) {
						try {
							adapter.startDiscovery();
						} catch (Throwable th) {}
					}
					while (adapter.isDiscovering()) {
						Thread.sleep(500);
					}
				}
				// Move devices not synced within the visibility timeout to the expired list
				synchronized (activeDevices) {
					// Stale devices are collected first and removed afterwards, because removing
					// while iterating values() would throw ConcurrentModificationException.
					List<BTDeviceInfo> devices = new ArrayList<BTDeviceInfo>();
					for (BTDeviceInfo deviceInfo : activeDevices.values()) {
						long deviceTimeout = getDeviceVisibilityTimeout();
						// For example, with a 60000 ms timeout, lastSync 100000 and server time
						// 160000, the gap is 60000, so the device expires.
						if (TimeUtils.getServerTime() - deviceInfo.getLastSync() >= deviceTimeout) {
							devices.add(deviceInfo);
						}
					}
					for (BTDeviceInfo deviceInfo : devices) {
						deviceInfo.setTrusted(true);
						addExpiredDevice(deviceInfo);
						activeDevices.remove(deviceInfo.getName());
					}
				}
				eventBus.postUI(new BluetoothEvent(), new TabNotificationEvent());
			} catch (InterruptedException e) {
				break;
			} catch (Throwable th) {
			}
		}
	}

	private static long getDeviceVisibilityTimeout() {
		return Config.getLong(Config.DEVICE_VISIBILITY_TIMEOUT);
	}

	/**
	 * Active entries take precedence over expired ones with the same address.
	 */
	public static BTDeviceInfo getDevice(String bluetoothID) {
		BTDeviceInfo device = activeDevices.get(bluetoothID);
		if (device == null) {
			device = expiredDevices.get(bluetoothID);
		}
		return device;
	}

	/**
	 * Counts owned visible devices not yet marked trusted by markAllDevicesSeen or expiry.
	 */
	public static int getNearbyCount() {
		int count = 0;
		for (BTDeviceInfo device : getVisibleDevices()) {
			if (device.hasOwner() && !device.getTrusted()) {
				count++;
			}
		}
		return count;
	}

	public static void markAllDevicesSeen() {
		synchronized (activeDevices) {
			for (BTDeviceInfo device : activeDevices.values()) {
				device.setTrusted(true);
			}
		}
	}

	public static List<BTDeviceInfo> getVisibleDevices() {
		List<BTDeviceInfo> devices = new ArrayList<BTDeviceInfo>();
		List<Long> ids = new ArrayList<Long>();
		// Seeding the current user's id excludes their own devices from the result.
		if (UserInfoStorage.getCurrentUser() != null) {
			ids.add(UserInfoStorage.getCurrentUser().getId());
		}
		synchronized (activeDevices) {
			for (BTDeviceInfo device : activeDevices.values()) {
				// For each owner not yet listed, the inner scan picks that owner's device with the
				// smallest lastSeen and records the owner, so later devices are skipped; e.g.
				// owner 7 with A (lastSeen 100) and B (200) yields A once. Ownerless devices are
				// always included.
				if (device.hasOwner()) {
					if (!ids.contains(device.getOwnerId())) {
						// One device per owner: the one with the earliest last-seen time
						BTDeviceInfo latest = null;
						for (BTDeviceInfo dt : activeDevices.values()) {
							Long ownerId = dt.getOwnerId();
							if (dt.hasOwner() && (ownerId == null ? device.getOwnerId() == null : ownerId.equals(device.getOwnerId()))) {
								if (latest == null || latest.getLastSeen() > dt.getLastSeen()) {
									latest = dt;
								}
							}
						}
						devices.add(latest);
						ids.add(latest.getOwnerId());
					}
				} else {
					devices.add(device);
				}
			}
		}
		return devices;
	}

	public static List<BTDeviceInfo> getExpiredDevices() {
		List<BTDeviceInfo> devices = new ArrayList<BTDeviceInfo>();
		// Returns a snapshot copy; changes to the list do not touch the map.
		devices.addAll(expiredDevices.values());
		return devices;
	}

	/**
	 * A known active address only refreshes lastSync, which keeps it from expiring. A first
	 * sighting creates a pending entry and asks the server. Repeat sightings re-ask only after
	 * BT_PENDING_TIME: with 30000 ms and lastSeen 1000, a sighting at 20000 is ignored and one at
	 * 31000 resends and sets lastSeen to 31000; abs() covers server time moving backwards.
	 */
	public static void onDeviceFound(String id, String name, String alias) {
		long currentTime = TimeUtils.getServerTime();
		if (!activeDevices.containsKey(id)) {
			BTDeviceInfo btDeviceInfo = pendingDevices.get(id);
			if (btDeviceInfo == null) {
				btDeviceInfo = new BTDeviceInfo();
				btDeviceInfo.setName(id);
				btDeviceInfo.setAlias(alias);
				btDeviceInfo.setDeviceName(name);
				btDeviceInfo.setLastSeen(currentTime);
				pendingDevices.put(id, btDeviceInfo);
				new BtFindCommand(id, name, alias, eventBus).send();
			} else {
				long doubleMeetTime = Config.getLong(Config.BT_PENDING_TIME);
				if (Math.abs(currentTime - btDeviceInfo.getLastSeen()) >= doubleMeetTime) {
					btDeviceInfo.setLastSeen(currentTime);
					new BtFindCommand(id, name, alias, eventBus).send();
					Statistics.logStat("system.action", "bt double meet");
				} else {
					Statistics.logStat("system.action", "bt double meet ignored");
				}
			}
		} else {
			BTDeviceInfo btDeviceInfo = activeDevices.get(id);
			btDeviceInfo.setLastSync(currentTime);
		}
	}

	/**
	 * The first expiry stores the entry; later expiries of the same address only copy lastSync
	 * onto the stored one.
	 */
	public static void addExpiredDevice(BTDeviceInfo btDeviceInfo) {
		synchronized (expiredDevices) {
			BTDeviceInfo expiredDevice = expiredDevices.get(btDeviceInfo.getName());
			if (expiredDevice == null) {
				expiredDevices.put(btDeviceInfo.getName(), btDeviceInfo);
			} else {
				expiredDevice.setLastSync(btDeviceInfo.getLastSync());
			}
		}
	}

	/**
	 * Returns true only for a new address. A new device takes the name and alias from its pending
	 * entry, which is removed, and its lastSeen is set to now; an existing entry is updated in
	 * place and keeps its lastSeen, name and alias.
	 */
	public static boolean addOrUpdateDevice(BTDeviceInfo newBtDevice) {
		synchronized (activeDevices) {
			boolean newUser = false;
			BTDeviceInfo btDeviceInfo = activeDevices.get(newBtDevice.getName());
			if (btDeviceInfo == null) { // Add
				btDeviceInfo = pendingDevices.remove(newBtDevice.getName());
				if (btDeviceInfo != null) {
					newBtDevice.setDeviceName(btDeviceInfo.getDisplayName());
					newBtDevice.setAlias(btDeviceInfo.getAlias());
				}
				newBtDevice.setLastSeen(TimeUtils.getServerTime());
				activeDevices.put(newBtDevice.getName(), newBtDevice);
				newUser = true;
			} else {
				btDeviceInfo.setConnectionCount(newBtDevice.getConnectionCount());
				btDeviceInfo.setOwnerId(newBtDevice.getOwnerId());
				btDeviceInfo.setLastSync(newBtDevice.getLastSync());
				btDeviceInfo.setChatId(newBtDevice.getChatId());
				btDeviceInfo.setRssi(newBtDevice.getRssi());
				btDeviceInfo.setPairingState(newBtDevice.getPairingState());
			}
			return newUser;
		}
	}

	public static boolean containsDevice(String bluetoothID) {
		return (activeDevices.containsKey(bluetoothID));
	}

	public static boolean isActiveDevice(BTDeviceInfo deviceInfo) {
		return activeDevices.containsValue(deviceInfo);
	}

	public static void clearDevices() {
		expiredDevices.clear();
		activeDevices.clear();
		pendingDevices.clear();
	}

	/**
	 * Ownerless expired devices are kept as they are; owned ones are grouped by owner and the one
	 * with the largest lastSync wins, e.g. owner 5 with lastSync 300 and 900 keeps the 900 entry.
	 */
	public static List<BTDeviceInfo> getLatestDevices() {
		List<BTDeviceInfo> devices = getExpiredDevices();
		List<BTDeviceInfo> latestDevices = Lists.newArrayList();
		Map<Long, List<BTDeviceInfo>> mapDevices = Maps.newHashMap();
		// Remove duplicate entries per owner and keep the most recently synced one
		for (BTDeviceInfo device : devices) {
			if (device.getOwnerId() == null) {
				latestDevices.add(device);
			} else {
				if (!mapDevices.containsKey(device.getOwnerId())) {
					mapDevices.put(device.getOwnerId(), new ArrayList<BTDeviceInfo>(3));
				}
				mapDevices.get(device.getOwnerId()).add(device);
			}
		}
		for (List<BTDeviceInfo> deviceSet : mapDevices.values()) {
			long connTime = 0;
			BTDeviceInfo latestConnectedDevice = null;
			for (BTDeviceInfo btDeviceInfo : deviceSet) {
				if (btDeviceInfo.getLastSync() > connTime) {
					connTime = btDeviceInfo.getLastSync();
					latestConnectedDevice = btDeviceInfo;
				}
			}
			latestDevices.add(latestConnectedDevice);
		}
		return latestDevices;
	}

	/**
	 * Syncs with the adapter's real state; it activates without re-registering the address, or
	 * stops.
	 */
	public static void checkAdapterState() {
		BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
		if (btAdapter != null) {
			if (btAdapter.isEnabled()) {
				activate(false);
			} else {
				stop();
			}
		}
	}
}
