/*
 * Three-column grid strategy that widens to five columns in landscape, with its own nick and badge
 * sizes, stats name "grid3" and an icon.
 */
package drug.vokrug.activity.search;

import android.content.Context;

import fr.im.R;

public class Grid3ViewStrategy extends AbsGridViewStrategy {

	protected Grid3ViewStrategy(Context context) {
		// Passes layout type 0 to the base class.
		super(context, 0);
	}

	@Override
	public int getColumnCount(boolean isLandscape) {
		return isLandscape ? 5 : 3;
	}

	@Override
	protected int getNickSizeRes() {
		return R.dimen.search_nick_size_grid3;
	}

	@Override
	protected int getBadgeSizeRes() {
		return R.dimen.search_badge_size_grid3;
	}

	@Override
	protected String getStatsName() {
		return "grid3";
	}

	@Override
	public int getIconRes() {
		return R.drawable.ic_fb_grid_3;
	}
}
