package drug.vokrug.activity;

import drug.vokrug.system.storage.ILIIStorage;

/**
 * Settings for binding a list in ListActivity: storage, empty-list image and empty-list caption.
 */
public class ListActivity$ListParams {
		final ILIIStorage storage;
		final String title;
		final ListActivity$ListType type;
		final ListActivity activity;
		final int emptyImageRes;
		final String emptyText;

		public ListActivity$ListParams(ListActivity activity, ListActivity$ListType type, ILIIStorage storage, String title) {
			// The defaults of -1 and "" mean no empty-list image and an empty caption.
			this(activity, type, storage, title, -1, "");
		}

		public ListActivity$ListParams(ListActivity activity, ListActivity$ListType type, ILIIStorage storage, String title, int emptyImageRes, String emptyText) {
			this.activity = activity;
			this.storage = storage;
			this.title = title;
			this.type = type;
			this.emptyImageRes = emptyImageRes;
			this.emptyText = emptyText;
		}
	}
