/*
 * Two-column grid strategy that widens to three columns in landscape, with its own nick and badge
 * sizes, stats name "grid2" and a toolbar icon.
 */
package drug.vokrug.activity.search;

import android.content.Context;

import fr.im.R;

public class Grid2ViewStrategy extends AbsGridViewStrategy {
	protected Grid2ViewStrategy(Context context) {
		// Passes layout type 2 to the base class.
		super(context, 2);
	}

	@Override
	public int getColumnCount(boolean isLandscape) {
		return isLandscape ? 3 : 2;
	}

	@Override
	protected int getNickSizeRes() {
		return R.dimen.search_nick_size_grid2;
	}

	@Override
	protected int getBadgeSizeRes() {
		return R.dimen.search_badge_size_grid2;
	}

	@Override
	protected String getStatsName() {
		return "grid2";
	}

	@Override
	public int getIconRes() {
		return R.drawable.ic_fb_grid_2;
	}
}
