/*
 * Base fragment for MVP screens that reports entry and exit to Statistics on start and stop, and
 * localizes the options menu after subclasses fill it.
 */
package drug.vokrug.activity.material.main.search;

import android.view.Menu;
import android.view.MenuInflater;

import drug.vokrug.L10n;
import drug.vokrug.stats.Statistics;

import mvp.ViewPresenter;
import mvp.support_v4.BaseMVPFragment;

public abstract class DgvgBaseMVPFragment<PRESENTER extends ViewPresenter<VIEW>, VIEW>
        extends BaseMVPFragment<PRESENTER, VIEW> {

    @Override
    public void onStart() {
        super.onStart();
        Statistics.trackEnter(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Statistics.trackExit(this);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        onCreateLocalizedOptionsMenu(menu, inflater);
        L10n.localize(menu);
    }

    public void onCreateLocalizedOptionsMenu(Menu menu, MenuInflater inflater) {}
}
