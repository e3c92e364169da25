/*
 * Gives old callers access to the app context, resources, settings and handler. Each getter asks
 * ContextAccessComponent at call time, and getInstance returns a new stateless object on every
 * call.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;

import drug.vokrug.system.component.ContextAccessComponent;

@Deprecated
public class StaticContext {

	public static StaticContext getInstance() {
		return new StaticContext();
	}

	public Context getContext() {
		return ContextAccessComponent.get().getContext();
	}

	public Resources getResources() {
		return ContextAccessComponent.get().getResources();
	}

	public SharedPreferences getPreferences() {
		return ContextAccessComponent.get().getSettings();
	}

	public Handler getHandler() {
		return ContextAccessComponent.get().getHandler();
	}
}
