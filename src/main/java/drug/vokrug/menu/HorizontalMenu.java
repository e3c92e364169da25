/*
 * Shows the items of an Android menu resource as a horizontal row of text views inside a popup
 * window anchored to a view. The public create inflates the resource into a Menu borrowed from a
 * PopupMenu that is never shown, and gives every item the same click listener. show then builds
 * the popup and adds one TextView per item, tagged with the item's id. A tap on a row entry asks
 * the menu to perform that id's action, which is how the shared listener is reached, and then
 * closes the popup.
 */
package drug.vokrug.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.typeface.TypefaceCompat;

public class HorizontalMenu implements View.OnClickListener {

    public interface MenuItemClickListener extends MenuItem.OnMenuItemClickListener {
        @Override
        boolean onMenuItemClick(MenuItem item);
    }

    /**
     * Fills offsets with the x and y offsets and returns the gravity passed to
     * PopupWindow.showAtLocation.
     */
    public interface LocationStrategy {
        int getLocationToShow(int[] offsets); // int gravity
    }


    private static HorizontalMenu create(Menu menu, View anchorView, LocationStrategy locationStrategy) {
        return new HorizontalMenu(menu, anchorView, locationStrategy);
    }

    public static HorizontalMenu create(int menuResId, MenuItemClickListener menuItemClickListener, View anchorView, LocationStrategy locationStrategy) {
        MenuInflater inflater = new MenuInflater(anchorView.getContext());
        // The PopupMenu only supplies an empty Menu instance to inflate into.
        PopupMenu dummyMenu = new PopupMenu(anchorView.getContext(), anchorView);
        Menu menu = dummyMenu.getMenu();
        inflater.inflate(menuResId, menu);
        // Every item gets the same listener, so it must tell items apart by id.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setOnMenuItemClickListener(menuItemClickListener);
        }
        return create(menu, anchorView, locationStrategy);
    }

    private final Context context;
    private final Menu menu;
    private final View anchorView;
    private final LocationStrategy locationStrategy;

    /**
     * Set only by show; onClick dismisses through it, so clicks only reach views created by show.
     */
    private PopupWindow popup;
    private LayoutInflater layoutInflater;

    private HorizontalMenu(Menu menu, View anchorView, LocationStrategy locationStrategy) {
        this.menu = menu;
        this.anchorView = anchorView;
        this.locationStrategy = locationStrategy;
        this.context = anchorView.getContext();
        layoutInflater = LayoutInflater.from(context);
    }

    public Menu getMenu() {
        return menu;
    }

    public void show() {
        // Inflated without a parent because the PopupWindow becomes its container.
        View contentView = layoutInflater.inflate(R.layout.horizontal_menu, null);
        popup = new PopupWindow(context);
        popup.setContentView(contentView);
        popup.setAnimationStyle(android.R.style.Animation_Toast);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        // Returning false lets every touch, including the outside one that dismisses, continue to
        // normal handling.
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popup.dismiss();
                }
                return false;
            }
        });
        invalidateContent(layoutInflater, (ViewGroup) contentView);
        showPopup(popup);
    }

    private void showPopup(PopupWindow popup) {
        // With no strategy the popup opens as a drop-down below the anchor.
        if (locationStrategy == null) {
            popup.showAsDropDown(anchorView);
        } else {
            // Offsets start at 0,0, so a strategy that writes nothing shows the popup at the
            // gravity position without offset.
            int[] offsets = new int[2];
            int gravity = locationStrategy.getLocationToShow(offsets);
            popup.showAtLocation(anchorView, gravity, offsets[0], offsets[1]);
        }
    }

    private void invalidateContent(LayoutInflater layoutInflater, ViewGroup rootLayout) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            // Passing rootLayout with attachToRoot false gives the view layout params from the row
            // while leaving the add to the addView call below.
            TextView textView = (TextView) layoutInflater.inflate(R.layout.horizontal_menu_item, rootLayout, false);
            textView.setText(menuItem.getTitle());
            textView.setOnClickListener(this);
            // The id is boxed into an Integer tag and unboxed again in onClick.
            textView.setTag(menuItem.getItemId());
            rootLayout.addView(textView);
            TypefaceCompat.setRobotoMediumTypeface(textView);
        }
    }

    @Override
    public void onClick(View v) {
        int itemId = (int) v.getTag();
        menu.performIdentifierAction(itemId, 0);
        popup.dismiss();
    }
}
