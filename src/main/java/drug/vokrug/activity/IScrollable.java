/*
 * A screen that can be asked to refresh; ListActivity does so by scrolling its list to the top.
 */
package drug.vokrug.activity;

public interface IScrollable {
	void refresh();
}
