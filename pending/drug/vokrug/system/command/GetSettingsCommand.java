/*
 * Sends request 81 with the given setting ids and, when the answer arrives, applies each returned
 * id and value to local state. The answer holds two arrays matched by index, ids and string
 * values. Each id selects a branch that writes shared preferences, reloads the enabled wall
 * channels, starts push registration or grants moderator rights. Any other id is stored as a
 * boolean only if the settings screen knows its preference code. The constructor blocks its thread
 * for a configured delay before returning.
 */
package drug.vokrug.system.command;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.activity.settings.MainSettingsActivity;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.StaticContext;
import drug.vokrug.crash.CrashCollector;

import fr.im.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GetSettingsCommand extends Command
{
	private final ModerationComponent moderation;

	public GetSettingsCommand(Integer[] ids, IClientCore core)
	{
		super(81);
		this.addIntegers(ids);
		// Looked up once here because id 111 in the answer calls makeModerator on it.
		moderation = core.getComponent(ModerationComponent.class);
		SystemClock.sleep(Config.MODERATION_DELAY_GET_SETTINGS.getLong());
	}

	@Override
	protected void parseResponse(long requestId, Object[] data)
	{
		Long[] ids = (Long[])data[0];
		String[] dats = (String[])data[1];

		int i;
		for(i = 0; i < ids.length; ++i)
		{
			Long id = ids[i];
			String dat = dats[i];

			switch(id.intValue())
			{
			case 3:
				int strength;
				
				// Levels 0 to 3 map to 0, 33, 66 or 100 percent, and any other number gives 50.
				// Non-numeric text makes Integer.decode throw, which leaves parseResponse.
				switch (Integer.decode(dat))
				{
				case 0:
					strength = 0;
					break;
				case 1:
					strength = 33;
					break;
				case 2:
					strength = 66;
					break;
				case 3:
					strength = 100;
					break;
				default:
					strength = 50;
				}

				StaticContext.getInstance().getPreferences().edit().putInt("bluetooth", strength).commit();
				if (strength == 0) {
					BluetoothService.refreshState((Activity) null);
				}
				break;
			case 10:
				PreferencesComponent preferences = PreferencesComponent.get();
				preferences.setEnabledWalls(dat);
				// The wall list is replaced first, then one LiveListCommand loads the first page
				// of each enabled channel.
				for(String channel : preferences.getEnabledWalls()) {
					new LiveListCommand(channel).execute();
				}
				break;
			case 11:
				// Zero clears the sound flag and leaves the volume as it was. Any other value is
				// scaled by the number of slider positions with integer division; for example,
				// with 4 positions "3" gives 300 / 4 = 75.
				if(Integer.decode(dat) == 0) {
					StaticContext.getInstance().getPreferences().edit().putBoolean("sound", false).commit();					
				} else {
					long soundVolume = Integer.decode(dat) * 100 / StaticContext.getInstance().getResources().getInteger(R.integer.sound_setting_positions);
					StaticContext.getInstance().getPreferences().edit().putInt("soundVolume", (int) soundVolume).commit();
				}
				break;
			case 42:
				String oldRegId = StaticContext.getInstance().getPreferences().getString("gcm_reg_id", "");
				if (!oldRegId.equals(dat)) {
					new SendSettingToServerCommand(Integer.valueOf(42), oldRegId).execute();
				}
				// Push registration is requested only while no id is stored locally.
				if(TextUtils.isEmpty(oldRegId)) {
					if(Build.VERSION.SDK_INT > 7)
					{
						Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
						intent.putExtra("app", PendingIntent.getBroadcast(StaticContext.getInstance().getContext(), 0, new Intent(), 0));
						intent.putExtra("sender", "YOUR_GCM_SENDER_ID");
						// The service starts only if a handling package was found, and a failure
						// to start is logged and swallowed.
						if (resolveGcmPackage(intent))
						{
							try {
								StaticContext.getInstance().getContext().startService(intent);
							} catch (Exception e) {
								CrashCollector.logException(e);
							}
						}
					}
				}
				break;
			case 111:
				Log.d("Moderation", "Setting " + dat);
				if ("1".equals(dat)) {
					moderation.makeModerator();
				}
				break;
			default:
				if(MainSettingsActivity.preferenceCodes.contains(id.intValue()))
				{
					StaticContext.getInstance().getPreferences().edit().putBoolean(MainSettingsActivity.preferenceCodes.getKey(id.intValue()), dat.equalsIgnoreCase("1")).commit();
				}
				break;
			}
		}
	}

	// Since Lollipop the registration intent has to be explicit, so pick the package that handles it
	private boolean resolveGcmPackage(Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			boolean result;
			PackageManager pm = StaticContext.getInstance().getContext().getPackageManager();
			List<ResolveInfo> resolvedServices = pm.queryIntentServices(intent, 0);
			Set<String> resolvedPackages = new HashSet<>();
			for (ResolveInfo info : resolvedServices) {
				resolvedPackages.add(info.serviceInfo.packageName);
			}
			// When no handler is found, false makes the caller skip startService.
			if (resolvedPackages.isEmpty()) {
				result = false;
			} else {
				// With several candidates, mode 0 prefers gsf and mode 1 prefers gms when present;
				// otherwise the first package from the HashSet is taken, in no defined order.
				int mode = Config.POST_LOLLIPOP_GCM_REGISTER_PACKAGE.getInt();
				if (resolvedPackages.size() == 1) {
					intent.setPackage(resolvedPackages.iterator().next());
					result = true;
				} else if (resolvedPackages.contains("com.google.android.gsf") && mode == 0) {
					intent.setPackage("com.google.android.gsf");
					result = true;
				} else if (resolvedPackages.contains("com.google.android.gms") && mode == 1) {
					intent.setPackage("com.google.android.gms");
					result = true;
				} else {
					intent.setPackage(resolvedPackages.iterator().next());
					result = true;
				}
			}
            return result;
		}
		// Before Lollipop the intent stays implicit and is always allowed.
		return true;
	}
}
