/*
 * Looks up each person-search form view in source by its resource ID and stores it in the matching
 * SearchFellowsFragment field. The fragment's Views.inject call in onViewCreated reaches this code
 * before any of those fields is used.
 */
package drug.vokrug.activity.search;

import butterknife.Views;

import fr.im.R;

public class SearchFellowsFragment$$ViewInjector {
	/**
	 * Each cast assumes the layout puts that widget type behind the ID; a different type fails
	 * with ClassCastException.
	 */
	public static void inject(Views.Finder finder, final drug.vokrug.activity.search.SearchFellowsFragment target, Object source) {
		target.secondNameEdit = (android.widget.EditText) finder.findById(source, R.id.new_search_second_name);
		target.phoneEdit = (android.widget.EditText) finder.findById(source, R.id.new_search_phone_number);
		target.searchButton = (android.widget.Button) finder.findById(source, R.id.positive);
		target.nickEdit = (android.widget.EditText) finder.findById(source, R.id.new_search_nick);
		target.firstNameEdit = (android.widget.EditText) finder.findById(source, R.id.new_search_first_name);
		target.regionButton = (android.widget.Button) finder.findById(source, R.id.new_search_region);
	}
}
