/*
 * Shows one present enlarged and, for an extended present, also the sender's nickname or name, the
 * relative send date and the message. showPresentInfo packs the present into the dialog's
 * arguments and initViews unpacks them, so the argument keys must match on both sides. Tapping the
 * sender caption opens the sender's profile. The resend button starts a destination chooser with
 * request code 1, and onActivityResult then sends the same present to the chosen user, paid for
 * with coins.
 */
package drug.vokrug.utils.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.billing.PurchaseType;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.activity.share.ChooserActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.activity.share.ChooserActivity.Filter;
import drug.vokrug.objects.business.ExtendedPresentInfo;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.MessageBuilder.BuildType;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.PresentView;

import fr.im.R;

public class PresentInfoDialog extends CustomDialog<PresentInfoDialog> implements
		OnClickListener {

	View presenterCaption;
	TextView dateView;
	View captionSeparator;
	TextView textView;
	View buttonsWrap;
	Button positiveButton;
	PresentView presentView;

	private boolean extended;
	private long presentId;
	private long userId;
	private String text;
	private long date;

	public static void showPresentInfo(PresentInfo present,
			FragmentActivity activity) {
		Bundle bundle = new Bundle();
		bundle.putLong("presentId", present.getPresentId());
		// Only ExtendedPresentInfo carries a message, send time and sender; for a plain
		// PresentInfo those keys are left out and initViews never reads them.
		boolean extended = present instanceof ExtendedPresentInfo;
		bundle.putBoolean("extended", extended);

		if (extended) {
			ExtendedPresentInfo item = (ExtendedPresentInfo) present;
			bundle.putString("text", item.getMessage());
			bundle.putLong("date", item.getSentTime());
			bundle.putLong("userId", item.getSenderId());
		}

		PresentInfoDialog dialog = new PresentInfoDialog();
		dialog.setArguments(bundle);
		dialog.showDialog(activity);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.dialog_present;
	}

	@Override
	protected void initViews(View dialogView) {
		super.initViews(dialogView);
		Views.inject(this, dialogView);

		Bundle bundle = getArguments();
		extended = bundle.getBoolean("extended");
		presentId = bundle.getLong("presentId");

		presentView.setPresentId(presentId);
		presentView.setPresentSize(PresentView.PresentSize.big);

		// The caption click listener is set only in this branch; otherwise the caption and its
		// separator are hidden, so onClick reaches the profile case only for extended presents.
		if (extended) {
			Statistics.logStat("user.action", "big present view.self");
			userId = bundle.getLong("userId");
			text = bundle.getString("text");
			date = bundle.getLong("date");

			FragmentActivity activity = getActivity();
			// An empty or null message hides the text view instead of leaving a blank line.
			if (TextUtils.isEmpty(text)) {
				textView.setVisibility(View.GONE);
			} else {
				textView.setText(MessageBuilder.build(activity, text,
						BuildType.SMILES));
			}
			dateView.setText(StringUtils.formatRelativeDate(date, true));

			String userCaption = Components.getUserUseCases().getNickOrName(userId);
			setCaption(MessageBuilder.build(activity, userCaption,
					BuildType.SMILES));
			presenterCaption.setOnClickListener(this);
		}else{
			Statistics.logStat("user.action", "big present view.other");
			textView.setVisibility(View.GONE);
			presenterCaption.setVisibility(View.GONE);
			captionSeparator.setVisibility(View.GONE);
		}

		// The resend button works only when resending is enabled in config and the present is
		// already in the presents image cache; otherwise the whole button area is hidden.
		boolean presentExists = Config.PRESENT_RESENDING_ENABLED.asBoolean()
				& ImageCacheComponent.getPresentsCache().containsPresent(this.presentId);
		if (presentExists) {
			positiveButton.setOnClickListener(this);
		} else {
			buttonsWrap.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.positive:
			// The statistics keep resending from an extended view apart from resending from a
			// plain one.
			String statParam = extended ? "big present view.self.resend"
					: "big present view.resend";
			Statistics.logStat("user.action", statParam);
			ChooserActivity.start(PresentInfoDialog.this,
					1, // request code, checked in onActivityResult
					true,
					"select_destination",
					null,
					Filter.NO_CHATS);
			break;
		case R.id.present_info_caption:
			Statistics.logStat("user.action", "big present view.presenter info");
			ProfileActivity.startProfile(activity, userId, (String) null);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1
				&& resultCode == Activity.RESULT_OK) {
			// If the chooser result lacks a "user" extra, the present is sent to the system user's
			// id; the send result is ignored and errors go to RxUtilsKt.LOG_THROWABLE.
			long destination = data.getLongExtra("user",
					UserStorageComponent.get().getSystemUserId());
			// The present goes out through the billing navigator's gift sending.
			Components.getBillingNavigator().sendGift(activity, "PresentInfoDialog", destination, presentId, true,
					PurchaseType.FOR_COINS, "PresentInfoDialog").subscribe(sent -> { }, RxUtilsKt.LOG_THROWABLE);
		} else {
			// Any other request code, or a chooser closed without RESULT_OK, falls through to the
			// base class handling.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
