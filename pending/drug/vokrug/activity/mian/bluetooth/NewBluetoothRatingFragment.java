/*
 * Shows the meetings rating in a fixed layout rather than a list. bindRatings fills a row for each
 * ranked place, a winner row and the current user's row, and it runs on start and on every
 * RatingEvent. Place rows are found through ids named place_N, resolved at runtime against the
 * package name saved in onCreateView. Tapping a ranked or winner row opens that user's profile,
 * while the self row and the increase button open the paid meetings purchase.
 */
package drug.vokrug.activity.mian.bluetooth;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.activity.IScrollable;
import drug.vokrug.events.RatingEvent;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.RatingStorage;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Statistics$PaymentActions;
import drug.vokrug.utils.image.AvatarDescription;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.views.PresentView;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.Map;
import java.util.Set;

public class NewBluetoothRatingFragment extends UpdatableFragment implements IScrollable {

	private View rootView;
	private String packageName;
	/**
	 * Present shown on the winner row.
	 */
	private static final Long presentId = 77L;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_bt_new_rating, container, false);
		// Saved for getPlaceViewId, which resolves ids by name, so bindRatings must not run before
		// this point.
		packageName = getActivity().getPackageName();
		// selfClickListener is a field initializer, so it is already set when onCreateView runs.
		rootView.findViewById(R.id.btn_increase_rating).setOnClickListener(selfClickListener);
		return rootView;
	}


	@Override
	public void onStart() {
		super.onStart();
		bindRatings();
	}
	
	// package-private so that the click listener class can reach it
	void showPurchaseDialog(FragmentActivity activity) {
		BillingUtils.startPaidServicePurchase(activity, null, "4", L10n.translate("meetings_service_dialog_text"), "meetings_service_dialog_caption_text", 
				Statistics$PaymentActions.buyMeetings, new NewBluetoothRatingFragment$PurchaseRatingExecutor());
	}
	
	@Subscribe
	public void handleRating(RatingEvent event) {
		bindRatings();
	}
	
	private void bindRatings() {
		RatingStorage ratingStorage = RatingStorage.getInstance();
		Map<Integer, Pair<Long, Integer>> ratings = ratingStorage.getEntries();
		Set<Integer> places = ratings.keySet();
		// Each entry maps a place to a user id and a meeting count. For example, place 3 binds the
		// view with id place_3, and only place 1 gets the large photo.
		for (Integer place : places) {
			Pair<Long, Integer> entryValue = ratings.get(place);
			Long userId = entryValue.first;
			int count = entryValue.second;
			View row = rootView.findViewById(getPlaceViewId(place));
			bindUserRow(userId, count, row, place.intValue() == 1);
			TextView textView = (TextView) row.findViewById(R.id.place);
			textView.setText(String.format("%d", place));
			textView.setVisibility(View.VISIBLE);
			row.setOnClickListener(new NewBluetoothRatingFragment$2(this, userId, row));
		}
		
		Long ratingOwnerId = ratingStorage.getRatingOwnerId();
		int count = ratingStorage.getCount();
		View row = rootView.findViewById(R.id.winner);
		// Without a rating owner the winner row is not rebound, but it still gets the present and
		// a click listener.
		if (ratingOwnerId != null) {
			bindUserRow(ratingOwnerId, count, row, true);
		}
		PresentView present = (PresentView) row.findViewById(R.id.present);
		present.setPresentSize(PresentView.PresentSize.small);
		present.setPresentId(presentId);
		present.setVisibility(View.VISIBLE);
		row.setOnClickListener(new NewBluetoothRatingFragment$3(this, ratingOwnerId, row));
		

		row = rootView.findViewById(R.id.self);
		// The self row's number comes from getPlace and is shown through the same meetings-count
		// text as the other rows.
		count = ratingStorage.getPlace();
		UserInfo me = UserStorageComponent.get().getCurrentUser();
		bindUserInfo(me, count, row, true);
		row.setOnClickListener(selfClickListener);
		TextView selfPlace = (TextView) rootView.findViewById(R.id.self_place);
		Long topUserId = ratingStorage.getTopUserId();
		// A null or zero top-user id falls back to the unknown_place_in_rating text; otherwise the
		// id is formatted as a number.
		String lhsString = topUserId != null && topUserId != 0 ? String.format("%d", topUserId) : L10n.translate("unknown_place_in_rating");
		selfPlace.setText(L10n.translateFormat("information_list_item_last_my_place", lhsString));
	}
	
	/**
	 * Looks the user up by id, then binds them. The place argument is the number shown in the
	 * description text.
	 */
	private void bindUserRow(long userId, int place, View rootView, boolean largePhoto) {
		UserInfo ui = UserStorageComponent.get().getUser(userId);
		bindUserInfo(ui, place, rootView, largePhoto);
	}
	
	/**
	 * Fills the description, nick and photo inside the given row. A photo id of 0 shows the stub
	 * avatar. Otherwise the loader fetches the full type when largePhoto is set and the grid type
	 * when it is not, both built with DateUtils.WEEK_IN_MILLIS.
	 */
	private void bindUserInfo(UserInfo ui, int place, View rootView, boolean largePhoto) {
		final TextView descTextView = (TextView) rootView.findViewById(R.id.description);
		descTextView.setText(L10n.translateCount("rating_meetings_count", place));
		final TextView nickTextView = (TextView) rootView.findViewById(R.id.nick);
		nickTextView.setText(BaseViewHolder.buildNickText(ui, getHostContext()));
		
		final ImageView photoImage = (ImageView) rootView.findViewById(R.id.photo);
		
		ImageLoader loader = ImageCacheComponent.get().getAvatarStorage().getImageLoader();
		if(ui.getPhotoId() == 0) {
			photoImage.setImageResource(AvatarStorage.getStubResId(ui));
		} else {
			loader.loadIntoView(largePhoto ? AvatarDescription.fullType.build(ui.getPhotoId(), DateUtils.WEEK_IN_MILLIS) : 
				AvatarDescription.gridType.build(ui.getPhotoId(), DateUtils.WEEK_IN_MILLIS), photoImage, 0);
		}
	}
	
	private int getPlaceViewId(Integer place) {
		// Builds the resource name from the place, so place 2 gives place_2, and looks it up among
		// the id resources of the saved package.
		return getResources().getIdentifier("place_" + place, "id" , packageName);
	}
	
	private View.OnClickListener selfClickListener = new NewBluetoothRatingFragment$1(this);

	@Override
	public void refresh() {
		// rootView is set in onCreateView, so refresh must not run before it.
		ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scroll);
		scrollView.scrollTo(0, 0);
	}
}
