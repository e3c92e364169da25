/*
 * Keeps a registered view's bottom padding equal to that view's top offset each time the
 * dependency changes, on top of the standard app-bar scrolling behavior.
 */
package drug.vokrug.activity.material;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class BottomViewBehavior extends AppBarLayout.ScrollingViewBehavior {

	private View layout;
	
    public BottomViewBehavior() {
        super();
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        if (layout != null) {
			// Only the bottom padding changes; for example, a view whose top is 120 px gets 120 px
			// of bottom padding.
			layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(), layout.getTop());
        }
        return result;
    }
    
	/**
	 * This is optional: while the view is unset (null), only the superclass layout runs.
	 */
	public void setLayout(View layout) {
		this.layout = layout;
	}
}
