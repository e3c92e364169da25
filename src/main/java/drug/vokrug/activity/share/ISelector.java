/*
 * Selection state that ChooserActivity counts and confirms on save.
 */
package drug.vokrug.activity.share;

public interface ISelector {

	int getSelectedCount();

	void confirm();

	boolean isSelected(Long id);

}
