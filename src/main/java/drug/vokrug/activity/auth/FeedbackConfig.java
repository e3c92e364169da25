/*
 * Parses the FEEDBACK config string with Gson into an enabled flag, an email address and an email
 * subject.
 */
package drug.vokrug.activity.auth;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.crash.CrashCollector;

public class FeedbackConfig implements IJsonConfig {
	
	public boolean enabled;
	public String email;
	public String email_subject;

	public static FeedbackConfig parseFromConfig() {
		FeedbackConfig config;
		try {
			config = new Gson().fromJson(Config.FEEDBACK.getString(), FeedbackConfig.class);
		} catch (JsonSyntaxException e) {
			CrashCollector.logException(e);
			config = new FeedbackConfig();
			config.enabled = false;
		}
		return config;
	}

	@Override
	public boolean validate() {
		// No field is checked, so every instance passes validation.
		return true;
	}

}
