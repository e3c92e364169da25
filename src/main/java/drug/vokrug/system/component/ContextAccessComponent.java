/*
 * Keeps handles shared across the app: the given context, its resources, a handler bound to the
 * main looper and the default preferences from MainSettingsActivity. get returns the instance held
 * by Components, and destroy releases nothing.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import drug.vokrug.activity.settings.MainSettingsActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;

@Deprecated
public class ContextAccessComponent extends CoreComponent {
	/**
	 * Preference keys exposed for callers; nothing in this class reads them.
	 */
	public final static String ICON_SYS_SETTING_KEY = "ask_for_icon_placement";
	public final static String GCM_REG_ID_SYS_SETTING_KEY = "gcm_reg_id";

	private final Context context;
	private final Resources resources;
	private final Handler handler;
	private final SharedPreferences settings;

	public ContextAccessComponent(Context context) {
		this.context = context;
		resources = context.getResources();
		// Bound to the main looper, so posted work runs on the UI thread whichever thread built
		// the component.
		handler = new Handler(Looper.getMainLooper());
		settings = MainSettingsActivity.getDefaultPreferences(context);
	}

	@Override
	public void destroy() {
	}

	public Context getContext() {
		return context;
	}

	public Handler getHandler() {
		return handler;
	}

	public Resources getResources() {
		return resources;
	}

	public SharedPreferences getSettings() {
		return settings;
	}

	public static ContextAccessComponent get() {
		return Components.getContextAccessComponent();
	}
}
