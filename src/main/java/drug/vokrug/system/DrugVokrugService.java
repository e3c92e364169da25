package drug.vokrug.system;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import drug.vokrug.activity.Launcher;
import drug.vokrug.notifications.push.domain.INotificationsUseCases;
import drug.vokrug.utils.INotificationListener;
import drug.vokrug.utils.Statistics;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import io.reactivex.disposables.Disposable;

/**
 * Foreground service that runs while the app notification is posted; stop() reaches the running
 * instance through a static field.
 */
public class DrugVokrugService extends Service implements INotificationListener {
	public static int NOTIFICATION_ID = 34956;

	private static DrugVokrugService instance;

	private int startId;

	@Inject
	INotificationsUseCases notificationsAppScopeUseCases;

	private Disposable appNotifications;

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
		// (closing the session context, as the main screen does when it goes) and release the core.
		if (Config.OFFLINE_ON_TASK_REMOVED.asBoolean()) {
			stopForeground(true);
			Statistics.reportStat("session.info", "session", "");
			Statistics.flushStats();
			Launcher.releaseCore();
		}
	}

	@Override
	public void onCreate() {
		AndroidInjection.inject(this);
		super.onCreate();
		// Only one live instance is allowed. A second onCreate before onDestroy throws, because
		// stop() would otherwise reach the wrong service.
		if (instance != null) {
			throw new IllegalStateException();
		}
		instance = this;
		// The app notification (id, notification) that the notification use cases post keeps the
		// service in the foreground.
		appNotifications = notificationsAppScopeUseCases.appNotificationFlow()
				.subscribe(notification -> startForeground(notification.getFirst(), notification.getSecond()));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		appNotifications.dispose();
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
