package drug.vokrug.utils.emptyness;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * No-op callbacks, so subclasses override only the ones they need.
 */
public class DrawerListenerAdapter implements DrawerLayout.DrawerListener {
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
