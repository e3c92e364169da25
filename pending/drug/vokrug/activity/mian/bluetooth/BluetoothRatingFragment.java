/*
 * Shows a meetings rating as a sticky-header list. buildRatingItems turns RatingStorage data into
 * groups: the ranked entries, the rating owner when one is known, and the current user. The
 * adapter is refilled on start and on every RatingEvent. A footer button starts a paid purchase,
 * and its executor asks RatingStorage for a new rating whether the purchase completes or is
 * cancelled. The adapter is created in onCreate, before the views that use it, and closed on stop.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.events.RatingEvent;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.RatingStorage;
import drug.vokrug.system.command.BuyMeetingsCommand;
import drug.vokrug.utils.Statistics$PaymentActions;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.utils.test.Assert;
import drug.vokrug.views.sticky.StickyListHeadersListView;
import drug.vokrug.widget.OrangeMenu;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class BluetoothRatingFragment extends UpdatableFragment implements IScrollable, OrangeMenu.Closable {

	/**
	 * Bound by Views.inject from the inflated layout, so it is null before onCreateView runs.
	 */
	StickyListHeadersListView listView;
	
	private RatingAdapter adapter;
	private OrangeMenu.CommonItemClickListener clickListener;
	private View footerButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new RatingAdapter(getActivity());
		clickListener = new OrangeMenu.CommonItemClickListener(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_bt_rating, container, false);
		Views.inject(this, root);
		// The footer is inflated against the wrapped inner list so it gets matching layout params.
		// It is added here, before onViewCreated sets the adapter, which older ListView versions
		// require.
		View footer = inflater.inflate(R.layout.view_ratins_footer, listView.getWrappedList(), false);
		Assert.assertNotNull(footer);
		footerButton = footer.findViewById(R.id.btn_increase_rating);
		listView.addFooterView(footer, null, true);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(clickListener);
		// One listener serves both plain list clicks and the adapter's own item clicks.
		adapter.setItemClickListener(clickListener);
		listView.setOnScrollListener(new OrangeMenu.ScrollListener(adapter));
		footerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPurchaseDialog(getActivity());
			}});
	}

	@Override
	public void onStart() {
		super.onStart();
		adapter.setItems(buildRatingItems());
	}
	
	@Override
	public void onStop() {
		super.onStop();
		adapter.close();
	}

	
	private void showPurchaseDialog( FragmentActivity activity) {
		BillingUtils.startPaidServicePurchase(activity, null, "4", L10n.translate("meetings_service_dialog_text"), "meetings_service_dialog_caption_text", 
				Statistics$PaymentActions.buyMeetings, new PurchaseRatingExecutor());
	}
	
	private static class PurchaseRatingExecutor extends IPurchaseExecutor{
		@Override
		public void execute() {
			// The buy command is sent first and the rating is requested afterwards. The cancel
			// path below requests the rating too, so the data is refreshed however the purchase
			// ends.
			new BuyMeetingsCommand().send();
			RatingStorage.getInstance().requestRating();
		}
		
		@Override
		public void onCanceled() {
			RatingStorage.getInstance().requestRating();
		}
	}
	
	@Subscribe
	public void handleRating(RatingEvent event) {
		adapter.setItems(buildRatingItems());
	}
	
	/**
	 * Builds the items in list order. The ranked entries come first, under headerId 1, each with a
	 * count equal to the number of places. When a rating owner exists, one item follows under
	 * headerId 2. The current user's item comes last, with headerId one above the last used.
	 * Example: with an owner the user item gets headerId 3, and without one it gets 2, so each
	 * group keeps a distinct id.
	 */
	private List<RatingAdapter$RatingItem> buildRatingItems() {
		List<RatingAdapter$RatingItem> result = new ArrayList<RatingAdapter$RatingItem>();
		long headerId = 0;
		RatingStorage ratingStorage = RatingStorage.getInstance();
		
		Map<Integer, Pair<Long, Integer>> ratings = ratingStorage.getEntries();
		Set<Integer> places = ratings.keySet();
		headerId++;
		// Rows in the first group follow the iteration order of the map's key set.
		for (Integer place : places) {
			Pair<Long, Integer> entryValue = ratings.get(place);
			Top15Score item = new Top15Score(entryValue.first, place, entryValue.second);
			result.add(new RatingAdapter$RatingItem(item.userId, item, null, headerId, places.size(), "information_list_item_this_week_info"));
		}
		
		Long ratingOwnerId = ratingStorage.getRatingOwnerId();
		if (ratingOwnerId != null) {
			headerId++;
			MeetingsScore prevWeekItem = new MeetingsScore(ratingStorage.getCount(), ratingOwnerId);
			result.add(new RatingAdapter$RatingItem(prevWeekItem.userId, null, prevWeekItem, headerId, 1, "information_list_item_last_week_info"));
		}
		
		String myPlaceTitle = L10n.translateFormat("information_list_item_last_my_place", ratingStorage.getTopUserId());
		int myPlace = ratingStorage.getPlace();
		UserInfo myself = UserInfoStorage.getCurrentUser();
		MeetingsScore myItem = new MeetingsScore(myPlace, myself.getId());
		result.add(new RatingAdapter$RatingItem(myItem.userId, null, myItem, headerId + 1, 1, myPlaceTitle));
		
		return result;
	}

	@Override
	public void refresh() {
		// listView exists only after onCreateView, so a refresh before that does nothing.
		if(listView != null)
			listView.setSelection(0);
	}

	@Override
	public boolean close() {
		// Returns false if onCreate has not yet created the adapter; otherwise it returns what the
		// adapter's close reports.
		return adapter != null && adapter.close();
	}
}
