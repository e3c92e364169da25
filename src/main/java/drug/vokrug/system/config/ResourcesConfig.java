/*
 * Gives the search grid's column count: the configured SEARCH_NUM_COLUMNS value, plus one in
 * landscape, so 3 becomes 4.
 */
package drug.vokrug.system.config;

import android.content.Context;
import android.content.res.Configuration;

import drug.vokrug.system.Config;

public class ResourcesConfig {

	public static int getSearchColumnCount(Context con) {
		int column = Config.SEARCH_NUM_COLUMNS.asInt();
		int orientation = con.getResources().getConfiguration().orientation;

		if(orientation == Configuration.ORIENTATION_LANDSCAPE) {
			return column + 1; 
		}
		return column;
				
	}
}
