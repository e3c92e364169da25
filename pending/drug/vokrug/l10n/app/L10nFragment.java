package drug.vokrug.l10n.app;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

/**
 * Every options menu built by this fragment goes through populateMenu, with an L10nMenu wrapping
 * the host activity and the menu.
 */
public class L10nFragment extends SherlockFragment {
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        populateMenu(new L10nMenu(getActivity(), menu), inflater);
    }


    /**
     * Method is called to create menu.
     *
     *
     * @param menu menu builder object used to add menu items and configure them.
     */
    public void populateMenu(L10nMenu menu, MenuInflater inflater) {

    }
}
