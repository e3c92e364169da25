/*
 * Asks the user to rate the app on a non-cancelable star bar and reacts to the first rating
 * change. Instances come from newForcedInstance, which sets a FORCED flag, or from newInstance,
 * which stores an announcement id that onCreate uses to look the announcement up again. Once a
 * rating arrives the dialog closes, logs the rating, marks any announcement handled and records a
 * forced rating when the flag is set.
 */
package drug.vokrug.utils.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.Announcement;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.AnnouncementBuilder;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.UpdaterUtility;

import fr.im.R;

public class RatingDialog extends DialogFragment implements
		OnRatingBarChangeListener {

	TextView captionView;
	RatingBar ratingBar;

	private Announcement announcement;

	public static RatingDialog newForcedInstance() {
		RatingDialog dialog = new RatingDialog();
		Bundle args = new Bundle();
		args.putBoolean("FORCED", true);
		dialog.setArguments(args);
		return dialog;
	}

	public static RatingDialog newInstance(Announcement announcement) {
		RatingDialog dialog = new RatingDialog();
		Bundle args = new Bundle();
		args.putInt("AnnouncementId", announcement.getId());
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int announcementId = getArguments().getInt("AnnouncementId");
		announcement = AnnouncementBuilder.findAnnouncement(announcementId);
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RatingDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_rating, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Views.inject(this, view);
		ratingBar.setOnRatingBarChangeListener(this);
		captionView.setText(L10n.translate("mark_us"));
		// Cancelling is turned off, and within this class only a rating change dismisses the
		// dialog.
		getDialog().setCancelable(false);
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		dismiss();

		// The rating is truncated, so 3.5 stars logs "tricky.rating.3".
		Statistics.trackUserAction("tricky.rating." + (int) rating);

		if (announcement != null) {
			announcement.markHandled();
		}

		if (getArguments().containsKey("FORCED")) {
			PreferencesComponent.get().setForceRated();
		}

		// Below four, e.g. 3.5, only a thank-you toast appears; four or more starts the market
		// intent from UpdaterUtility.
		if (rating < 4) {
			showThankYouToast();
		} else {
			openMarket();
		}
	}

	private void openMarket() {
		// If no activity can handle the market intent, the exception is caught and nothing else
		// happens.
		try {
			FragmentActivity activity = getActivity();
			Intent marketIntent = UpdaterUtility.createMarketIntent(activity);
			activity.startActivity(marketIntent);
		} catch (ActivityNotFoundException e) {
			// Market not found
		}
	}

	private void showThankYouToast() {
		DialogBuilder
				.showToast("thank_you_for_your_feedback");
	}

}
