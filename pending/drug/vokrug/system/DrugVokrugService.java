package drug.vokrug.system;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import drug.vokrug.activity.Launcher;
import drug.vokrug.activity.mian.MainActivity;
import drug.vokrug.system.component.notification.ConfigurationNotificationComponent;
import drug.vokrug.utils.INotificationListener;
import drug.vokrug.utils.Statistics;

/**
 * Foreground service that runs while the config notification is posted; stop() reaches the running
 * instance through a static field.
 */
public class DrugVokrugService extends Service implements INotificationListener {
	public static int NOTIFICATION_ID = 34956;

	private static DrugVokrugService instance;

	private int startId;

	public static void start(Context context) {
		final Intent intent = new Intent(context, DrugVokrugService.class);
		context.startService(intent);
	}

	@TargetApi(14)
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);

		Statistics.logStat("user.action", "taskRemoved");

		// Only when config enables it does removing the task leave foreground, send session stats
		// and release the core.
		if (Config.OFFLINE_ON_TASK_REMOVED.asBoolean()) {
			stopForeground(true);
			MainActivity.sendSessionStats(this);
			Launcher.releaseCore();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Only one live instance is allowed. A second onCreate before onDestroy throws, because
		// stop() would otherwise reach the wrong service.
		if (instance != null) {
			throw new IllegalStateException();
		}
		instance = this;
		ClientCore.getInstance().getComponent(ConfigurationNotificationComponent.class).addListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Kept so stop() hands the latest start id to stopSelf.
		this.startId = startId;
		// After the process is killed, the system does not restart the service.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static void stop() {
		if (instance != null) {
			instance.stopSelf(instance.startId);
		}
	}

	@Override
	public void onNotificationPosted(Notification notification) {
		// Each posted config notification makes this a foreground service under one fixed id.
		startForeground(NOTIFICATION_ID, notification);
	}

	@Override
	public void onNotificationRemoved() {
		// false leaves the notification visible while leaving foreground.
		stopForeground(false);
	}

	@dagger.Module
	public abstract static class ServiceModule {
		@dagger.android.ContributesAndroidInjector
		abstract DrugVokrugService contributeService();
	}
}
