/*
 * Fills an action-bar menu with one inflated view per ActionItem and sets each view's title, icon
 * and click handling. createMenu clears the container, inflates the views and hands each one to
 * bindItem, which also works on a view that already exists. An optional runnable runs before each
 * item's own click listener.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.objects.system.ActionItem;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.HorizontalScrollViewForMenu;

import fr.im.R;

import java.util.SortedMap;

public class MenuBuilder {
	
	public static ViewGroup createMenu(HorizontalScrollViewForMenu action_bar, SortedMap<Integer, ActionItem> menu_items , Context context, final Runnable beforeMenuAction){
		ViewGroup menu_container = (ViewGroup) action_bar.findViewById(R.id.menu_items_container);
		menu_container.removeAllViews();
		int i = 0;
		int padding = context.getResources().getDimensionPixelSize(R.dimen.orange_menu_padding);
		// The values of a SortedMap come in ascending key order, so the keys set the left-to-right
		// order of the items.
		for(final ActionItem item: menu_items.values()){
			View menu_item = LayoutInflater.from(context).inflate(R.layout.menu_item, menu_container, false);
			// Only the first item gets the leading padding. setPadding replaces all four sides, so
			// that item's top, right and bottom padding become zero.
			if (i == 0) {
				menu_item.setPadding(padding, 0, 0, 0);
			}
			bindItem(beforeMenuAction, item, menu_item);
			menu_container.addView(menu_item);
			++i;
		}
		return menu_container;
	}

	public static void bindItem(final Runnable beforeMenuAction, final ActionItem item, final View view) {
		Assert.assertNotNull(view);
		TextView text = (TextView) view.findViewById(R.id.menu_item_title);
		int icon_res = item.getIconResId();
		if(icon_res != 0){
			text.setCompoundDrawablesWithIntrinsicBounds(0, icon_res, 0, 0);
		}
		if(item.getTitle() != null){
			text.setText(item.getTitle().toUpperCase());
		}
		if(item.getClickListener() != null){
			view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(beforeMenuAction != null){
						beforeMenuAction.run();
					}
					item.getClickListener().onClick(v);
				}
			});
		}
	}

}
