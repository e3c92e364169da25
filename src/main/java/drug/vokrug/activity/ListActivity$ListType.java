package drug.vokrug.activity;

/**
 * List kind carried in ListParams. LIST is the only value.
 */
public enum ListActivity$ListType {
		LIST
	}
