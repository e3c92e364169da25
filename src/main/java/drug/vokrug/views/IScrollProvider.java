/*
 * Lets a caller attach an AbsListView scroll listener to the implementer.
 */
package drug.vokrug.views;

import android.widget.AbsListView;

public interface IScrollProvider {
	void setOnScrollListener(final AbsListView.OnScrollListener l);
}
