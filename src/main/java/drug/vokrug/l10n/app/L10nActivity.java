package drug.vokrug.l10n.app;

import android.view.Menu;

import drug.vokrug.activity.BaseFragmentActivity;

/**
 *
 * Use {@link #populateMenu(drug.vokrug.l10n.app.L10nMenu)} to add and configure
 * options menu items.
 */
public class L10nActivity extends BaseFragmentActivity {

    /**
     * Final so subclasses configure the menu only through populateMenu; the superclass menu setup
     * always runs first.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // The return value of populateMenu decides whether the menu is shown.
        return populateMenu(new L10nMenu(this, menu));

    }

    /**
     * Method is called to create menu.
     *
     *
     * @param menu menu builder object used to add menu items and configure them.
     * @return true if the menu should be shown, false - blocked
     */
    public boolean populateMenu(L10nMenu menu) {
        return true;
    }
}
