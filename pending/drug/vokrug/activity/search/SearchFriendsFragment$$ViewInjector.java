/*
 * Fills SearchFriendsFragment's widget fields by finding each view in source by its resource ID.
 * These cover the sex and marital spinners, the age and region buttons, the city icon and field,
 * the interests field, the online check box and the search button. The fragment's Views.inject
 * call in onViewCreated reaches this code before any of those fields is used, and a wrong widget
 * type behind an ID fails its cast.
 */
package drug.vokrug.activity.search;

import butterknife.Views;

import fr.im.R;

public class SearchFriendsFragment$$ViewInjector {
	public static void inject(Views.Finder finder, final drug.vokrug.activity.search.SearchFriendsFragment target, Object source) {
		target.sexSpinner = (android.widget.Spinner) finder.findById(source, R.id.new_search_sex);
		target.ageButton = (android.widget.Button) finder.findById(source, R.id.new_search_age);
		target.cityIcon = (android.widget.ImageView) finder.findById(source, R.id.my_city);
		target.regionButton = (android.widget.Button) finder.findById(source, R.id.new_search_region);
		target.searchButton = (android.widget.Button) finder.findById(source, R.id.positive);
		target.maritalSpinner = (android.widget.Spinner) finder.findById(source, R.id.new_search_marital_status);
		target.onlineCheck = (android.widget.CheckBox) finder.findById(source, R.id.new_search_online);
		target.cityEdit = (android.widget.EditText) finder.findById(source, R.id.new_search_city);
		target.interestsEdit = (android.widget.EditText) finder.findById(source, R.id.new_search_interests);
	}
}
