/*
 * Reads the Config.EVENTS JSON into boolean flags with Gson. A flag missing from the JSON stays
 * false.
 */
package drug.vokrug.activity.mian.events;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.crash.CrashCollector;

/**
 * Which actions the events list offers, from the "news" config.
 */
public class EventsConfig implements IJsonConfig {
	public boolean v2EnableEventComments;
	public boolean v2EnableEventLike;
	public boolean v2EnablePhotoPost;
	public boolean v2EnablePhotoRepost;
	public boolean v2EnableTextRepost;

	/**
	 * Malformed JSON is logged to CrashCollector and gives all-false defaults, as does a null
	 * result from Gson, such as for a JSON null.
	 */
	public static EventsConfig parseFromConfig() {
		try {
			EventsConfig config = new Gson().fromJson(Config.EVENTS.getString(), EventsConfig.class);
			return config != null ? config : new EventsConfig();
		} catch (JsonSyntaxException e) {
			CrashCollector.logException(e);
			return new EventsConfig();
		}
	}

	/**
	 * Accepts every parsed object.
	 */
	@Override
	public boolean validate() {
		return true;
	}
}
