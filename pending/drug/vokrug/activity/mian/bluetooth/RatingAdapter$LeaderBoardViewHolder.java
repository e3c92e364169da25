/*
 * Holds a leaderboard row whose rank label changes colour with the row's menu: white on the
 * adapter's backgroundColor while the menu is shown, and black on transparent while it is hidden.
 * The rank view is also passed to setRootView.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.view.View;
import android.widget.TextView;

import drug.vokrug.widget.BaseViewHolder;

import fr.im.R;

public class RatingAdapter$LeaderBoardViewHolder extends BaseViewHolder {
	public final TextView rank;


	public RatingAdapter$LeaderBoardViewHolder(RatingAdapter adapter, View rootView) {
		super(rootView);
		this.adapter = adapter;
		rank = (TextView) rootView.findViewById(R.id.rank);
		setRootView(rank);
	}
	
	
	@Override
	public void onMenuHidden() {
		rank.setTextColor(0xff000000);
		rank.setBackgroundColor(0x00000000);
	}

	@Override
	public void onMenuShown() {
		rank.setTextColor(0xffffffff);
		rank.setBackgroundColor(adapter.backgroundColor);
	}
	
	final RatingAdapter adapter;
}
