/*
 * The contract for list-like views fed by an ILIIStorage: binding, reloading, a loading flag,
 * scrolling to top and visibility.
 */
package drug.vokrug.views;

import drug.vokrug.activity.ListActivity;
import drug.vokrug.system.storage.ILIIStorage;

public interface IListView {
	void bind(ILIIStorage storage, ListActivity context);
	void setLoading(boolean isLoading);
	boolean isLoading();
	void scrollToTop();
	void reload();
	public ILIIStorage getStorage();
	public void setVisibility(int visibility);
}
